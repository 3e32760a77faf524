/*
 * Dialog that shows a loading layout with a tip text taken from the tips field.
 */
package com.zalvonor.baselibrary.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zalvonor.baselibrary.R;

public class LoadingAlertView extends Dialog {
    //dialog 显示内容部分成员变量
    private TextView tv_tips;//提示信息
    private String tips;

    public LoadingAlertView(Context context) {
        super(context);
    }

    public LoadingAlertView(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_loading);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_tips.setText(tips);
    }


    /**
     * Must be called before the first show, because onCreate copies tips into the view only once;
     * later calls do not change the displayed text.
     */
    public void setDialogTip(String tip) {
        this.tips = tip;
    }


}

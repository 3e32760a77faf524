/*
 * Shows a dialog with one line of text, a close icon and a tappable container; tapping the icon,
 * the container or outside the dialog closes it. The text from setTextString is applied in
 * onCreate, so it must be set before the first show(). Every dismissal, whatever its route, sends
 * a broadcast with a fixed action through BaseActivity. Only the close icon also calls the confirm
 * listener, after the dialog has been dismissed.
 */
package com.zalvonor.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

/**
 * 带统一样式的提示框。
 */
public class ShowCallNoDialog extends Dialog implements android.view.View.OnClickListener {


    private TextView tv_callNum;

    private Context mContext;

    private LinearLayout ll_groupParent;

    private ImageView iv_close;

    private String textString = "";

    private ComfirmListener comfirmListener;


    public ShowCallNoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ShowCallNoDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * The listener can be supplied here or later through setComfirmListener, as long as that
     * happens before a click.
     */
    public ShowCallNoDialog(Context context, int theme, ComfirmListener comfirmListener) {
        super(context, theme);
        mContext = context;
        this.comfirmListener = comfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_showcallno);

        //初始化视图的内容
        initView();

        //设置视图的一些属性与显示
        setViewContext();
    }

    /**
     * 给对话框的一些控件对象进行赋值
     */
    private void initView() {


        tv_callNum = (TextView) findViewById(R.id.tv_callNum);

        iv_close = (ImageView) findViewById(R.id.iv_close);

        ll_groupParent = (LinearLayout) findViewById(R.id.ll_groupParent);

        //为按钮绑定点击事件Listener
        iv_close.setOnClickListener(this);

        ll_groupParent.setOnClickListener(this);
        // A touch outside cancels the dialog, which dismisses it and so also fires the broadcast
        // below.
        this.setCanceledOnTouchOutside(true);


        // Registered in initView, so it is in place from the first show(); the broadcast's action
        // string is fixed and does not change with how the dialog closed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent payaliBroadcast = new Intent();
                payaliBroadcast.setAction("action.switch.afterpay");
                BaseActivity.sendBroadcastByBaseActivity(payaliBroadcast);

            }
        });
    }

    /**
     * 设置对话框视图的一些属性与显示
     */
    private void setViewContext() {
        tv_callNum.setText(textString);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first on any click, so a tap on ll_groupParent only closes the dialog, while
        // iv_close also runs the listener afterwards.
        dismiss();
        int id = v.getId();
        if (id == R.id.iv_close) {
            if (comfirmListener != null) {
                comfirmListener.doComfirm();

            }
        }

    }

    /**
     * Read only in setViewContext, so a change after the first show() does not update tv_callNum.
     */
    public void setTextString(String textString) {
        this.textString = textString;
    }

    public void setComfirmListener(ComfirmListener comfirmListener) {
        this.comfirmListener = comfirmListener;
    }
}

/*
 * Dialog that shows a title and a description in the dialog_showdiscribe layout, with a cancel
 * text that dismisses it. onCreate inflates the layout, looks up the views, then writes the texts
 * passed to the four-argument constructor.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

/**
 * 描述对话框
 */
public class DescribeDialog extends Dialog {
    private Context mContext;
    private String title;
    private String discription;
    TextView tvDiscribe;
    TextView tvCancle;
    TextView tvTitle;

    public DescribeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DescribeDialog(Context context, int theme, String discription, String title) {
        super(context, theme);
        this.mContext = context;
        this.discription = discription;
        this.title = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zalvonor.yopoint.R.layout.dialog_showdiscribe);
        // The views exist only after setContentView, and showContent uses the fields initView
        // assigns, so these three steps must stay in this order.
        initView();
        showContent();
    }

    /**
     * 展示内容
     */
    private void showContent() {
        // Text that ValidateUtil.validateEmpty treats as empty is not written, leaving the
        // layout's own text in place.
        if (!ValidateUtil.validateEmpty(discription)) {
            tvDiscribe.setText(discription);
        }
        if (!ValidateUtil.validateEmpty(title)) {
            tvTitle.setText(title);
        }

    }

    /**
     * 初始化view
     */
    private void initView() {
        tvDiscribe = (TextView) findViewById(com.zalvonor.yopoint.R.id.tv_discribe);
        tvCancle = (TextView) findViewById(com.zalvonor.yopoint.R.id.tv_cancle);
        tvTitle = (TextView) findViewById(com.zalvonor.yopoint.R.id.tv_title);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}

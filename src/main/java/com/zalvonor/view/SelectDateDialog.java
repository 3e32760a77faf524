/*
 * Lets the user pick a start date and an end date, each in a labelled row, and reports both when
 * confirmed. The full constructor stores a title and a label and initial text for each row, and
 * onCreate applies them over the layout's defaults. Tapping a row opens a calendar picker, and the
 * chosen date string replaces that row's text. Confirm sends both texts in a broadcast and closes
 * the dialog; cancel just closes it.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

public class SelectDateDialog extends Dialog {

    private Context mContext;
    private String headTitle;
    private String headContent;
    private String endTitle;
    private String endContent;
    private String title;
    TextView tvCancle, tvTitle, tv_confirm;
    TextView tv_endTitle, tv_endContent, tv_headTitle, tv_headContent;
    LinearLayout ll_header, ll_end;

    public SelectDateDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The strings are only stored here and are applied in showContent during onCreate.
     */
    public SelectDateDialog(Context context, int theme, String title, String headTitle, String headContent, String endTitle, String endContent) {
        super(context, theme);
        this.mContext = context;
        this.headTitle = headTitle;
        this.headContent = headContent;
        this.endTitle = endTitle;
        this.endContent = endContent;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selectdate);
        // initView must run first, because showContent and the row listeners use the views it
        // looks up.
        initView();
        showContent();
        selectStartTime();
        selectEndTime();
    }

    /**
     * Each view is overwritten only when validateEmpty reports its value as non-empty, so null or
     * empty values keep the layout's text; the one-argument constructor leaves all five values
     * null.
     */
    private void showContent() {
        if (!ValidateUtil.validateEmpty(headTitle)) {
            tv_headTitle.setText(headTitle);
        }
        if (!ValidateUtil.validateEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!ValidateUtil.validateEmpty(headContent)) {
            tv_headContent.setText(headContent);
        }
        if (!ValidateUtil.validateEmpty(endTitle)) {
            tv_endTitle.setText(endTitle);
        }
        if (!ValidateUtil.validateEmpty(endContent)) {
            tv_endContent.setText(endContent);
        }
    }

    private void selectStartTime() {
        ll_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(1);
            }
        });
    }

    private void selectEndTime() {
        ll_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(2);
            }
        });
    }

    /**
     * Flag 1 fills the start row and flag 2 the end row; any other value is ignored. The picked
     * string is written as given, with no check that the end date follows the start date.
     */
    private void selectTime(final int flag) {
        // The picker title is read through the static BaseActivity.context rather than through
        // this dialog's context.
        AlertCalendarView.showCalendarView(BaseActivity.context.getString(R.string.choose_date), "", new CalendarChooseListener() {
            @Override
            public void doDateChoose(String str) {
                switch (flag) {

                    case 1:
                        //开始时间
                        tv_headContent.setText(str);
                        break;
                    case 2:
                        //结束时间
                        tv_endContent.setText(str);
                        break;
                }
            }
        });
    }

    private void initView() {
        tv_headTitle = (TextView) findViewById(R.id.tv_headTitle);
        tv_headContent = (TextView) findViewById(R.id.tv_headContent);
        tv_endTitle = (TextView) findViewById(R.id.tv_endTitle);
        tv_endContent = (TextView) findViewById(R.id.tv_endContent);
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        ll_end = (LinearLayout) findViewById(R.id.ll_end);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tvTitle = (TextView) findViewById(R.id.tv_title);


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the two rows show is sent, trimmed: a picked date, the initial text, or
                // the layout default if nothing was chosen.
                Intent intent = new Intent();
                intent.putExtra("startTime", tv_headContent.getText().toString().trim());
                intent.putExtra("endTime", tv_endContent.getText().toString().trim());
                intent.setAction("action.update.time");
                // The broadcast goes through mContext and is matched on the "action.update.time"
                // action by its receivers.
                mContext.sendBroadcast(intent);
                dismiss();
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

    }
}

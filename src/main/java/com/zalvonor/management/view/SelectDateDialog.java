/*
 * Lets the user choose a start value and an end value, each shown in a tappable row, and then
 * confirm or cancel. Tapping a row opens a calendar picker, either date-only or with time, and the
 * picked string replaces that row's text. Confirm reads both texts back, passes them to an
 * optional ComfirmItemListener as a ReportSearchDateParameter, broadcasts them under
 * "action.update.time" and dismisses. Titles and initial contents come from the constructors and
 * override the layout only when given.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.common.view.listener.ComfirmItemListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

public class SelectDateDialog extends Dialog {
    /**
     * Chooses the picker with time over the date-only one; only the eight-argument constructor
     * sets it, and the others keep it false.
     */
    private boolean specificTime = false;
    private Context mContext;
    private ComfirmItemListener confirmListener;
    TextView tv_headTitle,tv_endTitle,tvTitle;
    TextView tv_headContent,tv_endContent,tv_confirm,tvCancle;
    LinearLayout ll_header,ll_end;
    /**
     * These remain null with the one-argument constructor, so the layout's own texts are shown.
     */
    private String headTitle,headContent,endTitle,endContent,title;

    public SelectDateDialog(Context context) {
        super(context);
        mContext = context;
    }

    public SelectDateDialog(Context context, int themeResId, String title, String headTitle, String headContent, String endTitle, String endContent) {
        super(context, themeResId);
        mContext = context;
        this.headTitle = headTitle;
        this.headContent = headContent;
        this.endTitle = endTitle;
        this.endContent = endContent;
        this.title = title;
    }

    public SelectDateDialog(Context context, int themeResId, String title, String headTitle, String headContent, String endTitle, String endContent, boolean specificTime) {
        super(context, themeResId);
        mContext = context;
        this.headTitle = headTitle;
        this.headContent = headContent;
        this.endTitle = endTitle;
        this.endContent = endContent;
        this.title = title;
        this.specificTime = specificTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selectdate);
        // The views must be found first, since showContent and both click setups use them.
        initView();
        showContent();
        selectStartTime();
        selectEndTime();
    }

    private void showContent(){
        // Each value goes through ValidateUtil.validateEmpty, and when that returns true the
        // layout's text is kept.
        if (!ValidateUtil.validateEmpty(headTitle)) tv_headTitle.setText(headTitle);
        if (!ValidateUtil.validateEmpty(title)) tvTitle.setText(title);
        if (!ValidateUtil.validateEmpty(headContent)) tv_headContent.setText(headContent);
        if (!ValidateUtil.validateEmpty(endTitle)) tv_endTitle.setText(endTitle);
        if (!ValidateUtil.validateEmpty(endContent)) tv_endContent.setText(endContent);
    }

    private void selectStartTime(){
        ll_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 marks the start row and 2 the end row; selectTime routes the picked
                // string by this value.
                selectTime(1);
            }
        });
    }

    private void selectEndTime(){
        ll_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(2);
            }
        });
    }

    /**
     * A flag other than 1 or 2 opens the picker, but the chosen value goes nowhere. The picker
     * title comes from BaseActivity.context, not mContext.
     */
    private void selectTime(int flag){
        if (specificTime) {
            AlertCalendarView.showCalendarTimeSecondView(BaseActivity.context.getString(R.string.select_box_date), "", new CalendarChooseListener() {
                @Override
                public void doDateChoose(String date) {
                    switch (flag){
                        case 1:
                            tv_headContent.setText(date);
                            break;
                        case 2:
                            tv_endContent.setText(date);
                            break;
                    }
                }
            });
        } else {
            AlertCalendarView.showCalendarView(BaseActivity.context.getString(R.string.select_box_date), "", new CalendarChooseListener() {
                @Override
                public void doDateChoose(String date) {
                    switch (flag){
                        case 1:
                            tv_headContent.setText(date);
                            break;
                        case 2:
                            tv_endContent.setText(date);
                            break;
                    }
                }
            });
        }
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


        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (confirmListener != null){
                    ReportSearchDateParameter reportSearchDateParameter = new ReportSearchDateParameter();
                    // Values come from the visible texts, so an untouched row sends its
                    // constructor or layout text.
                    reportSearchDateParameter.setStartDay(tv_headContent.getText().toString().trim());
                    reportSearchDateParameter.setEndDay(tv_endContent.getText().toString().trim());
                    confirmListener.doComfirm(reportSearchDateParameter);
                }
                // The broadcast is sent whether or not a listener is set, with startTime and
                // endTime extras holding the same trimmed texts.
                Intent intent = new Intent();
                intent.putExtra("startTime", tv_headContent.getText().toString().trim());
                intent.putExtra("endTime", tv_endContent.getText().toString().trim());
                intent.setAction("action.update.time");
                mContext.sendBroadcast(intent);
                dismiss();
            }
        });
        // Cancel closes without calling the listener or sending the broadcast.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Optional; without it, confirm still broadcasts and dismisses.
     */
    public void setItemClickListener(ComfirmItemListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReportSearchDateParameter reportSearchDateParameter, int position);
    }
}

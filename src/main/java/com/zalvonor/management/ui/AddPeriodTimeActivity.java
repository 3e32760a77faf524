/*
 * Collects a name, a start time and an end time for a report time period and saves them as a
 * ReportTimesInfo for the merchant code held in LocalParamers. Tapping either time field opens a
 * time picker, and the result is written into that field. Confirm validates all three inputs and,
 * when the save succeeds, broadcasts "action_add_peporttime" and closes the screen.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

/**
 * description:  添加选择时间段的页面
 */

public class AddPeriodTimeActivity extends BaseActivity{

    @BindView(R.id.et_timeName)
    EditText etTimeName;
    /**
     * The two times are plain TextViews that are filled by the picker rather than typed.
     */
    @BindView(R.id.et_beginTime)
    TextView etBeginTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_time);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.tv_confirm)
    protected void addTimeconfirmClick() {
        // The save runs only when ButtonUtil.isFastClick() returns true and checkValidate returns
        // a filled info.
        if (ButtonUtil.isFastClick()) {
            //判断数据不能为空
            ReportTimesInfo info = checkValidate();
            if (info != null) {
                ReportManageBusiness.shareInstance().saveReportTimes(info, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult result) {
                        ToastView.showSuccess(context.getString(R.string.combination_add_successTip));
                        Intent intent = new Intent();
                        // Lets screens that listen for this action react to the new period before
                        // this one finishes.
                        intent.setAction("action_add_peporttime");
                        sendBroadcast(intent);
                        finish();
                    }
                });

            }
        }
    }

    @OnClick(R.id.et_beginTime)
    protected void getStartTimeClick() {
        // Tag "1" selects the start field; any other tag, such as "2" here, selects the end field.
        showTime("1");
    }

    @OnClick(R.id.et_endTime)
    protected void getEndTimeClick() {
        showTime("2");
    }

    protected void showTime(final String tag) {
        AlertCalendarView.showTimeView(context.getString(R.string.time_selection), "", new CalendarChooseListener() {
            @Override
            public void doDateChoose(String dateMsg) {
                if ("1".equals(tag)) {
                    // Seconds are appended to whatever the picker returns, so a picked value such
                    // as 08:30 becomes 08:30:00.
                    etBeginTime.setText(dateMsg + ":00");
                } else {
                    etEndTime.setText(dateMsg + ":00");
                }
            }
        });
    }

    /**
     * Checks the name, then the start, then the end. The first empty one shows its own tip and
     * returns null, so the caller sends no request. The merchant code is set before any check.
     */
    protected ReportTimesInfo checkValidate() {
        ReportTimesInfo info = new ReportTimesInfo();
        info.setMertCode(LocalParamers.shareInstance().getMertCode());
        // The name uses the EditText overload of validateEmpty, while the times pass their text as
        // strings because they are TextViews.
        if (ValidateUtil.validateEmpty(etTimeName)) {
            ToastView.showNormalTips(context.getString(R.string.time_interval_name_tips));
            return null;
        }
        info.setTimeName(etTimeName.getText().toString());

        if (ValidateUtil.validateEmpty(etBeginTime.getText().toString())) {
            ToastView.showNormalTips(context.getString(R.string.time_interval_startTime_tips));
            return null;
        }
        info.setBeginTime(etBeginTime.getText().toString());

        if (ValidateUtil.validateEmpty(etEndTime.getText().toString())) {
            ToastView.showNormalTips(context.getString(R.string.time_interval_endTime_tips));
            return null;
        }
        info.setEndTime(etEndTime.getText().toString());

        return info;
    }
}

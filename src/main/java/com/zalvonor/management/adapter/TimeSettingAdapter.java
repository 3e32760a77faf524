/*
 * Shows a list of report time slots (name, start time, end time) and lets the user rename, retime
 * or delete each row in place. getView reuses item views through ViewHolder and sets fresh click
 * handlers on every call. Delete asks for confirmation, calls deleteReportTimes and removes the
 * row from mlist on success. A tap on the name area or on either time opens a dialog; the result
 * is written into the row's own ReportTimesInfo and sent to saveReportTimes through upDataTime.
 * Dialogs, strings and inflation all use the static BaseActivity.context.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list by reference, so deletions
     * here also change the caller's list; a null argument makes getCount throw
     * NullPointerException.
     */
    private List<ReportTimesInfo> mlist = new ArrayList<>();

    public TimeSettingAdapter(List<ReportTimesInfo> mlist) {
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, e.g. 0 for an empty list.
        return mlist.size() == 0 ? 0 : mlist.size();
    }

    @Override
    public ReportTimesInfo getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when the list has no recycled view to offer; the holder is kept
        // in the view's tag so a recycled row reuses its already bound TextViews.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_timesetting, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The listeners below capture this item, and they are set again on each call, so a
        // recycled row's handlers act on the item now shown, not the one it showed before.
        ReportTimesInfo info = getItem(i);
        holder.tvTimeNmae.setText(info.getItemName());
        holder.etStartTime.setText(info.getBeginTime());
        holder.etEndTime.setText(info.getEndTime());

        holder.tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                AlertView.showConfirmDialog(BaseActivity.context.getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        ReportManageBusiness.shareInstance().deleteReportTimes(info.getKeyid(), new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult result) {
                                List<ReportTimesInfo> temp = new ArrayList<>();
                                // The loop only checks that an item with the same keyid is still
                                // in the list, then removes the captured info with List.remove and
                                // refreshes the list; break leaves the loop right after the list
                                // is modified.
                                for (ReportTimesInfo reportTimesInfo : mlist) {
                                    if (reportTimesInfo.getKeyid().equals(info.getKeyid())) {
                                        mlist.remove(info);
                                        notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        });
                    }
                });

            }
        });

        // This layout is looked up on every call rather than held in the ViewHolder.
        LinearLayout ll_timeName = view.findViewById(R.id.ll_timeName);
        ll_timeName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                setTimeName(holder.tvTimeNmae, info);
            }
        });
        holder.etStartTime.setOnClickListener(
                new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Tag "1" marks the start time, and the current text seeds the picker's
                        // default value.
                        showTime(BaseActivity.context.getString(R.string.time_starting_time), holder.etStartTime.getText().toString(), holder.etStartTime, info, "1");
                    }
                }
        );
        holder.etEndTime.setOnClickListener(
                new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Tag "2" sends the result to the end time; showTime treats any tag other
                        // than "1" this way.
                        showTime(BaseActivity.context.getString(R.string.time_ending_time), holder.etEndTime.getText().toString(), holder.etEndTime, info, "2");
                    }
                }
        );
        return view;
    }

    protected void setTimeName(TextView tv, ReportTimesInfo timesInfo) {
        AlertView.showRewriteEditTextDialog(BaseActivity.context.getString(R.string.time_slot_name), timesInfo.getItemName(), new EditComfirmListener() {
            @Override
            public void doComfirm(String value) {
                // A save request is sent only when the new name differs from the displayed text,
                // so confirming an unchanged name sends nothing.
                if (!value.equals(tv.getText().toString())) {
                    timesInfo.setTimeName(value);
                    tv.setText(value);
                    upDataTime(timesInfo);
                }
            }
        });
    }

    protected void showTime(String title, String timeNeedDefault, TextView tv, ReportTimesInfo timesInfo, String tag) {
        AlertCalendarView.showTimeView(title, timeNeedDefault, new CalendarChooseListener() {
            @Override
            public void doDateChoose(String value) {
                new ReportTimesInfo();
                // info is the same object as the list item, so setting its time changes the row's
                // data directly.
                ReportTimesInfo info = timesInfo;
                if (tag.equals("1")) {
                    // Seconds are appended to the picked value: if the picker returns 08:30, the
                    // view shows 08:30:00, and that same string is read back into the item.
                    tv.setText(value + ":00");
                    info.setBeginTime(tv.getText().toString());
                } else {
                    tv.setText(value + ":00");
                    info.setEndTime(tv.getText().toString());
                }
                upDataTime(info);
            }
        });
    }

    /**
     * The whole item is sent after every single edit; only the success callback is handled here,
     * and it shows a toast.
     */
    protected void upDataTime(ReportTimesInfo info) {
        ReportManageBusiness.shareInstance().saveReportTimes(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                ToastView.showSuccess(BaseActivity.context.getString(R.string.memberclause_editsuccess));
            }
        });
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so the ids of later rows shift down by one after a
        // deletion.
        return i;
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them when
     * ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.et_startTime)
        TextView etStartTime;
        @BindView(R.id.et_endTime)
        TextView etEndTime;
        @BindView(R.id.tv_timeNmae)
        TextView tvTimeNmae;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of named report time slots, each row with a name, a start time, an end time and a
 * delete action, and turns taps on these into server calls through ReportManageBusiness. getView
 * reuses row views through a tagged ViewHolder and attaches fresh click listeners on every bind,
 * so each listener acts on the item at the current position. Editing the name or a time changes
 * the shared ReportTimesInfo in place and the row text, then saves it with upDataTime. Delete asks
 * for confirmation and removes the item only after the server call succeeds.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ReportManageBusiness;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.listener.EditComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list itself, so a removal after delete also
     * changes the caller's list.
     */
    private List<ReportTimesInfo> mlist = new ArrayList<>();

    public TimeSettingAdapter(List<ReportTimesInfo> mlist) {
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size() == 0 ? 0 : mlist.size();
    }

    @Override
    public ReportTimesInfo getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no reused row: inflate item_timesetting and keep its holder
        // as the tag, so reused views skip the id lookups.
        if (null == view) {
            view = View.inflate(BaseActivity.context, R.layout.item_timesetting, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The listeners below capture this final item. They are set again on each bind, so a
        // reused view never keeps the previous row's item.
        final ReportTimesInfo timesInfo = getItem(i);
        holder.tvTimeNmae.setText(timesInfo.getItemName());
        holder.etStartTime.setText(timesInfo.getBeginTime());
        holder.etEndTime.setText(timesInfo.getEndTime());
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertView.showConfirmDialog(BaseActivity.context.getString(R.string.sureDelete)
                        , new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                ReportManageBusiness.shareInstance().deleteReportTimes(timesInfo.getKeyid()
                                        , new SuccessListener<YPRestResult>() {
                                            @Override
                                            public void onSuccess(YPRestResult ret) {
                                                List<ReportTimesInfo> list = new ArrayList<>();
                                                // Remove only if an item with the same keyid is
                                                // still in the list. The break ends the loop right
                                                // after the remove, so the loop never goes on over a
                                                // list it has just changed.
                                                for (ReportTimesInfo info : mlist) {
                                                    if (info.getKeyid().equals(timesInfo.getKeyid())) {
                                                        mlist.remove(timesInfo);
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

        final ViewHolder finalHolder = holder;
        ((LinearLayout) view.findViewById(R.id.ll_timeName)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTimeNmae(finalHolder.tvTimeNmae, timesInfo);
            }
        });
        holder.etStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current label text seeds the picker, and tag "1" makes showTime write the
                // begin time.
                showTime(BaseActivity.context.getString(R.string.time_starting_time)
                        , finalHolder.etStartTime.getText().toString()
                        , finalHolder.etStartTime, timesInfo, "1");
            }
        });
        holder.etEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any tag other than "1", here "2", makes showTime write the end time.
                showTime(BaseActivity.context.getString(R.string.time_ending_time)
                        , finalHolder.etEndTime.getText().toString()
                        , finalHolder.etEndTime, timesInfo, "2");
            }
        });
        return view;
    }

    /**
     * 设置名称
     */
    protected void setTimeNmae(final TextView tv, final ReportTimesInfo timesInfo) {
        // The dialog starts with getItemName. On confirm, the item and label change and a save is
        // sent only when the text differs from the label, so confirming unchanged text sends
        // nothing.
        AlertView.showRewriteEditTextDialog(BaseActivity.context.getString(R.string.time_slot_name), timesInfo.getItemName(),
                new EditComfirmListener() {
                    @Override
                    public void doComfirm(String text) {
                        if (!text.equals(tv.getText().toString())) {
                            timesInfo.setTimeName(text);
                            tv.setText(text);
                            upDataTime(timesInfo);
                        }
                    }
                });
    }

    /**
     * 选择时间，tag 为 "1" 时设置开始时间，否则设置结束时间
     */
    protected void showTime(String title, String content, final TextView tv
            , final ReportTimesInfo timesInfo, final String tag) {
        // The chosen time gets ":00" appended before it is shown and stored. For example, if the
        // picker returns 09:30, the label and the item both get 09:30:00.
        AlertCalendarView.showTimeView(title, content, new CalendarChooseListener() {
            @Override
            public void doDateChoose(String time) {
                ReportTimesInfo info = new ReportTimesInfo();
                // info becomes the same object as timesInfo, so the setters below change the list
                // item itself.
                info = timesInfo;
                if (tag.equals("1")) {
                    tv.setText(time + ":00");
                    info.setBeginTime(tv.getText().toString());
                } else {
                    tv.setText(time + ":00");
                    info.setEndTime(tv.getText().toString());
                }
                // Sends the whole item to be saved, with its other fields unchanged.
                upDataTime(info);
            }
        });
    }

    /**
     * Only a success listener is passed, so this reacts to success alone with a toast. The caller
     * has already changed the row text and the item before the request.
     */
    protected void upDataTime(ReportTimesInfo info) {
        ReportManageBusiness.shareInstance().saveReportTimes(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ret) {
                ToastView.showSuccess(BaseActivity.context.getString(R.string.memberclause_editsuccess));
            }
        });
    }

    /**
     * Holds the row's four TextViews, filled in the constructor through ButterKnife, which uses
     * the matching ViewBinding class.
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

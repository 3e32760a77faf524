/*
 * Lists held, unsettled orders, showing each order's print time and table number with three
 * per-row actions. Editing the time opens a date picker and sends the new print time through
 * YoShopBusiness. Change opens ChangeOrderActivity for the order's txKeyid. Print-now asks for
 * confirmation and then sends a settle-status update. After a server success, each action posts
 * EventBus MessageEvents so that other screens refresh their counts and table lists.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.ChangeOrderActivity;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 暂未结算订单列表
 */
public class PlaceOrderAdater extends BaseAdapter {
    /**
     * Starts empty so the no-argument constructor gives zero rows; the list constructor replaces
     * it with the caller's list.
     */
    private List<GetPoResult> mList = new ArrayList<>();
    /**
     * Shared YoShopBusiness instance used for the two server calls in row actions.
     */
    private YoShopBusiness yoShopBusiness;

    public PlaceOrderAdater() {
        yoShopBusiness = YoShopBusiness.shareInstance();
    }

    public PlaceOrderAdater(List<GetPoResult> list) {
        yoShopBusiness = YoShopBusiness.shareInstance();
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // Recycles rows: a new row is inflated and its holder stored in the tag; a recycled row
        // reuses the cached holder.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_place_order, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final GetPoResult poResult = mList.get(i);
        viewHolder.tvOrderTime.setText(poResult.getPrintTime());
        viewHolder.tvTableNo.setText(poResult.getTableNo());

        // Listeners are set again on each bind so they capture this position's poResult, even on a
        // recycled row.
        viewHolder.editTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertCalendarView.showTimeViewTitle(BaseActivity.context.getString(R.string
                                .settlement_new_print_time),
                        BaseActivity.context.getString(R.string.settlement_preset_time), new
                                CalendarChooseListener() {
                            @Override
                            public void doDateChoose(String formatDate) {
                                // The chosen date string is first converted by setPlacenOrderTime,
                                // and that result is what is sent as the new print time.
                                String st = YoShopBusiness.shareInstance().setPlacenOrderTime
                                        (formatDate);
                                yoShopBusiness.reviseprinttime(poResult.getTxKeyid(), st,
                                        new SuccessListener<YPRestResult>() {
                                            @Override
                                            public void onSuccess(YPRestResult retval) {
                                                // Posted only after the server accepts the new time;
                                                // subscribers matching "refresh_hold_order_qty"
                                                // reload their data.
                                                EventBus.getDefault().post(new MessageEvent
                                                        ("refresh_hold_order_qty"));
                                            }
                                        });

                            }
                        });
            }
        });
        viewHolder.changeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {//防止快速点击
                    // Only the order key is passed; ChangeOrderActivity must load the rest itself.
                    Intent intent = new Intent(BaseActivity.context, ChangeOrderActivity.class);
                    intent.putExtra("txKeyid",poResult.getTxKeyid());
                    BaseActivity.context.startActivity(intent);
                }
            }
        });

        viewHolder.printNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt's callback fires when the user confirms; only then is the status
                // change sent.
                AlertCalendarView.showPromptBox(BaseActivity.context.getString(R.string.settlement_order_confirm),BaseActivity.context.getString(R.string.settlement_order_confirm_tips),new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String formatDate) {
                        // Builds a request for this one order: its txKeyid is the only key in the
                        // list, with update type "2".
                        CasherUpdateStatusInfo casherUpdateStatusInfo = new CasherUpdateStatusInfo();
                        casherUpdateStatusInfo.getOrderHeaderKeyids().add(poResult.getTxKeyid());
                        casherUpdateStatusInfo.setUpdateType("2");
                        yoShopBusiness.changesettlestatus(casherUpdateStatusInfo, new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult retval) {
                                // On success two events go out, one to refresh the held-order
                                // count and one to refresh the table list.
                                EventBus.getDefault().post(new MessageEvent("refresh_hold_order_qty"));
                                EventBus.getDefault().post(new MessageEvent("refreshOrderTableNo"));
                            }
                        });
                    }
                });

            }
        });
        return view;
    }

    /**
     * Holds one row's text and button views, filled in by ButterKnife.bind from the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_tableNo)
        TextView tvTableNo;
        @BindView(R.id.edit_time)
        TextView editTime;
        @BindView(R.id.change_order)
        TextView changeOrder;
        @BindView(R.id.print_now)
        TextView printNow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

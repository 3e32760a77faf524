/*
 * Fills takeaway and store order rows for a list view and sends taps on three row fields to other
 * screens. getView reuses recycled rows through a ViewHolder kept in the view tag. It writes
 * amount, date, order code, an optional phone number and a table or pickup label from one
 * GetPoResult, then attaches click listeners that capture that same item. Tapping the order code
 * opens ChangeOrderActivity with the order key, the label opens SetOrderNewActivity with the whole
 * result, and the amount opens SettleOrderActivity for a result. Every screen is started through
 * the static BaseActivity.context, so it must hold a live activity when a row is tapped.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.ChangeOrderActivity;
import com.zalvonor.management.ui.SetOrderNewActivity;
import com.zalvonor.management.ui.SettleOrderActivity;
import com.zalvonor.management.ui.SettlementActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单适配器
 *
 */
public class SettlementDeliveryOrderAdapter extends BaseAdapter {
    /**
     * The two-argument constructor replaces this with the caller's own list reference, so later
     * changes to that list show up the next time the list view asks for counts and rows.
     */
    private List<GetPoResult> mList = new ArrayList<>();
    private Context mContext;

    public SettlementDeliveryOrderAdapter() {

    }

    /**
     * Use this constructor for display: the no-argument one leaves mContext null, and getView
     * needs mContext to build the labels for use ways "1" and "2".
     */
    public SettlementDeliveryOrderAdapter(Context context, List<GetPoResult> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public GetPoResult getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row exists, so a row is inflated, bound to a new
        // holder and the holder is stored in its tag; otherwise the tag already holds the holder
        // bound to that row.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_settlement_delivery_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetPoResult info = mList.get(position);

        holder.tvAmount.setText(info.getMtCurCode() + " " + info.getPoAmt());
        holder.tvOrderTime.setText(info.getPoDate());

        holder.tvOrderNo.setText(info.getPoCode());
        // Both branches set visibility, so a recycled row never keeps the phone line of the order
        // it showed before.
        if (!ValidateUtil.validateEmpty(info.getContactTel())) {
            holder.tv_revTelel.setText(info.getContactTel());
            holder.tv_revTelel.setVisibility(View.VISIBLE);
        } else {
            holder.tv_revTelel.setVisibility(View.GONE);
        }
        // getUseWay must not return null, since a switch on a null String throws
        // NullPointerException. For example, use way "1" with call number 12 shows the delivery
        // label followed by "/12", and an unknown value shows only the call number.
        switch (info.getUseWay()) {
            case "1":// 外卖,送餐
                holder.tvTableNo.setText(mContext.getString(R.string.takeaway_delivery) + "/" + info.getCallNo());
                break;
            case "2":// 外卖,自提
                holder.tvTableNo.setText(mContext.getString(R.string.takeaway_self_collect) + "/" + info.getCallNo());
                break;
            case "0":// 门店
                holder.tvTableNo.setText(info.getTableName() + "/" + info.getCallNo());
                break;
            default:
                holder.tvTableNo.setText(info.getCallNo());
                break;
        }

        // The listeners are replaced on every bind, so a tap on a recycled row acts on the item it
        // shows now, not on the one it showed before.
        holder.tvOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettlementActivity.context, ChangeOrderActivity.class);
                intent.putExtra("txKeyid", info.getTxKeyid());
                intent.putExtra("takeawayOrder", true);
                BaseActivity.context.startActivity(intent);
            }
        });
        holder.tvTableNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettlementActivity.context, SetOrderNewActivity.class);
                intent.putExtra("getPoResult", info);
                intent.putExtra("takeawayOrder", true);
                BaseActivity.context.startActivity(intent);
            }
        });

        holder.tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSettleOrderActivity(info);
            }
        });
        return convertView;
    }

    /**
     * 跳转订单结算界面
     *
     * @param getPoResult 传递的参数
     */
    private void doSettleOrderActivity(GetPoResult getPoResult) {
        // Request code 1 returns the settlement result to whichever activity BaseActivity.context
        // holds at the moment of the tap.
        Intent intent = new Intent(SettlementActivity.context, SettleOrderActivity.class);
        intent.putExtra("GetPoResult", getPoResult);
        BaseActivity.context.startActivityForResult(intent, 1);
    }

    static class ViewHolder {
        @BindView(R.id.tv_orderTime)
        TextView tvOrderTime;
        @BindView(R.id.tv_orderNo)
        TextView tvOrderNo;
        @BindView(R.id.tv_tableNo)
        TextView tvTableNo;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.ll_tableNo)
        LinearLayout ll_tableNo;
        @BindView(R.id.tv_revTelel)
        TextView tv_revTelel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

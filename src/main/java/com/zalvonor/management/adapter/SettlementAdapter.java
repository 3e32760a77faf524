/*
 * Lists GetPoResult orders as rows showing the amount with its currency code, the order date, the
 * order code, an optional contact phone, and a table or takeaway label with the call number. Three
 * fields in each row open different screens. The order code opens ChangeOrderActivity with the
 * order's key id. The table label opens SetOrderNewActivity with the whole order. The amount opens
 * SettleOrderActivity for a result. The flag set through setSettlementCancelOrderStatus goes to
 * the first and third screens. Intents are built with SettlementActivity.context but started from
 * BaseActivity.context.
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

public class SettlementAdapter extends BaseAdapter {

    /**
     * Replaced by the list passed to the two-argument constructor; the no-argument constructor
     * keeps this empty list and leaves mContext null.
     */
    private List<GetPoResult> mList = new ArrayList<>();
    /**
     * Read only for the takeaway labels of use ways "1" and "2", so rows with those values need
     * the two-argument constructor.
     */
    private Context mContext;
    /**
     * Boxed flag that stays null until setSettlementCancelOrderStatus is called; it is read when a
     * click fires, not at bind time, so a later call also affects rows already shown.
     */
    private Boolean cancelOrderStatus;

    public SettlementAdapter() {
        super();
    }

    public SettlementAdapter(Context context, List<GetPoResult> getPoResults) {
        this.mList = getPoResults;
        this.mContext = context;
    }

    public void setSettlementCancelOrderStatus(Boolean cancelOrderStatus) {
        this.cancelOrderStatus = cancelOrderStatus;
    }

    @Override
    public int getCount() {
        // Both branches return the size, so an empty list gives zero rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_settlement, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetPoResult info = mList.get(position);

        holder.tvAmount.setText(info.getMtCurCode() + " " + info.getPoAmt());
        holder.tvOrderTime.setText(info.getPoDate());
        holder.tvOrderNo.setText(info.getPoCode());

        // Visibility is set on every bind because a recycled row may still carry the other state
        // from a previous order.
        if (!ValidateUtil.validateEmpty(info.getContactTel())) {
            holder.tv_revTelel.setText(info.getContactTel());
            holder.tv_revTelel.setVisibility(View.VISIBLE);
        } else {
            holder.tv_revTelel.setVisibility(View.GONE);
        }

        // The use way picks the label: "0" gives table name and call number, "1" the delivery
        // string, "2" the self-collect string, and anything else the call number alone. Example:
        // table "A3" with call number "15" shows "A3/15". A null use way throws
        // NullPointerException in the switch.
        switch (info.getUseWay()) {
            case "0":
                holder.tvTableNo.setText(info.getTableName() + "/" + info.getCallNo());
                break;
            case "1":
                holder.tvTableNo.setText(mContext.getString(R.string.takeaway_delivery) + "/" + info.getCallNo());
                break;
            case "2":
                holder.tvTableNo.setText(mContext.getString(R.string.takeaway_self_collect) + "/" + info.getCallNo());
                break;
            default:
                holder.tvTableNo.setText(info.getCallNo());
                break;
        }
        holder.tvOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettlementActivity.context, ChangeOrderActivity.class);
                intent.putExtra("txKeyid", info.getTxKeyid());
                intent.putExtra("cancelOrderStatus", cancelOrderStatus);
                // Use ways "1" and "2" mark the order as takeaway; equals is called on getUseWay,
                // so it must not be null.
                if (info.getUseWay().equals("1") || info.getUseWay().equals("2")) {
                    intent.putExtra("takeawayOrder", true);
                } else {
                    intent.putExtra("takeawayOrder", false);
                }
                BaseActivity.context.startActivity(intent);
            }
        });
        holder.tvTableNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettlementActivity.context, SetOrderNewActivity.class);
                // The whole order is put into the extra, so GetPoResult must be Serializable or
                // Parcelable to compile against putExtra.
                intent.putExtra("getPoResult", info);
                if (info.getUseWay().equals("1") || info.getUseWay().equals("2")) {
                    intent.putExtra("takeawayOrder", true);
                } else {
                    intent.putExtra("takeawayOrder", false);
                }
                BaseActivity.context.startActivity(intent);
            }
        });
        holder.tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the amount opens the settle screen for this row's order.
                doSettleOrderActivity(info);
            }
        });
        return convertView;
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

    /**
     * Started for a result with request code 1, so the result returns to whichever activity
     * BaseActivity.context holds at that moment. The extra key here is "GetPoResult", which
     * differs in case from the "getPoResult" key used for SetOrderNewActivity.
     */
    private void doSettleOrderActivity(GetPoResult result) {
        Intent intent = new Intent(SettlementActivity.context, SettleOrderActivity.class);
        intent.putExtra("GetPoResult", result);
        intent.putExtra("cancelOrderStatus", cancelOrderStatus);
        BaseActivity.context.startActivityForResult(intent, 1);
    }
}

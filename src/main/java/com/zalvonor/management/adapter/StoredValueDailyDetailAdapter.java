/*
 * Shows one card per day of member card and stored-value figures in a RecyclerView. Every row uses
 * the same layout. onBindViewHolder copies the amount strings into the holder as given and parses
 * only the refund total and the card-back total to decide whether those two sections appear. The
 * list comes from the constructor or setMemberCardTransAndRefilInfos, which also redraws all rows.
 */
package com.zalvonor.management.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.MemberCardTransAndRefilInfo;
import com.zalvonor.management.R;

import java.util.List;

public class StoredValueDailyDetailAdapter extends RecyclerView.Adapter<StoredValueDailyDetailAdapter.ViewHolder> {
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * This stays null after the no-argument constructor, so setMemberCardTransAndRefilInfos must
     * supply a list before the RecyclerView asks for the item count, since getItemCount
     * dereferences it.
     */
    private List<MemberCardTransAndRefilInfo> memberCardTransAndRefilInfos;

    public StoredValueDailyDetailAdapter() {
    }

    public StoredValueDailyDetailAdapter(List<MemberCardTransAndRefilInfo> memberCardTransAndRefilInfos) {
        this.memberCardTransAndRefilInfos = memberCardTransAndRefilInfos;
    }

    @NonNull
    @Override
    public StoredValueDailyDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView. The viewType argument is
        // not used, so every position gets this layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stored_value_daily_detail, parent, false);
        return new StoredValueDailyDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoredValueDailyDetailAdapter.ViewHolder holder, int position) {
        MemberCardTransAndRefilInfo memberCardTransAndRefilInfo = memberCardTransAndRefilInfos.get(position);
        // The date and all amounts are strings from the info object and are shown unformatted.
        holder.tvTime.setText(memberCardTransAndRefilInfo.getRptDate());

        holder.tvTotalRecharge.setText(memberCardTransAndRefilInfo.getRefillTotalAmt());
        holder.tvRechargeMemberCardAtm.setText(memberCardTransAndRefilInfo.getVipCardIncomeAmt());
        holder.tvRechargeMemberGiveAwayAtm.setText(memberCardTransAndRefilInfo.getVipCardSendAmt());
        holder.tvStorevalueCardAtm.setText(memberCardTransAndRefilInfo.getRefillCardIncomeAmt());
        holder.tvStorevalueCardGiftAtm.setText(memberCardTransAndRefilInfo.getRefillCardSendAmt());

        holder.tvTotalTransaction.setText(memberCardTransAndRefilInfo.getTransTotalAmt());
        holder.tvTransactionMemberCardAtm.setText(memberCardTransAndRefilInfo.getVipCardTransAmt());
        holder.tvTransactionGiftAtm.setText(memberCardTransAndRefilInfo.getRefillCardTransAmt());


        // The refund total must be numeric text: null throws NullPointerException and non-numeric
        // text throws NumberFormatException, which aborts binding. For example, "0.00" parses to
        // 0.0 and hides the section, while "12.5" shows it.
        double refundTotalAmt = Double.valueOf(Double.parseDouble(memberCardTransAndRefilInfo.getRefundTotalAmt()));
        // Both branches set visibility so a recycled holder never keeps the previous day's section
        // state. When the section is hidden its inner fields are not rewritten, but they are not
        // visible either.
        if (0 != refundTotalAmt) {
            holder.llRefund.setVisibility(View.VISIBLE);
            holder.tvTotalRefund.setText(memberCardTransAndRefilInfo.getRefundTotalAmt());
            holder.tvRefundMemberAtm.setText(memberCardTransAndRefilInfo.getVipCardRefundAmt());
            holder.tvRefundGiftAtm.setText(memberCardTransAndRefilInfo.getRefillCardRefundAmt());
        } else {
            holder.llRefund.setVisibility(View.GONE);
        }

        // The same parsing rule applies to the card-back total: a value of zero hides the
        // card-back section, and any other number fills it and shows it.
        double refillCardBackTotalAmt = Double.valueOf(Double.parseDouble(memberCardTransAndRefilInfo.getRefillCardBackTotalAmt()));
        if (0 != refillCardBackTotalAmt) {
            holder.tvRefillCardBackTotal.setText(memberCardTransAndRefilInfo.getRefillCardBackTotalAmt());
            holder.tvRefillCardBackAtm.setText(memberCardTransAndRefilInfo.getRefillCardBackAmt());
            holder.tvRrefillCardBackGiftAtm.setText(memberCardTransAndRefilInfo.getRefillCardBackSendAmt());
            holder.llRefillCardBack.setVisibility(View.VISIBLE);
        } else {
            holder.llRefillCardBack.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return memberCardTransAndRefilInfos.size() == 0 ? 0 : memberCardTransAndRefilInfos.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row, so this is the way to load data
     * after the no-argument constructor.
     */
    public void setMemberCardTransAndRefilInfos(List<MemberCardTransAndRefilInfo> memberCardTransAndRefilInfos) {
        this.memberCardTransAndRefilInfos = memberCardTransAndRefilInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total_recharge)
        TextView tvTotalRecharge;
        @BindView(R.id.tv_recharge_memberCardAtm)
        TextView tvRechargeMemberCardAtm;
        @BindView(R.id.tv_rechargeMemberGiveAwayAtm)
        TextView tvRechargeMemberGiveAwayAtm;
        @BindView(R.id.tv_storevalue_card_atm)
        TextView tvStorevalueCardAtm;
        @BindView(R.id.tv_storevalue_card_gift_atm)
        TextView tvStorevalueCardGiftAtm;
        @BindView(R.id.tv_total_transaction)
        TextView tvTotalTransaction;
        @BindView(R.id.tv_transaction_memberCardAtm)
        TextView tvTransactionMemberCardAtm;
        @BindView(R.id.tv_transaction_giftAtm)
        TextView tvTransactionGiftAtm;
        @BindView(R.id.tv_total_refund)
        TextView tvTotalRefund;
        @BindView(R.id.tv_refund_member_atm)
        TextView tvRefundMemberAtm;
        @BindView(R.id.tv_refund_gift_atm)
        TextView tvRefundGiftAtm;
        @BindView(R.id.tv_refill_card_back_total)
        TextView tvRefillCardBackTotal;
        @BindView(R.id.tv_refill_card_back_atm)
        TextView tvRefillCardBackAtm;
        @BindView(R.id.tv_rrefill_card_back_gift_atm)
        TextView tvRrefillCardBackGiftAtm;
        @BindView(R.id.ll_refund)
        LinearLayout llRefund;
        @BindView(R.id.ll_refill_card_back)
        LinearLayout llRefillCardBack;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

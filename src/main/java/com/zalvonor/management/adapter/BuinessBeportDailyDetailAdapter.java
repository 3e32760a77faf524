/*
 * Shows one row per MertOpenRptInfo in a RecyclerView. Each row holds the report date, overall
 * turnover and order count, plus amounts, counts and averages for several order channels.
 * onCreateViewHolder inflates a row and ViewHolder binds its views. onBindViewHolder then fills
 * the row from the list item at that position, using the currency code read at construction and an
 * optional time range. The merchant code decides which channel panels are shown.
 * setMertOpenRptInfos swaps the list and redraws all rows.
 */
package com.zalvonor.management.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertOpenRptInfo;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.business.PromotionBusiness;
import com.zalvonor.management.utils.YpNumberUtil;

import java.util.List;

/**
 * The list, time range and currency code are shared by every row this adapter binds.
 */
public class BuinessBeportDailyDetailAdapter  extends RecyclerView.Adapter<BuinessBeportDailyDetailAdapter.ViewHolder> {

    /**
     * Read by index in onBindViewHolder and by size in getItemCount, so it must be non-null before
     * the RecyclerView queries the adapter.
     */
    private List<MertOpenRptInfo> mertOpenRptInfos;

    /**
     * When set, it adds a begin–end line under each row's date. When null, only the date is shown.
     */
    private ReportTimesInfo timesInfo;

    /**
     * Goes before channel totals, separated by a space. It is not added to the overall turnover or
     * to the averages.
     */
    private String currencyCode;



    /**
     * Leaves the list, time range and currency unset. The list must then be supplied through
     * setMertOpenRptInfos before the adapter is used.
     */
    public BuinessBeportDailyDetailAdapter() {
    }

    /**
     * The currency code is fetched once here from the application's merchant info. A later change
     * to that merchant info does not reach this adapter.
     */
    public BuinessBeportDailyDetailAdapter(List<MertOpenRptInfo> mertOpenRptInfos,ReportTimesInfo timesInfo) {
        this.mertOpenRptInfos = mertOpenRptInfos;
        this.timesInfo = timesInfo;
        currencyCode = CommonApplication.getInstance().getManagementMerchantInfo().getCurrencyCode();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buiness_beport_daily_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The merchant code is read again on every bind, so the panel choice below follows the
        // current local setting.
        String code = LocalParamers.shareInstance().getMertCode();
        //true只有堂食
        if (PromotionBusiness.shareInstance().isRestaurant(code)) {
            holder.rlDineIn.setVisibility(View.VISIBLE);
            holder.rlAtshop.setVisibility(View.GONE);
        } else {
            holder.rlAtshop.setVisibility(View.VISIBLE);
            holder.rlDineIn.setVisibility(View.GONE);
            holder.rlPackage.setVisibility(View.GONE);
        }




        // position comes from the RecyclerView and always falls within the size returned by
        // getItemCount.
        MertOpenRptInfo info = mertOpenRptInfos.get(position);

        // For example, a date D with begin B and end E shows D, then a new line, then "B - E".
        if (timesInfo == null) {
            holder.tvTime.setText(info.getRptDate());
        } else {
            holder.tvTime.setText(info.getRptDate() + "\n" + timesInfo.getBeginTime() + " - " + timesInfo.getEndTime());
        }

        // Amounts are formatted with YpNumberUtil.doubleFormatStr_2. The overall turnover has no
        // currency prefix, while each channel total below has one.
        holder.tvTotalTurnover.setText(YpNumberUtil.doubleFormatStr_2(info.getProdInitAmt()));
        // String concatenation turns the order count into text. If the getter returns an int, this
        // avoids TextView.setText(int), which would read the number as a string resource id.
        holder.tvTotalNumberOorders.setText("" + info.getOrderQty());

        //堂食信息
        holder.tvDineInTotalAtm.setText(currencyCode + " " + YpNumberUtil.doubleFormatStr_2(info.getInProdInitAmt()));
        // Dine-in count, average per order, guest count and average per guest, all taken from the
        // In* getters.
        holder.tvOrderQty.setText("" + info.getInOrderQty());
        holder.tvAveragePerOrder.setText(YpNumberUtil.doubleFormatStr_2(info.getAveInOrderAmt()));
        holder.tvNumberOfPeople.setText("" + info.getInGuestQty());
        holder.tvAveragePerson.setText(YpNumberUtil.doubleFormatStr_2(info.getAveInGuestAmt()));


        //进店付款
        holder.tvInStorePayment.setText(currencyCode + " " + YpNumberUtil.doubleFormatStr_2(info.getInProdInitAmt()));
        // The in-store panel shows the same In* amount, count and average as the dine-in panel.
        // Only one of these two panels is visible, depending on the restaurant check above.
        holder.tvInStoreQty.setText("" + info.getInOrderQty());
        holder.tvInStoreAtm.setText(YpNumberUtil.doubleFormatStr_2(info.getAveInOrderAmt()));



        //套餐
        holder.tvPackageTotalAtm.setText(currencyCode + " " + YpNumberUtil.doubleFormatStr_2(info.getPackProdInitAmt()));
        // Package order count and average order amount come from the Pack* getters.
        holder.tvPackageQty.setText("" + info.getPackOrderQty());
        holder.tvPackageAtm.setText( YpNumberUtil.doubleFormatStr_2(info.getAvePackOrderAmt()));

        //打包
        holder.tvTakeawayTotalAtm.setText(currencyCode + " " + YpNumberUtil.doubleFormatStr_2(info.getOutProdInitAmt()));
        // Takeaway fields come from the Out* getters.
        holder.tvTakeawayQty.setText("" + info.getOutOrderQty());
        holder.tvTakeawayAtm.setText(YpNumberUtil.doubleFormatStr_2(info.getAveOutOrderAmt()));

        //自提
        holder.tvSelfCollectTotalAtm.setText(currencyCode + " " + YpNumberUtil.doubleFormatStr_2(info.getPickupProdInitAmt()));
        // Self-collect fields come from the Pickup* getters.
        holder.tvSelfCollectQty.setText("" + info.getPickupOrderQty());
        holder.tvSelfCollectAtm.setText(YpNumberUtil.doubleFormatStr_2(info.getAvePickupOrderAmt()));

    }

    @Override
    public int getItemCount() {

        // Both branches give the list size, so the row count always equals the number of report
        // entries.
        return mertOpenRptInfos.size() == 0 ? 0 : mertOpenRptInfos.size();

    }

    /**
     * Replaces the list reference without copying it and redraws every row. The time range and
     * currency code stay as set by the constructor.
     */
    public void setMertOpenRptInfos(List<MertOpenRptInfo> mertOpenRptInfos) {
        this.mertOpenRptInfos = mertOpenRptInfos;
        notifyDataSetChanged();
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind through the matching
     * ViewHolder_ViewBinding class, which throws if a listed id is missing from the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_dine_inTotalAtm)
        TextView tvDineInTotalAtm;
        @BindView(R.id.tv_orderQty)
        TextView tvOrderQty;
        @BindView(R.id.tv_average_per_order)
        TextView tvAveragePerOrder;
        @BindView(R.id.tv_number_of_people)
        TextView tvNumberOfPeople;
        @BindView(R.id.tv_average_person)
        TextView tvAveragePerson;
        @BindView(R.id.rl_dineIn)
        RelativeLayout rlDineIn;
        @BindView(R.id.tv_in_store_payment)
        TextView tvInStorePayment;
        @BindView(R.id.tv_in_store_qty)
        TextView tvInStoreQty;
        @BindView(R.id.tv_in_storeAtm)
        TextView tvInStoreAtm;
        @BindView(R.id.rl_atshop)
        RelativeLayout rlAtshop;
        @BindView(R.id.tv_packageTotalAtm)
        TextView tvPackageTotalAtm;
        @BindView(R.id.tv_packageQty)
        TextView tvPackageQty;
        @BindView(R.id.tv_packageAtm)
        TextView tvPackageAtm;
        @BindView(R.id.rl_package)
        RelativeLayout rlPackage;
        @BindView(R.id.tv_takeawayTotalAtm)
        TextView tvTakeawayTotalAtm;
        @BindView(R.id.tv_takeawayQty)
        TextView tvTakeawayQty;
        @BindView(R.id.tv_takeawayAtm)
        TextView tvTakeawayAtm;
        @BindView(R.id.tv_self_collectTotalAtm)
        TextView tvSelfCollectTotalAtm;
        @BindView(R.id.tv_selfCollectQty)
        TextView tvSelfCollectQty;
        @BindView(R.id.tv_selfCollectAtm)
        TextView tvSelfCollectAtm;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total_turnover)
        TextView tvTotalTurnover;
        @BindView(R.id.tv_total_number_orders)
        TextView tvTotalNumberOorders;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means that every field is set before onBindViewHolder
            // first uses the holder.
            ButterKnife.bind(this,itemView);
        }
    }

}

/*
 * Shows a list of cashier cash reports through a BaseAdapter, one row per CashierCashReportInfo,
 * each row listing the report date, the reporter and many payment amounts. getView inflates
 * item_cash_report only when no view is offered for recycling, attaches a ViewHolder whose fields
 * Butter Knife fills, and then checkStringisEmpty writes every amount and decides which sub-rows
 * are visible. Because rows are recycled, each visibility rule sets both VISIBLE and GONE, so a
 * row never keeps state left by an earlier item. Amounts go through
 * NumberUtil.doubleTwoDecimalFormat before display. The adapter's list is the caller's own list
 * object, which setListData clears and refills.
 */
package com.zalvonor.management.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.CashierCashReportInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and view logic live together here. getCount and getItem read mList, and getView maps one
 * item to one row using the holder kept in the view's tag.
 */
public class CashReportAdapter extends BaseAdapter {

    /**
     * After construction this holds the very list passed in, not a copy. setListData, and any
     * outside change to that list, both change what the adapter reports.
     */
    private List<CashierCashReportInfo> mList = new ArrayList<>();

    /**
     * The list is stored as is. getCount calls mList.size(), so the adapter needs a non-null list
     * before the list view first lays out.
     */
    public CashReportAdapter(List<CashierCashReportInfo> list) {
        mList = list;
    }

    /**
     * Empties the shared list and copies datas into it, then notifyDataSetChanged makes the
     * attached list view read getCount and call getView again. Because mList is the constructor's
     * list object, the caller's list ends up holding the same items. For example, 3 rows followed
     * by setListData with 5 items gives getCount 5 on the next layout.
     */
    public void setListData(List<CashierCashReportInfo> datas) {
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count equals the current list size. An empty list gives zero rows, and getView
        // is not called at all.
        return mList.size();
    }

    @Override
    public CashierCashReportInfo getItem(int i) {
        // i comes from the list view and lies in 0 to getCount()-1. The list must only change
        // through setListData, or with a notify afterwards, so that positions stay in range for
        // List.get.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not follow items. An item that moves to another
        // index after setListData gets a new id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // view is null when the list view has no row to recycle; the layout is then inflated and a
        // new holder stored in its tag. Otherwise the tag holds the holder created for that view
        // earlier. The cast relies on every view this adapter returns carrying a ViewHolder tag.
        ViewHolder viewHolder;
        if (view == null){
            // Inflated with BaseActivity.context and no parent view, so the root of
            // item_cash_report gets no layout params from the inflation.
            view = View.inflate(BaseActivity.context, R.layout.item_cash_report, null);
            // The holder's constructor runs ButterKnife.bind, which fills every field before
            // setTag stores the holder on the view.
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The date and reporter name are written for every item with no empty check, unlike the
        // sub-rows handled in checkStringisEmpty.
        CashierCashReportInfo item = getItem(i);
        viewHolder.tvTime.setText(item.getReportDate());
        viewHolder.tvUsename.setText(item.getReporterName());

        // All remaining row content is set here. It has to run on every call, recycled views
        // included, because each call overwrites the text and visibility left by the previous
        // item.
        checkStringisEmpty(viewHolder, item);
        return view;
    }

    /**
     * 检查是否为空
     *
     * @param vh
     * @param item
     */
    private void checkStringisEmpty(ViewHolder vh, CashierCashReportInfo item) {
        // The four cash slots are shown when ValidateUtil.validateEmpty reports getGateWayNameN as
        // not empty; the slot then receives the name and the formatted getCashNValue. Slot 1
        // writes tvCashName and rlCashNum, while slots 2 to 4 write the TextViews named rl…Name
        // and rl…Num. Each slot depends only on its own name, so slot 3 can show while slot 2 is
        // hidden.
        if (!ValidateUtil.validateEmpty(item.getGateWayName1())) {
            vh.rlCash.setVisibility(View.VISIBLE);
            vh.tvCashName.setText(item.getGateWayName1());
            vh.rlCashNum.setText(NumberUtil.doubleTwoDecimalFormat(item.getCash1Value()));
        } else {
            // Hiding the container is enough. Its TextViews keep the previous item's text, but
            // that text is not drawn, and it is rewritten whenever the slot is shown again.
            vh.rlCash.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(item.getGateWayName2())) {
            vh.rlRmb.setVisibility(View.VISIBLE);
            vh.rlRmbName.setText(item.getGateWayName2());
            vh.rlRmbNum.setText(NumberUtil.doubleTwoDecimalFormat(item.getCash2Value()));
        } else {
            vh.rlRmb.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(item.getGateWayName3())) {
            vh.rlDollar.setVisibility(View.VISIBLE);
            vh.rlDollarName.setText(item.getGateWayName3());
            vh.rlDollarNum.setText(NumberUtil.doubleTwoDecimalFormat(item.getCash3Value()));
        } else {
            vh.rlDollar.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(item.getGateWayName4())) {
            vh.rlEuro.setVisibility(View.VISIBLE);
            vh.rlEuroName.setText(item.getGateWayName4());
            vh.rlEuroNum.setText(NumberUtil.doubleTwoDecimalFormat(item.getCash4Value()));
        } else {
            vh.rlEuro.setVisibility(View.GONE);
        }
        // The other total is written for every item with no visibility rule, so it always appears
        // in the row.
        vh.tvOtherValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getOtherValue()));
        // 差异
        if (!ValidateUtil.validateEmpty(item.getRptRemark())) {
            // The remark shows as the localised remark label, then " : ", then the remark. For a
            // remark "till short" the text is that label followed by " : till short". An empty
            // remark hides the view.
            vh.tvRemarks.setVisibility(View.VISIBLE);
            vh.tvRemarks.setText(BaseActivity.context.getString(R.string.remark) + " : " + item.getRptRemark());
        } else {
            vh.tvRemarks.setVisibility(View.GONE);
        }

        // Difference slots 1 to 4 depend only on their own value, not on whether the matching cash
        // slot above is shown. Any non-zero value, positive or negative, shows the slot: -2.5 is
        // shown formatted and tinted, while 0 gives GONE. doubleValue is called directly, so these
        // getters have to return non-null objects.
        if (item.getDiffCash1Value().doubleValue() != 0) {
            vh.tvDiffCash1Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffCash1Value()));
            vh.rlDiffCash1Value.setVisibility(View.VISIBLE);
            // Color.argb(20, 237, 27, 35) is a strong red at alpha 20 out of 255, about 8%
            // opacity, so the slot gets a faint red wash behind its text. The same four numbers
            // are repeated in every tinted branch below, so changing the tint means editing each
            // copy.
            int red = 237;
            int green = 27;
            int blue = 35;
            int alpha = 20;
            vh.rlDiffCash1Value.setBackgroundColor(Color.argb(alpha, red, green, blue));
        } else {
            // The background set when the slot was last shown stays on the hidden view. It is set
            // again the next time the slot is shown, so the result does not depend on it.
            vh.rlDiffCash1Value.setVisibility(View.GONE);
        }
        if (item.getDiffCash2Value().doubleValue() != 0) {
            vh.tvDiffCash2Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffCash2Value()));
            vh.rlDiffCash2Value.setVisibility(View.VISIBLE);
            int red = 237;
            int green = 27;
            int blue = 35;
            int alpha = 20;
            vh.rlDiffCash2Value.setBackgroundColor(Color.argb(alpha, red, green, blue));
        } else {
            vh.rlDiffCash2Value.setVisibility(View.GONE);
        }
        if (item.getDiffCash3Value().doubleValue() != 0) {
            vh.tvDiffCash3Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffCash3Value()));
            int red = 237;
            int green = 27;
            int blue = 35;
            int alpha = 20;
            // In slot 3 the background is set before the view becomes visible, in the opposite
            // order to slots 1, 2 and 4. The visible result is the same.
            vh.rlDiffCash3Value.setBackgroundColor(Color.argb(alpha, red, green, blue));
            vh.rlDiffCash3Value.setVisibility(View.VISIBLE);
        } else {
            vh.rlDiffCash3Value.setVisibility(View.GONE);
        }
        if (item.getDiffCash4Value().doubleValue() != 0) {
            vh.tvDiffCash4Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffCash4Value()));
            vh.rlDiffCash4Value.setVisibility(View.VISIBLE);
            int red = 237;
            int green = 27;
            int blue = 35;
            int alpha = 20;
            vh.rlDiffCash4Value.setBackgroundColor(Color.argb(alpha, red, green, blue));
        } else {
            vh.rlDiffCash4Value.setVisibility(View.GONE);
        }
        // 其它

        if (item.getOther1Value().doubleValue() == 0 && item.getDiffOther1Value().doubleValue() == 0) {
            // Other-payment slot 1 is hidden only when both its amount and its difference are
            // zero, and its difference row is hidden with it. Otherwise the name and amount show
            // even when the amount is zero. Amount 0 with difference 3.5 shows the name, a
            // formatted 0 and a tinted difference row; amount 12 with difference 0 shows the slot
            // and hides the difference row.
            vh.rlOtherPayName1.setVisibility(View.GONE);
            vh.rlDiffOther1.setVisibility(View.GONE);
        }else{
            // VISIBLE is set explicitly because a recycled view may still carry the GONE left by
            // an earlier item.
            vh.rlOtherPayName1.setVisibility(View.VISIBLE);
            vh.tvOtherPayName1.setText(item.getOtherPayName1());
            vh.tvOther1Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther1Value()));

            // Once the slot is shown, this nested test toggles the difference row on its own,
            // showing it only for a non-zero difference.
            if(item.getDiffOther1Value().doubleValue() != 0){
                vh.rlDiffOther1.setVisibility(View.VISIBLE);
                vh.tvDiffOther1Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther1Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther1.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther1.setVisibility(View.GONE);
            }
        }

        // Slots 2 to 10 repeat slot 1's rule, each with its own numbered getters and views. A
        // change to the rule has to be copied into all ten blocks.
        if (item.getOther2Value().doubleValue() == 0 && item.getDiffOther2Value().doubleValue() == 0) {
            vh.rlOtherPayName2.setVisibility(View.GONE);
            vh.rlDiffOther2.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName2.setVisibility(View.VISIBLE);
            vh.tvOtherPayName2.setText(item.getOtherPayName2());
            vh.tvOther2Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther2Value()));
            if(item.getDiffOther2Value().doubleValue() != 0){
                vh.rlDiffOther2.setVisibility(View.VISIBLE);
                vh.tvDiffOther2Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther2Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther2.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther2.setVisibility(View.GONE);
            }

        }

        // Each slot block reads and writes only its own numbered getters and views, so a mix-up in
        // one digit affects a single slot and leaves the others correct.
        if (item.getOther3Value().doubleValue() == 0 && item.getDiffOther3Value().doubleValue() == 0) {
            vh.rlOtherPayName3.setVisibility(View.GONE);
            vh.rlDiffOther3.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName3.setVisibility(View.VISIBLE);
            vh.tvOtherPayName3.setText(item.getOtherPayName3());
            vh.tvOther3Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther3Value()));
            if(item.getDiffOther3Value().doubleValue() != 0){
                vh.rlDiffOther3.setVisibility(View.VISIBLE);
                vh.tvDiffOther3Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther3Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther3.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther3.setVisibility(View.GONE);
            }
        }
        if (item.getOther4Value().doubleValue() == 0 && item.getDiffOther4Value().doubleValue() == 0) {
            vh.rlOtherPayName4.setVisibility(View.GONE);
            vh.rlDiffOther4.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName4.setVisibility(View.VISIBLE);
            vh.tvOtherPayName4.setText(item.getOtherPayName4());
            vh.tvOther4Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther4Value()));
            if(item.getDiffOther4Value().doubleValue() != 0){
                vh.rlDiffOther4.setVisibility(View.VISIBLE);
                vh.tvDiffOther4Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther4Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther4.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther4.setVisibility(View.GONE);
            }
        }
        if (item.getOther5Value().doubleValue() == 0 && item.getDiffOther5Value().doubleValue() == 0) {
            vh.rlOtherPayName5.setVisibility(View.GONE);
            vh.rlDiffOther5.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName5.setVisibility(View.VISIBLE);
            vh.tvOtherPayName5.setText(item.getOtherPayName5());
            vh.tvOther5Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther5Value()));
            if(item.getDiffOther5Value().doubleValue() != 0){
                vh.rlDiffOther5.setVisibility(View.VISIBLE);
                vh.tvDiffOther5Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther5Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther5.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther5.setVisibility(View.GONE);
            }
        }
        // Two getters are read twice in each block, once in the outer test and once in the nested
        // one. Both reads have to give the same value for the slot and its difference row to
        // agree.
        if (item.getOther6Value().doubleValue() == 0 && item.getDiffOther6Value().doubleValue() == 0) {
            vh.rlOtherPayName6.setVisibility(View.GONE);
            vh.rlDiffOther6.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName6.setVisibility(View.VISIBLE);
            vh.tvOtherPayName6.setText(item.getOtherPayName6());
            vh.tvOther6Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther6Value()));
            if(item.getDiffOther6Value().doubleValue() != 0){
                vh.rlDiffOther6.setVisibility(View.VISIBLE);
                vh.tvDiffOther6Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther6Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther6.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther6.setVisibility(View.GONE);
            }
        }
        if (item.getOther7Value().doubleValue() == 0 && item.getDiffOther7Value().doubleValue() == 0) {
            vh.rlOtherPayName7.setVisibility(View.GONE);
            vh.rlDiffOther7.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName7.setVisibility(View.VISIBLE);
            vh.tvOtherPayName7.setText(item.getOtherPayName7());
            vh.tvOther7Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther7Value()));
            if(item.getDiffOther7Value().doubleValue() != 0){
                vh.rlDiffOther7.setVisibility(View.VISIBLE);
                vh.tvDiffOther7Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther7Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther7.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther7.setVisibility(View.GONE);
            }
        }
        if (item.getOther8Value().doubleValue() == 0 && item.getDiffOther8Value().doubleValue() == 0) {
            vh.rlOtherPayName8.setVisibility(View.GONE);
            vh.rlDiffOther8.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName8.setVisibility(View.VISIBLE);
            vh.tvOtherPayName8.setText(item.getOtherPayName8());
            vh.tvOther8Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther8Value()));
            if(item.getDiffOther8Value().doubleValue() != 0){
                vh.rlDiffOther8.setVisibility(View.VISIBLE);
                vh.tvDiffOther8Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther8Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther8.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther8.setVisibility(View.GONE);
            }
        }
        if (item.getOther9Value().doubleValue() == 0 && item.getDiffOther9Value().doubleValue() == 0) {
            vh.rlOtherPayName9.setVisibility(View.GONE);
            vh.rlDiffOther9.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName9.setVisibility(View.VISIBLE);
            vh.tvOtherPayName9.setText(item.getOtherPayName9());
            vh.tvOther9Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther9Value()));
            if(item.getDiffOther9Value().doubleValue() != 0){
                vh.rlDiffOther9.setVisibility(View.VISIBLE);
                vh.tvDiffOther9Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther9Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther9.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther9.setVisibility(View.GONE);
            }
        }
        // This is the last numbered slot. The holder binds views for ten slots only, so no further
        // numbered amount can appear in a row.
        if (item.getOther10Value().doubleValue() == 0 && item.getDiffOther10Value().doubleValue() == 0) {
            vh.rlOtherPayName10.setVisibility(View.GONE);
            vh.rlDiffOther10.setVisibility(View.GONE);
        }else{
            vh.rlOtherPayName10.setVisibility(View.VISIBLE);
            vh.tvOtherPayName10.setText(item.getOtherPayName10());
            vh.tvOther10Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getOther10Value()));
            if(item.getDiffOther10Value().doubleValue() != 0){
                vh.rlDiffOther10.setVisibility(View.VISIBLE);
                vh.tvDiffOther10Value.setText(NumberUtil.doubleTwoDecimalFormat(item.getDiffOther10Value()));
                int red = 237;
                int green =  27;
                int blue = 35;
                int alpha = 20;
                vh.rlDiffOther10.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }else{
                vh.rlDiffOther10.setVisibility(View.GONE);
            }
        }
        // These five amounts are compared as primitives with > 0, unlike the != 0 tests elsewhere,
        // so a negative value hides the row. A refill card value of -5 gives GONE, whereas -5 from
        // getUnionPayValue below would be shown.
        if (item.getRefillCardValue() > 0) {
            vh.rlRefillCard.setVisibility(View.VISIBLE);
            vh.tvRefillCardValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getRefillCardValue()));
        } else {
            vh.rlRefillCard.setVisibility(View.GONE);
        }
        // The same > 0 rule applies to each of these rows, and nothing else in the row depends on
        // them.
        if (item.getVipCardValue() > 0) {
            vh.rlVipCard.setVisibility(View.VISIBLE);
            vh.tvVipCardValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getVipCardValue()));
        } else {
            vh.rlVipCard.setVisibility(View.GONE);
        }
        if (item.getYpAnyWhereValue() > 0) {
            vh.rlYpAnyWhere.setVisibility(View.VISIBLE);
            vh.tvYpAnyWhereValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getYpAnyWhereValue()));
        } else {
            vh.rlYpAnyWhere.setVisibility(View.GONE);
        }
        if (item.getPwdPayValue() > 0) {
            vh.rlPwdPay.setVisibility(View.VISIBLE);
            vh.tvPwdPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getPwdPayValue()));
        } else {
            vh.rlPwdPay.setVisibility(View.GONE);
        }
        if (item.getGateWayPayValue() > 0) {
            vh.rlGateWayPay.setVisibility(View.VISIBLE);
            vh.tvGateWayPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getGateWayPayValue()));
        } else {
            vh.rlGateWayPay.setVisibility(View.GONE);
        }
        // Coupon follows the numbered-slot rule. It is hidden together with its difference row
        // only when both amounts are zero, and the difference row is then shown only when
        // non-zero. Unlike the other difference rows, rlCouponDiffAmt gets no red tint, so its
        // background is whatever the layout gives it.
        if (item.getCouponValue().doubleValue() == 0 && item.getCouponDiffAmt().doubleValue() == 0) {
            vh.rlCoupon.setVisibility(View.GONE);
            vh.rlCouponDiffAmt.setVisibility(View.GONE);
        } else {
            vh.rlCoupon.setVisibility(View.VISIBLE);
            vh.tvCouponValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getCouponValue()));
            if(item.getCouponDiffAmt().doubleValue() != 0){
                vh.rlCouponDiffAmt.setVisibility(View.VISIBLE);
                vh.tvCouponDiffAmtValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getCouponDiffAmt()));
            }else {
                vh.rlCouponDiffAmt.setVisibility(View.GONE);
            }
        }

        // From here, each payment amount has its own row. The row is hidden when the amount is
        // exactly zero and otherwise shows the formatted value, negatives included. doubleValue is
        // called on each getter, so they have to return non-null objects.
        if (item.getUnionPayValue().doubleValue() == 0) {
            vh.rlUnionPay.setVisibility(View.GONE);
        } else {
            vh.rlUnionPay.setVisibility(View.VISIBLE);
            vh.tvUnionPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getUnionPayValue()));
        }
        if (item.getInteUnionPayValue().doubleValue() == 0) {
            vh.rlInteUnionPay.setVisibility(View.GONE);
        } else {
            vh.rlInteUnionPay.setVisibility(View.VISIBLE);
            vh.tvInteUnionPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getInteUnionPayValue()));
        }
        if (item.getPayPalValue().doubleValue() == 0) {
            vh.rlPayPal.setVisibility(View.GONE);
        } else {
            vh.rlPayPal.setVisibility(View.VISIBLE);
            vh.tvPayPalValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getPayPalValue()));
        }
        if (item.getWeChatPayValue().doubleValue() == 0) {
            vh.rlWeChatPay.setVisibility(View.GONE);
        } else {
            vh.rlWeChatPay.setVisibility(View.VISIBLE);
            vh.tvWeChatPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getWeChatPayValue()));
        }
        if (item.getWechatOnlineValue().doubleValue() == 0) {
            vh.rlWechatOnline.setVisibility(View.GONE);
        } else {
            vh.rlWechatOnline.setVisibility(View.VISIBLE);
            vh.tvWechatOnlineValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getWechatOnlineValue()));
        }
        if (item.getAliPayValue().doubleValue() == 0) {
            vh.rlAliPay.setVisibility(View.GONE);
        } else {
            vh.rlAliPay.setVisibility(View.VISIBLE);
            vh.tvAliPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getAliPayValue()));
        }
        if (item.getAliOnlineValue().doubleValue() == 0) {
            vh.rlAliOnline.setVisibility(View.GONE);
        } else {
            vh.rlAliOnline.setVisibility(View.VISIBLE);
            vh.tvAliOnlineValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getAliOnlineValue()));
        }
        if (item.getBocPosValue().doubleValue() == 0) {
            vh.rlBocPos.setVisibility(View.GONE);
        } else {
            vh.rlBocPos.setVisibility(View.VISIBLE);
            vh.tvBocPosValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getBocPosValue()));
        }
        if (item.getBocEcrValue().doubleValue() == 0) {
            vh.rlBocEcr.setVisibility(View.GONE);
        } else {
            vh.rlBocEcr.setVisibility(View.VISIBLE);
            vh.tvBocEcrValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getBocEcrValue()));
        }
        if (item.getTaiFungPayValue().doubleValue() == 0) {
            vh.rlTaiFungPay.setVisibility(View.GONE);
        } else {
            vh.rlTaiFungPay.setVisibility(View.VISIBLE);
            vh.tvTaiFungPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getTaiFungPayValue()));
        }

        // The same zero test is used again. The order of these blocks has no effect, since each
        // touches only its own pair of views.
        if (item.getMacauPassPayValue().doubleValue() == 0) {
            vh.rlMacauPassPay.setVisibility(View.GONE);
        } else {
            vh.rlMacauPassPay.setVisibility(View.VISIBLE);
            vh.tvMacauPassPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getMacauPassPayValue()));
        }
        if (item.getMpayOnlineValue().doubleValue() == 0) {
            vh.rlMpayOnline.setVisibility(View.GONE);
        } else {
            vh.rlMpayOnline.setVisibility(View.VISIBLE);
            vh.tvMpayOnlineValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getMpayOnlineValue()));
        }
        if (item.getMacauPassPosPayValue().doubleValue() == 0) {
            vh.rlMacauPassPosPay.setVisibility(View.GONE);
        } else {
            vh.rlMacauPassPosPay.setVisibility(View.VISIBLE);
            vh.tvMacauPassPosPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getMacauPassPosPayValue()));
        }

        // Each block reads a single getter and updates a single row, so blocks can be added or
        // removed one at a time along with their holder fields and binding lines.
        if (item.getUnionCloudValue().doubleValue() == 0) {
            vh.rlUnionCloud.setVisibility(View.GONE);
        } else {
            vh.rlUnionCloud.setVisibility(View.VISIBLE);
            vh.tvUnionCloudValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getUnionCloudValue()));
        }

        if (item.getUnionCloudScanValue().doubleValue() == 0) {
            vh.rlUnionCloudScan.setVisibility(View.GONE);
        } else {
            vh.rlUnionCloudScan.setVisibility(View.VISIBLE);
            vh.tvUnionCloudScanValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getUnionCloudScanValue()));
        }

        if (item.getBocOnlineValue().doubleValue() == 0) {
            vh.rlBocOnline.setVisibility(View.GONE);
        } else {
            vh.rlBocOnline.setVisibility(View.VISIBLE);
            vh.tvBocOnlineValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getBocOnlineValue()));
        }

        // This is the last toggled row. Removing any of these rows also means removing its fields
        // from ViewHolder and its lines from the binding class, because binding throws for ids
        // missing from the layout.
        if (item.getIcbcPayValue().doubleValue() == 0) {
            vh.rlIcbcPay.setVisibility(View.GONE);
        } else {
            vh.rlIcbcPay.setVisibility(View.VISIBLE);
            vh.tvIcbcPayValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getIcbcPayValue()));
        }

        // The order value is the only amount checked for null. When it is null, the view's text
        // is cleared. This view has no visibility toggle.
        if (item.getOrderValue() != null) {
            // Written last, after all visibility changes, with no zero test, so a zero order value
            // is still displayed.
            vh.tvOrderValue.setText(NumberUtil.doubleTwoDecimalFormat(item.getOrderValue()));
        } else {
            vh.tvOrderValue.setText("");
        }
    }

    /**
     * 复用ListView条目视图的ViewHolder，提升效率
     */
    static class ViewHolder {
        /**
         * Each id is looked up in the row when ButterKnife.bind runs. The fields stay
         * package-private so the binding class in this package can assign them directly.
         */
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_usename)
        TextView tvUsename;
        @BindView(R.id.tv_cashName)
        TextView tvCashName;
        /**
         * Typed TextView despite the rl prefix. checkStringisEmpty calls setText on it and the
         * binding casts it to TextView, so all three places must change together.
         */
        @BindView(R.id.rl_cashNum)
        TextView rlCashNum;
        @BindView(R.id.rl_rmbName)
        TextView rlRmbName;
        @BindView(R.id.rl_rmbNum)
        TextView rlRmbNum;
        @BindView(R.id.rl_dollarName)
        TextView rlDollarName;
        @BindView(R.id.rl_dollarNum)
        TextView rlDollarNum;
        @BindView(R.id.rl_euroName)
        TextView rlEuroName;
        @BindView(R.id.rl_euroNum)
        TextView rlEuroNum;
        /**
         * These containers are toggled as a whole by checkStringisEmpty for cash slots 1 to 4.
         */
        @BindView(R.id.rl_cash)
        RelativeLayout rlCash;
        @BindView(R.id.rl_rmb)
        RelativeLayout rlRmb;
        @BindView(R.id.rl_dollar)
        RelativeLayout rlDollar;
        @BindView(R.id.rl_euro)
        RelativeLayout rlEuro;
        @BindView(R.id.tv_remarks)
        TextView tvRemarks;
        /**
         * There is no container field for this view, so it always shows.
         */
        @BindView(R.id.tv_otherValue)
        TextView tvOtherValue;
        @BindView(R.id.tv_diffCash1Value)
        TextView tvDiffCash1Value;
        @BindView(R.id.tv_diffCash2Value)
        TextView tvDiffCash2Value;
        @BindView(R.id.tv_diffCash3Value)
        TextView tvDiffCash3Value;
        @BindView(R.id.tv_diffCash4Value)
        TextView tvDiffCash4Value;
        /**
         * These are the containers for difference slots 1 to 4, hidden when the value is zero and
         * otherwise tinted red.
         */
        @BindView(R.id.rl_diffCash1Value)
        RelativeLayout rlDiffCash1Value;
        @BindView(R.id.rl_diffCash2Value)
        RelativeLayout rlDiffCash2Value;
        @BindView(R.id.rl_diffCash3Value)
        RelativeLayout rlDiffCash3Value;
        @BindView(R.id.rl_diffCash4Value)
        RelativeLayout rlDiffCash4Value;
        /**
         * Each numbered slot has three views: name, amount and container. Slots 1 to 10 are
         * declared in the same pattern.
         */
        @BindView(R.id.tv_otherPayName1)
        TextView tvOtherPayName1;
        @BindView(R.id.tv_other1Value)
        TextView tvOther1Value;
        @BindView(R.id.rl_otherPayName1)
        RelativeLayout rlOtherPayName1;
        @BindView(R.id.tv_otherPayName2)
        TextView tvOtherPayName2;
        @BindView(R.id.tv_other2Value)
        TextView tvOther2Value;
        @BindView(R.id.rl_otherPayName2)
        RelativeLayout rlOtherPayName2;
        @BindView(R.id.tv_otherPayName3)
        TextView tvOtherPayName3;
        @BindView(R.id.tv_other3Value)
        TextView tvOther3Value;
        @BindView(R.id.rl_otherPayName3)
        RelativeLayout rlOtherPayName3;
        @BindView(R.id.tv_otherPayName4)
        TextView tvOtherPayName4;
        @BindView(R.id.tv_other4Value)
        TextView tvOther4Value;
        @BindView(R.id.rl_otherPayName4)
        RelativeLayout rlOtherPayName4;
        @BindView(R.id.tv_otherPayName5)
        TextView tvOtherPayName5;
        @BindView(R.id.tv_other5Value)
        TextView tvOther5Value;
        @BindView(R.id.rl_otherPayName5)
        RelativeLayout rlOtherPayName5;
        @BindView(R.id.tv_otherPayName6)
        TextView tvOtherPayName6;
        @BindView(R.id.tv_other6Value)
        TextView tvOther6Value;
        @BindView(R.id.rl_otherPayName6)
        RelativeLayout rlOtherPayName6;
        @BindView(R.id.tv_otherPayName7)
        TextView tvOtherPayName7;
        @BindView(R.id.tv_other7Value)
        TextView tvOther7Value;
        @BindView(R.id.rl_otherPayName7)
        RelativeLayout rlOtherPayName7;
        @BindView(R.id.tv_otherPayName8)
        TextView tvOtherPayName8;
        @BindView(R.id.tv_other8Value)
        TextView tvOther8Value;
        @BindView(R.id.rl_otherPayName8)
        RelativeLayout rlOtherPayName8;
        @BindView(R.id.tv_otherPayName9)
        TextView tvOtherPayName9;
        @BindView(R.id.tv_other9Value)
        TextView tvOther9Value;
        @BindView(R.id.rl_otherPayName9)
        RelativeLayout rlOtherPayName9;
        @BindView(R.id.tv_otherPayName10)
        TextView tvOtherPayName10;
        @BindView(R.id.tv_other10Value)
        TextView tvOther10Value;
        @BindView(R.id.rl_otherPayName10)
        RelativeLayout rlOtherPayName10;
        /**
         * These rows hold the five amounts that are tested with > 0 rather than != 0.
         */
        @BindView(R.id.tv_refillCardValue)
        TextView tvRefillCardValue;
        @BindView(R.id.rl_refillCard)
        RelativeLayout rlRefillCard;
        @BindView(R.id.tv_vipCardValue)
        TextView tvVipCardValue;
        @BindView(R.id.rl_vipCard)
        RelativeLayout rlVipCard;
        @BindView(R.id.tv_ypAnyWhereValue)
        TextView tvYpAnyWhereValue;
        @BindView(R.id.rl_ypAnyWhere)
        RelativeLayout rlYpAnyWhere;
        @BindView(R.id.tv_pwdPayValue)
        TextView tvPwdPayValue;
        @BindView(R.id.rl_pwdPay)
        RelativeLayout rlPwdPay;
        @BindView(R.id.tv_gateWayPayValue)
        TextView tvGateWayPayValue;
        @BindView(R.id.rl_gateWayPay)
        RelativeLayout rlGateWayPay;
        @BindView(R.id.tv_couponValue)
        TextView tvCouponValue;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;
        /**
         * Written on every bind, with empty text when the order value is null.
         */
        @BindView(R.id.tv_orderValue)
        TextView tvOrderValue;
        /**
         * These are the difference rows for slots 1 to 10. Each is hidden whenever its slot is
         * hidden.
         */
        @BindView(R.id.rl_diffOther1)
        RelativeLayout rlDiffOther1;
        @BindView(R.id.tv_diffOther1Value)
        TextView tvDiffOther1Value;
        @BindView(R.id.rl_diffOther2)
        RelativeLayout rlDiffOther2;
        @BindView(R.id.tv_diffOther2Value)
        TextView tvDiffOther2Value;
        @BindView(R.id.rl_diffOther3)
        RelativeLayout rlDiffOther3;
        @BindView(R.id.tv_diffOther3Value)
        TextView tvDiffOther3Value;
        @BindView(R.id.rl_diffOther4)
        RelativeLayout rlDiffOther4;
        @BindView(R.id.tv_diffOther4Value)
        TextView tvDiffOther4Value;
        @BindView(R.id.rl_diffOther5)
        RelativeLayout rlDiffOther5;
        @BindView(R.id.tv_diffOther5Value)
        TextView tvDiffOther5Value;
        @BindView(R.id.rl_diffOther6)
        RelativeLayout rlDiffOther6;
        @BindView(R.id.tv_diffOther6Value)
        TextView tvDiffOther6Value;
        @BindView(R.id.rl_diffOther7)
        RelativeLayout rlDiffOther7;
        @BindView(R.id.tv_diffOther7Value)
        TextView tvDiffOther7Value;
        @BindView(R.id.rl_diffOther8)
        RelativeLayout rlDiffOther8;
        @BindView(R.id.tv_diffOther8Value)
        TextView tvDiffOther8Value;
        @BindView(R.id.rl_diffOther9)
        RelativeLayout rlDiffOther9;
        @BindView(R.id.tv_diffOther9Value)
        TextView tvDiffOther9Value;
        @BindView(R.id.rl_diffOther10)
        RelativeLayout rlDiffOther10;
        @BindView(R.id.tv_diffOther10Value)
        TextView tvDiffOther10Value;
        /**
         * This is the coupon difference row, the only difference row that is left untinted.
         */
        @BindView(R.id.tv_couponDiffAmtValue)
        TextView tvCouponDiffAmtValue;
        @BindView(R.id.rl_couponDiffAmt)
        RelativeLayout rlCouponDiffAmt;
        /**
         * Single-amount rows run from here to the end of the holder, each toggled by a != 0 test.
         */
        @BindView(R.id.tv_unionPayValue)
        TextView tvUnionPayValue;
        @BindView(R.id.rl_unionPay)
        RelativeLayout rlUnionPay;
        @BindView(R.id.tv_inteUnionPayValue)
        TextView tvInteUnionPayValue;
        @BindView(R.id.rl_inteUnionPay)
        RelativeLayout rlInteUnionPay;
        @BindView(R.id.tv_payPalValue)
        TextView tvPayPalValue;
        @BindView(R.id.rl_payPal)
        RelativeLayout rlPayPal;
        @BindView(R.id.tv_weChatPayValue)
        TextView tvWeChatPayValue;
        @BindView(R.id.rl_weChatPay)
        RelativeLayout rlWeChatPay;
        @BindView(R.id.tv_wechatOnlineValue)
        TextView tvWechatOnlineValue;
        @BindView(R.id.rl_wechatOnline)
        RelativeLayout rlWechatOnline;
        @BindView(R.id.tv_aliPayValue)
        TextView tvAliPayValue;
        @BindView(R.id.rl_aliPay)
        RelativeLayout rlAliPay;
        @BindView(R.id.tv_aliOnlineValue)
        TextView tvAliOnlineValue;
        @BindView(R.id.rl_aliOnline)
        RelativeLayout rlAliOnline;
        @BindView(R.id.tv_bocPosValue)
        TextView tvBocPosValue;
        @BindView(R.id.rl_bocPos)
        RelativeLayout rlBocPos;
        @BindView(R.id.tv_bocEcrValue)
        TextView tvBocEcrValue;
        @BindView(R.id.rl_bocEcr)
        RelativeLayout rlBocEcr;
        @BindView(R.id.tv_taiFungPayValue)
        TextView tvTaiFungPayValue;
        @BindView(R.id.rl_taiFungPay)
        RelativeLayout rlTaiFungPay;
        @BindView(R.id.tv_macauPassPayValue)
        TextView tvMacauPassPayValue;
        @BindView(R.id.rl_macauPassPay)
        RelativeLayout rlMacauPassPay;
        @BindView(R.id.tv_mpayOnlineValue)
        TextView tvMpayOnlineValue;
        @BindView(R.id.rl_mpayOnline)
        RelativeLayout rlMpayOnline;
        @BindView(R.id.tv_macauPassPosPayValue)
        TextView tvMacauPassPosPayValue;
        @BindView(R.id.rl_macauPassPosPay)
        RelativeLayout rlMacauPassPosPay;

        @BindView(R.id.tv_unionCloudValue)
        TextView tvUnionCloudValue;
        @BindView(R.id.rl_unionCloud)
        RelativeLayout rlUnionCloud;

        @BindView(R.id.tv_unionCloudScanValue)
        TextView tvUnionCloudScanValue;
        @BindView(R.id.rl_unionCloudScan)
        RelativeLayout rlUnionCloudScan;

        @BindView(R.id.tv_bocOnlineValue)
        TextView tvBocOnlineValue;
        @BindView(R.id.rl_bocOnline)
        RelativeLayout rlBocOnline;

        @BindView(R.id.tv_icbcPayValue)
        TextView tvIcbcPayValue;
        @BindView(R.id.rl_icbcPay)
        RelativeLayout rlIcbcPay;

        /**
         * Called only from getView, right after a fresh inflation. ButterKnife.bind finds the
         * binding class by this class's name and runs its constructor, which fills every field
         * above or throws if an id is missing from the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

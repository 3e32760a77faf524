/*
 * Fills a list with discount promotion rows and lets the caller collapse the list to its first
 * entry or expand it to all entries. getView renders from vipPromProduces. The three-argument
 * constructor keeps the full set in mList, and each setDisplayMoreData call rebuilds
 * vipPromProduces from it and notifies the list. Tapping a row opens VoucherDetailsActivity with
 * that row's promotion and the merchant list.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.MerchantInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.ui.VoucherDetailsActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscountAdapter extends BaseAdapter {

    /**
     * Full promotion list from the three-argument constructor; every setDisplayMoreData call
     * copies from it.
     */
    private List<VipPromProduceInfo> mList = new ArrayList<>();
    /**
     * List actually shown; getCount, getItem and getView read only this one.
     */
    private List<VipPromProduceInfo> vipPromProduces = new ArrayList<>();
    /**
     * True when the list is collapsed to one row, meaning the next toggle expands it.
     */
    private boolean isDisplayMoreData = false;
    private List<MerchantInfo> mertInfos = new ArrayList<>();

    public DiscountAdapter(List<VipPromProduceInfo> vipPromProduces) {
        this.vipPromProduces = vipPromProduces;
    }

    /**
     * isTrue selects the starting state: true shows every entry, false only the first.
     */
    public DiscountAdapter(MerchantInfo[] mertInfos, List<VipPromProduceInfo> vipPromProduces, boolean isTrue) {
        this.mList = vipPromProduces;
        this.mertInfos = Arrays.asList(mertInfos);
        setDisplayMoreData(isTrue);
    }

    @Override
    public int getCount() {

        // Both branches give the size, so an empty list yields 0 rows.
        return vipPromProduces.size() == 0 ? 0 : vipPromProduces.size();
    }

    @Override
    public Object getItem(int position) {

        return vipPromProduces.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag only once; recycled rows reuse
        // the holder from the tag.
        if (convertView == null) {

            convertView = View.inflate(BaseActivity.context, R.layout.item_discount, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        final VipPromProduceInfo promInfo = (VipPromProduceInfo) getItem(position);

        // Coupon type "2" shows the currency and price block instead of the logo. Both branches
        // set both visibilities, so a recycled row never keeps the other type's layout.
        if ("2".equals(promInfo.getCouponType())) {
            holder.cashVoucher.setVisibility(View.VISIBLE);
            holder.ivProdLogo.setVisibility(View.GONE);
            holder.tvCurCode.setText(promInfo.getCurCode());
            // Cleared first so an empty market price leaves the field blank instead of showing the
            // previous row's value.
            holder.cashPrice.setText("");
            if (!ValidateUtil.validateEmpty(promInfo.getMarketPrice())) {
                String yuanPrice = YpNumberUtil.conversionKBynumber(promInfo.getMarketPrice());
                holder.cashPrice.setText(yuanPrice);
            }
        } else {
            holder.ivProdLogo.setVisibility(View.VISIBLE);
            holder.cashVoucher.setVisibility(View.GONE);
            if (!ValidateUtil.validateEmpty(promInfo.getImgUrl()))
                ImageLoader.getInstance().displayImage(promInfo.getImgUrl(), holder.ivProdLogo, ImageOptionsUtil.getUserLogoImageOptions());
        }

        holder.tvPrice.setText(promInfo.getCurCode() + " " + promInfo.getProdPrice());
        holder.tvEndDate.setText(promInfo.getDateFr() + " - " + promInfo.getDateEd());
        holder.tvSold.setText(BaseActivity.context.getString(R.string.new_order_salecount) + promInfo.getSaleQty() + "");
        holder.tvPromName.setText(promInfo.getProdName());

        // The listener is replaced on each bind so the captured promInfo always matches the row
        // now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BaseActivity.context, VoucherDetailsActivity.class);
                intent.putExtra("voucherInfo", promInfo);
                intent.putExtra("merchantInfos", (Serializable) mertInfos);
                BaseActivity.context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Toggles between the two states and returns the new flag, where true means one row is now
     * shown. Starting expanded, a call shows mList.get(0) and returns true; the next call restores
     * all of mList and returns false.
     */
    public boolean setDisplayMoreData() {

        vipPromProduces.clear();
        if (isDisplayMoreData) {
            vipPromProduces.addAll(mList);
            isDisplayMoreData = false;
        } else {
            // Reads the first element, so mList must hold at least one entry whenever this branch
            // runs.
            vipPromProduces.add(mList.get(0));
            isDisplayMoreData = true;
        }

        notifyDataSetChanged();
        return isDisplayMoreData;
    }

    /**
     * Sets the state directly. The flag ends as the opposite of the argument, so a later
     * no-argument call flips back.
     */
    public void setDisplayMoreData(boolean isDisplayMoreData) {

        vipPromProduces.clear();
        if (isDisplayMoreData) {
            vipPromProduces.addAll(mList);
            this.isDisplayMoreData = false;
        } else {
            vipPromProduces.add(mList.get(0));
            this.isDisplayMoreData = true;
        }

        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.iv_prodLogo)
        ImageView ivProdLogo;
        @BindView(R.id.tv_promName)
        TextView tvPromName;
        @BindView(R.id.tv_endDate)
        TextView tvEndDate;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.cash_voucher)
        LinearLayout cashVoucher;
        @BindView(R.id.tv_curCode)
        TextView tvCurCode;
        @BindView(R.id.cash_price)
        TextView cashPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

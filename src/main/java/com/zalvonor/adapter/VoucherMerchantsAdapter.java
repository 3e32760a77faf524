/*
 * Supplies rows for a list of merchants: name, optional opening time, address, distance and a
 * phone icon. Rows are reused through a ViewHolder kept in the view's tag and filled by
 * ButterKnife. Tapping the phone icon opens the dialer with the merchant's number.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.MerchantInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class VoucherMerchantsAdapter extends BaseAdapter{

    private List<MerchantInfo> merchantInfos;

    public VoucherMerchantsAdapter(List<MerchantInfo> merchantInfos) {
        this.merchantInfos = merchantInfos;
    }

    @Override
    public int getCount() {
        // Returns the list size, so an empty list gives 0.
        return merchantInfos.size() == 0 ? 0 : merchantInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return merchantInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MerchantInfo optionInfo = merchantInfos.get(position);
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder is
        // read back from the tag set here.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_voucher_merchant, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvMerchantName.setText(optionInfo.getMertName());
        // When ValidateUtil.validateEmpty reports the opening time empty, the whole llOptTm row is
        // hidden rather than showing blank text.
        if (ValidateUtil.validateEmpty(optionInfo.getOptTm())) {
            viewHolder.llOptTm.setVisibility(View.GONE);
        } else {
            viewHolder.tvOptTm.setText(optionInfo.getOptTm());
            viewHolder.llOptTm.setVisibility(View.VISIBLE);
        }
        viewHolder.tvMertAddress.setText(optionInfo.getMertAddress());
        // PromotionBusiness computes the distance from the merchant's longitude and latitude, in
        // that order. gitDriverKilometre then turns that Double into the text shown.
        Double distance = PromotionBusiness.shareInstance().calDistance(optionInfo.getLongitude(), optionInfo
                .getLatitude());
        String resultDistance = PromotionBusiness.shareInstance().gitDriverKilometre(distance);
        viewHolder.tvDistance.setText(resultDistance);

        // The listener is replaced on every bind so a recycled row dials the merchant now in it.
        viewHolder.ivTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a phone number the tap does nothing.
                if(!ValidateUtil.validateEmpty(optionInfo.getMertTel())){
                    callMerchant(optionInfo.getMertTel());
                }
            }
        });
        return convertView;
    }

    private void callMerchant(String mertTel){
        // ACTION_DIAL opens the dialer with "tel:" plus the number filled in and places no call by
        // itself.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mertTel));
        BaseActivity.context.startActivity(dialIntent);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_merchantName)
        TextView tvMerchantName;
        @BindView(R.id.tv_optTm)
        TextView tvOptTm;
        @BindView(R.id.tv_mertAddress)
        TextView tvMertAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.iv_tel)
        ImageView ivTel;
        @BindView(R.id.ll_optTm)
        LinearLayout llOptTm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

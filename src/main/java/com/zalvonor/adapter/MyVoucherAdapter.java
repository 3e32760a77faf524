/*
 * Lists merchants with their vouchers in a RecyclerView and appends one footer row after the last
 * merchant. getItemCount adds one slot to a non-empty list, and getItemViewType marks that last
 * slot as the footer. onCreateViewHolder then inflates the matching layout. onBindViewHolder fills
 * merchant rows with a name, a logo and a nested voucher list built by DiscountVoucherAdapter.
 * Tapping a row's shop area fetches that merchant's promotion and opens MechantDetailActivity with
 * it.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.VipPromOrderMertInfo;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 列表末尾附带一个footer
 * */

public class MyVoucherAdapter extends RecyclerView.Adapter<MyVoucherAdapter.ViewHolder> {
    private List<VipPromOrderMertInfo> vipPromOrderMertInfos;

    /**
     * Overwritten on every merchant bind, so it holds only the adapter of the most recently bound
     * row.
     */
    private DiscountVoucherAdapter voucherAdapter;
    /**
     * Passed unchanged to each DiscountVoucherAdapter.
     */
    private String searchType;


    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_FOOTER = 1;

    public MyVoucherAdapter(List<VipPromOrderMertInfo> vipPromOrderMertInfos, String searchType) {
        this.vipPromOrderMertInfos = vipPromOrderMertInfos;
        this.searchType = searchType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // FooterHolder extends ViewHolder, so both row types fit the adapter's single holder type;
        // onBindViewHolder tells them apart with instanceof.
        if(viewType==TYPE_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voucher_footer,parent,false);
            return new FooterHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vouchers,parent,false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if(holder instanceof FooterHolder) {

            ((FooterHolder)holder).bottomView.setVisibility(View.VISIBLE);
        }else {
            // Only merchant rows reach this branch, so position is always below the list size.
            final VipPromOrderMertInfo vipPromOrderMertInfo = vipPromOrderMertInfos.get(position);
            holder.mertName.setText(vipPromOrderMertInfo.getMemberName());
            // With no logo URL the pending load is cancelled and the image cleared, so a recycled
            // row neither keeps nor later receives the previous merchant's logo.
            if(vipPromOrderMertInfo.getMemberLogo()!=null){
                ImageLoader.getInstance().displayImage(vipPromOrderMertInfo.getMemberLogo(),holder.ivMerchantLogo, ImageOptionsUtil.getCardImageOptions());
            }else {
                ImageLoader.getInstance().cancelDisplayTask(holder.ivMerchantLogo);
                holder.ivMerchantLogo.setImageDrawable(null);
            }

            // Setting a null adapter for a merchant without orders stops a reused row from showing
            // the previous merchant's vouchers. getOrderHeaderInfos must not return null.
            if(vipPromOrderMertInfo.getOrderHeaderInfos().size()>0) {
                voucherAdapter = new DiscountVoucherAdapter(vipPromOrderMertInfo, searchType);
                holder.lvVoucher.setAdapter(voucherAdapter);
            }else {
                holder.lvVoucher.setAdapter(null);
            }

            holder.llDoShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request runs only when ButtonUtil.isFastClick returns true.
                    // Loading.cancel is called from onSuccess after the detail screen is started.
                    if (ButtonUtil.isFastClick()) {
                        Loading.show();
                        PromotionBusiness.shareInstance().getPromotionByMerchant(vipPromOrderMertInfo.getMemberCode(), new SuccessListener<PromotionInfo>() {
                            @Override
                            public void onSuccess(PromotionInfo promotionInfo) {
                                Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                                intent.putExtra("PromotionInfo", promotionInfo);
                                intent.putExtra("hideMertGroup",true);
                                BaseActivity.context.startActivity(intent);
                                Loading.cancel();
                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Example: 3 merchants give 4 items, with positions 0 to 2 as merchants and 3 as the
        // footer. An empty list gives 0, so the footer never appears on its own.
        return vipPromOrderMertInfos.size()==0?0:vipPromOrderMertInfos.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position+1==getItemCount()){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mertName;
        ImageView ivMerchantLogo;
        ListViewForScrollView lvVoucher;
        LinearLayout llDoShop;
        public ViewHolder(View v) {
            super(v);
            mertName = (TextView) v.findViewById(R.id.mert_name);
            ivMerchantLogo = (ImageView) v.findViewById(R.id.iv_merchantLogo);
            lvVoucher = (ListViewForScrollView) v.findViewById(R.id.lv_voucher);
            llDoShop = (LinearLayout) v.findViewById(R.id.ll_doShop);
        }
    }

    public class FooterHolder extends ViewHolder{
        View bottomView;
        public FooterHolder(View v) {
            super(v);
            // The footer also runs the ViewHolder lookups, but only bottomView is used for it, and
            // it is made visible on each bind.
            bottomView = v.findViewById(R.id.tv_bottom);
        }
    }
}

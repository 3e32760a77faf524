/*
 * Shows merchants and their vouchers in a RecyclerView, with one row per MertVipPromProduceInfo
 * and a single footer row after them. Each merchant row takes its name and logo from the first
 * product in that merchant's product array and fills a nested list through a DiscountAdapter. The
 * row also lets the user expand or collapse that list, and isMoreDataMap keeps the state per
 * position so it is restored on rebind. Tapping the shop area fetches the merchant's promotion
 * through PromotionBusiness and opens MechantDetailActivity with it. The footer reads
 * showFooterView only while binding, so callers must notify the adapter after setFooterViewShow.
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
import com.zalvonor.common.wsbean.info.MertVipPromProduceInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference, so the caller's later changes show up after a notify call; getItemCount
     * and onBindViewHolder both read it.
     */
    private List<MertVipPromProduceInfo> mertProdAry;
    /**
     * When true the footer shows loadingMore and hides moreVouchers; when false it does the
     * reverse.
     */
    private boolean showFooterView = false;
    /**
     * Returned by getItemViewType for the last position only; onCreateViewHolder then builds a
     * FooterHolder.
     */
    public static final int TYPE_FOOTER = 1; // 说明是带有Footer的
    public static final int TYPE_NORMAL = 2;

    /*记录是否展开或收起更多内容*/
    private Map<Integer, Boolean> isMoreDataMap = new HashMap<>();

    public VoucherAdapter(List<MertVipPromProduceInfo> mertProdAry) {
        this.mertProdAry = mertProdAry;
    }

    /**
     * Only stores the flag; nothing redraws until the footer is bound again.
     */
    public void setFooterViewShow(boolean showFooterView) {
        this.showFooterView = showFooterView;
    }

    /**
     * FooterHolder extends ViewHolder, so both layouts fit the adapter's single holder type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_FOOTER) {
            //最后一个item设置为FooterView
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voucher_footer, parent, false);
            return new FooterHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 3 merchants getItemCount is 4, so position
        // 3 is TYPE_FOOTER and positions 0 to 2 are TYPE_NORMAL.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Only TYPE_FOOTER creates a FooterHolder, so this test matches the footer position.
        if (holder instanceof FooterHolder) {
            if (showFooterView) {
                ((FooterHolder) holder).loadingMore.setVisibility(View.VISIBLE);
                ((FooterHolder) holder).moreVouchers.setVisibility(View.GONE);
            } else {
                ((FooterHolder) holder).moreVouchers.setVisibility(View.VISIBLE);
                ((FooterHolder) holder).loadingMore.setVisibility(View.GONE);
            }
        } else {
            // Here position is below the list size, because the only position equal to the size is
            // the footer.
            MertVipPromProduceInfo mertVipPromProduceInfo = mertProdAry.get(position);
            // A merchant with no products keeps this empty object, so the name and logo come from
            // its default getters.
            VipPromProduceInfo vipPromProduceInfo = new VipPromProduceInfo();
            if (mertVipPromProduceInfo.getProdAry().length > 0) {//两级：外层是商户，内层是该商户的红包。即使没数据也需要把商户名传回去。
                vipPromProduceInfo = mertVipPromProduceInfo.getProdAry()[0];
            }
            holder.mertName.setText(vipPromProduceInfo.getMtName());
            // Without a logo, any pending load is cancelled and the image cleared, so a recycled
            // view neither keeps nor later receives another merchant's logo.
            if (vipPromProduceInfo.getMtLogo() != null) {
                ImageLoader.getInstance().displayImage(vipPromProduceInfo.getMtLogo(), holder.ivMerchantLogo, ImageOptionsUtil.getCardImageOptions());
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.ivMerchantLogo);
                holder.ivMerchantLogo.setImageDrawable(null);
            }

            // A position absent from the map counts as collapsed.
            boolean isMoreData = false;
            if (isMoreDataMap != null && isMoreDataMap.size() > 0) {
                for (Map.Entry<Integer, Boolean> entry : isMoreDataMap.entrySet()) {
                    if (position == entry.getKey()) {
                        isMoreData = entry.getValue();
                        break;
                    }
                }
            }
            if (isMoreData) {
                holder.ivMore.setBackgroundResource(R.drawable.arrow_up);
                holder.tvMore.setText(BaseActivity.context.getString(R.string.pull_up));
            } else {
                holder.ivMore.setBackgroundResource(R.drawable.arrow_down);
                holder.tvMore.setText(BaseActivity.context.getString(R.string.more));
            }
            DiscountAdapter finalDiscountAdapter = null;
            // A new DiscountAdapter is built on every bind and starts in the stored expanded
            // state.
            if (mertVipPromProduceInfo.getProdAry().length > 0) {
                DiscountAdapter discountAdapter = new DiscountAdapter(mertVipPromProduceInfo.getMertInfos(), Arrays.asList(mertVipPromProduceInfo.getProdAry()), isMoreData);
                holder.lvVoucher.setAdapter(discountAdapter);
                finalDiscountAdapter = discountAdapter;
            }
            DiscountAdapter finalDiscountAdapter1 = finalDiscountAdapter;
            holder.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A merchant with no products has no nested adapter, so the tap does nothing.
                    if (finalDiscountAdapter1 == null) {
                        return;
                    }
                    // The code stores the negation of the returned flag. If setDisplayMoreData
                    // returns true, position maps to false and the down arrow with the "more"
                    // label is shown.
                    boolean isExpand = finalDiscountAdapter1.setDisplayMoreData();
                    isMoreDataMap.put(position, !isExpand);
                    if (isExpand) {
                        holder.ivMore.setBackgroundResource(R.drawable.arrow_down);
                        holder.tvMore.setText(BaseActivity.context.getString(R.string.more));
                    } else {
                        holder.ivMore.setBackgroundResource(R.drawable.arrow_up);
                        holder.tvMore.setText(BaseActivity.context.getString(R.string.pull_up));
                    }
                }
            });

            VipPromProduceInfo finalVipPromProduceInfo = vipPromProduceInfo;
            holder.llDoShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request and navigation run only when ButtonUtil.isFastClick returns
                    // true.
                    if (ButtonUtil.isFastClick()) {
                        // The overlay stays up until onSuccess cancels it after starting the
                        // detail screen.
                        Loading.show();
                        PromotionBusiness.shareInstance().getPromotionByMerchant(finalVipPromProduceInfo.getMtCode(),
                                new SuccessListener<PromotionInfo>() {
                                    @Override
                                    public void onSuccess(PromotionInfo promotionInfo) {
                                        Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                                        intent.putExtra("PromotionInfo", promotionInfo);
                                        // The detail screen receives the fetched promotion under
                                        // "PromotionInfo" together with hideMertGroup set to true.
                                        intent.putExtra("hideMertGroup", true);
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
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        // One extra position is added for the footer, but only when merchants exist. An empty list
        // gives 0 and no footer; 5 merchants give 6.
        return mertProdAry.size() == 0 ? 0 : mertProdAry.size() + 1;
    }


    /**
     * FooterHolder also runs this constructor, so these lookups are made against the footer layout
     * as well.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mertName;
        ImageView ivMerchantLogo;
        ListViewForScrollView lvVoucher;
        LinearLayout llMore;
        LinearLayout llDoShop;
        ImageView ivMore;
        TextView tvMore;

        public ViewHolder(View view) {
            super(view);
            mertName = (TextView) view.findViewById(R.id.mert_name);
            ivMerchantLogo = (ImageView) view.findViewById(R.id.iv_merchantLogo);
            lvVoucher = (ListViewForScrollView) view.findViewById(R.id.lv_voucher);
            llMore = (LinearLayout) view.findViewById(R.id.ll_more);
            llDoShop = (LinearLayout) view.findViewById(R.id.ll_doShop);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
        }
    }

    public class FooterHolder extends ViewHolder {

        /**
         * Shown while showFooterView is true.
         */
        View loadingMore;
        View moreVouchers;

        public FooterHolder(View view) {
            super(view);
            loadingMore = view.findViewById(R.id.loadProgressBar);
            moreVouchers = view.findViewById(R.id.more_vouchers);
        }
    }
}

/*
 * Lists merchants as rows of logo, name, opening hours and star rating, and routes a tap to a
 * screen chosen by the page type given at construction. getView binds each row through a cached
 * holder and installs a click listener tied to that row's PromotionInfo. On main and Yo-shop pages
 * a tap also registers two broadcast receivers on the application context, which update that
 * merchant's fans text when a follow or unfollow is reported. The two receiver fields hold the
 * current pair so the next tap can unregister it first.
 */
package com.zalvonor.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.ui.MerchantBranchActivity;
import com.zalvonor.ui.ShopActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MerchantAdapter extends BaseAdapter {
    /**
     * Held by reference and read directly by getCount and getItem, so it must be non-null while
     * the list is shown.
     */
    private List<PromotionInfo> dataList;
    /**
     * Fixed for the adapter's life and decides what a tap opens. A page type other than the three
     * checked in the click listener makes a tap do nothing.
     */
    private MerchantPageTypeEnum pageType;
    /**
     * Together with subLoveReceiver, the pair from the latest tap; both are null before any tap
     * and after unregisterLoveReceivers.
     */
    private BroadcastReceiver addLoveReceiver;
    private BroadcastReceiver subLoveReceiver;

    public MerchantAdapter(List<PromotionInfo> dataList, MerchantPageTypeEnum pageType) {
        this.dataList = dataList;
        this.pageType = pageType;
    }

    /**
     * Swaps in the new list and makes the attached list view rebind every visible row.
     */
    public void upPromotionInfoData(List<PromotionInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PromotionInfo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they shift whenever the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PromotionInfo bean = getItem(position);
        // A new row inflates the layout once and keeps its looked-up views as the tag; a recycled
        // row takes them back from the tag instead of calling findViewById again.
        GoodsViewHolder holder;
        if (convertView == null) {
            // Inflated with the static activity context and no parent view.
            convertView = View.inflate(BaseActivity.context, R.layout.item_merchant, null);
            holder = new GoodsViewHolder();
            holder.mertImg = (CircularImageView) convertView.findViewById(R.id.mert_img);
            holder.mertName = (TextView) convertView.findViewById(R.id.mert_name);
            holder.starLevel = (RatingBar) convertView.findViewById(R.id.star_level);
            holder.tvStar=convertView.findViewById(R.id.tv_star);
            holder.tvTime = convertView.findViewById(R.id.tv_time);


            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // Each field below is set in both branches, so a recycled row never keeps the previous
        // merchant's values.
        holder.mertName.setText(bean.getMertName());
        if (!ValidateUtil.validateEmpty(bean.getOptTm())){
            holder.tvTime.setText(bean.getOptTm());
        }else {
            // A missing opening time falls back to the whole day.
            holder.tvTime.setText("00:00~23:59");
        }

        if(!"".equals(bean.getStarLevel())) {
            // A star level such as "4.5" sets the bar to 4.5 and shows the same text beside it.
            holder.starLevel.setRating(Float.valueOf(bean.getStarLevel()));
            holder.tvStar.setText(bean.getStarLevel());
        } else {
            holder.starLevel.setRating(0f);
            holder.tvStar.setText("");
        }
        // Loads the logo asynchronously into the circular view, using the shared merchant image
        // options.
        ImageLoader.getInstance().displayImage(bean.getLogImgUrl(), holder.mertImg, ImageOptionsUtil.getmertImageOptions());


        // Set again on every bind, so the listener always holds the bean for the row's current
        // position and not the one the view was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageType.equals(MerchantPageTypeEnum.MainPage) || pageType.equals(MerchantPageTypeEnum.YoShopPage)) {
                    // The merchant count arrives as text. For example, "3" opens the branch list
                    // and "1" opens the detail screen directly.
                    if (Integer.parseInt(bean.getMertCount()) > 1) {
                        /** 多個商家 跳轉到商家列表*/
                        Intent intent = new Intent(BaseActivity.context, MerchantBranchActivity.class);
                        // The branch screen gets lowercase "promotionInfo" plus the page type,
                        // while the detail screen below gets "PromotionInfo". Each receiving
                        // screen must read its own key.
                        intent.putExtra("promotionInfo", bean);
                        intent.putExtra("merchantPageTypeEnum", pageType);
                        BaseActivity.context.startActivity(intent);
                    } else {
                        /** 單個商家 直接跳轉商家詳情*/
                        Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                        intent.putExtra("PromotionInfo", bean);
                        BaseActivity.context.startActivity(intent);
                    }
                    // Unregistering before registering keeps at most one pair of receivers,
                    // however many rows are tapped.
                    unregisterLoveReceivers();
                    /** 商家詳情收藏*/
                    CommonApplication.getContextObject().registerReceiver(
                            addLoveReceiver = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    String merchantCode = intent.getStringExtra("merchantCode");
                                    // A receiver is registered on the application context for each
                                    // tap, replacing the previous tap's. The broadcast carries merchantCode and fansTotal, and
                                    // only a matching code updates this bean's fans text and
                                    // redraws the list.
                                    if (bean.getMechantCode().equals(merchantCode)) {
                                        bean.setFansDesc(intent.getStringExtra("fansTotal"));
                                        notifyDataSetChanged();
                                    }
                                }

                            }, new IntentFilter("addMerchantLoveCount"));

                    /** 商家詳情取消收藏*/
                    CommonApplication.getContextObject().registerReceiver(
                            subLoveReceiver = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    String merchantCode = intent.getStringExtra("merchantCode");
                                    // Matches the same way as the follow receiver: on unfollow,
                                    // the broadcast's fansTotal likewise replaces the bean's fans
                                    // text.
                                    if (bean.getMechantCode().equals(merchantCode)) {
                                        bean.setFansDesc(intent.getStringExtra("fansTotal"));
                                        notifyDataSetChanged();
                                    }
                                }

                            }, new IntentFilter("subMerchantLoveCount"));
                } else if(pageType.equals(MerchantPageTypeEnum.InShopPage)) {
                    //跳转到积分店主页
                    Intent intent = new Intent(BaseActivity.context, ShopActivity.class);
                    Bundle bundle = new Bundle();
                    // The shop screen receives the bean as a serializable bundle entry under
                    // "PromotionInfo".
                    bundle.putSerializable("PromotionInfo", bean);
                    intent.putExtras(bundle);
                    BaseActivity.context.startActivity(intent);

                }
            }
        });

        return convertView;
    }


    /**
     * Each field is nulled after unregistering, so a repeated call does nothing. Unregistering a
     * receiver that is no longer registered would throw IllegalArgumentException.
     */
    private void unregisterLoveReceivers() {
        if (addLoveReceiver != null) {
            CommonApplication.getContextObject().unregisterReceiver(addLoveReceiver);
            addLoveReceiver = null;
        }
        if (subLoveReceiver != null) {
            CommonApplication.getContextObject().unregisterReceiver(subLoveReceiver);
            subLoveReceiver = null;
        }
    }

    /**
     * Holds one row's looked-up views and is stored as that row's tag.
     */
    private class GoodsViewHolder {
        CircularImageView mertImg;
        TextView mertName;

        TextView tvTime;//营业时间
        TextView tvStar;//星星数量
        RatingBar starLevel;

    }
}

/*
 * Binds merchant promotion records to list rows showing name, star rating, opening hours and logo,
 * and routes row taps by the page type given at construction. On the main and shop pages a tap
 * opens the branch list when the merchant has more than one store and the merchant detail
 * otherwise. It then registers two broadcast receivers that copy a new fans total into the tapped
 * record and refresh the list. unregisterLoveReceivers drops the previous pair before each new
 * registration, so at most one pair is held. On the in-shop page a tap opens ShopActivity with the
 * record in a bundle.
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

public class TakeAwayAdapter extends BaseAdapter {

    private List<PromotionInfo> dataList;

    private MerchantPageTypeEnum pageType;

    /**
     * The receivers registered by the latest main-page or shop-page tap, or null when none are
     * registered.
     */
    private BroadcastReceiver addLoveReceiver, subLoveReceiver;

    public TakeAwayAdapter(List<PromotionInfo> list, MerchantPageTypeEnum pageType){
        this.dataList = list;
        this.pageType = pageType;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Fetched before the view is set up because the click listener and both receivers capture
        // this record.
        final PromotionInfo bean = getItem(position);

        GoodsViewHolder vh = null;
        // 获取Holder缓存
        if (null == convertView) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_merchant, null);
            vh = new GoodsViewHolder();

            vh.mertImg = (CircularImageView) convertView.findViewById(R.id.mert_img);
            vh.mertName = (TextView) convertView.findViewById(R.id.mert_name);
            vh.starLevel = (RatingBar) convertView.findViewById(R.id.star_level);
            vh.tvStar = (TextView)convertView.findViewById(R.id.tv_star);
            vh.tvTime = (TextView)convertView.findViewById(R.id.tv_time);

            convertView.setTag(vh);
        } else {
            vh = (GoodsViewHolder) convertView.getTag();
        }

        vh.mertName.setText(bean.getMertName());

        // A missing or empty opening time falls back to the full-day range text.
        if(!ValidateUtil.validateEmpty(bean.getOptTm())) {
            vh.tvTime.setText(bean.getOptTm());
        } else {
            vh.tvTime.setText("00:00~23:59");
        }

        // Only an exact empty string gives a zero rating; any other value must parse as a float.
        if (!"".equals(bean.getStarLevel())) {
            vh.starLevel.setRating(Float.valueOf(bean.getStarLevel()));
        } else {
            vh.starLevel.setRating(0);
        }

        ImageLoader.getInstance().displayImage(bean.getImgUrl(), vh.mertImg, ImageOptionsUtil.getmertImageOptions());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseActivity.context.setViewClickAnimation(v);
                if(pageType.equals(MerchantPageTypeEnum.MainPage) || pageType.equals(MerchantPageTypeEnum.YoShopPage)) {
                    //判断是否有联锁店 true 跳转进联锁店列表页面 false 直接跳转进商户详情页面
                    if (Integer.parseInt(bean.getMertCount())>1) {
                        Intent intent = new Intent(BaseActivity.context, MerchantBranchActivity.class);
                        intent.putExtra("promotionInfo", bean);
                        intent.putExtra("merchantPageTypeEnum", pageType);
                        BaseActivity.context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                        intent.putExtra("PromotionInfo", bean);
                        BaseActivity.context.startActivity(intent);                    }

                    // Unregistering first keeps repeated taps from stacking receivers. After each
                    // tap there is exactly one "addMerchantLoveCount" receiver and one
                    // "subMerchantLoveCount" receiver.
                    unregisterLoveReceivers();
                    //添加收藏广播
                    CommonApplication.getContextObject().registerReceiver(addLoveReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            String MerchantCode = intent.getStringExtra("merchantCode");
                            // Broadcasts are matched by merchant code, so only the record captured
                            // by the latest tap is updated before the list is redrawn.
                            if (bean.getMechantCode().equals(MerchantCode)) {
                                bean.setFansDesc(intent.getStringExtra("fansTotal"));
                                notifyDataSetChanged();
                            }
                        }
                    }, new IntentFilter("addMerchantLoveCount"));

                    //取消收藏广播
                    CommonApplication.getContextObject().registerReceiver(subLoveReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            String MerchantCode = intent.getStringExtra("merchantCode");
                            if (bean.getMechantCode().equals(MerchantCode)) {
                                bean.setFansDesc(intent.getStringExtra("fansTotal"));
                                notifyDataSetChanged();
                            }
                        }
                    }, new IntentFilter("subMerchantLoveCount"));
                } else if (pageType.equals(MerchantPageTypeEnum.InShopPage)){
                    Intent intent = new Intent(BaseActivity.context, ShopActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PromotionInfo",bean);
                    intent.putExtras(bundle);
                    BaseActivity.context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Each field is nulled after unregistering, so a later call skips it. Unregistering a receiver
     * that is no longer registered throws IllegalArgumentException.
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

    private class GoodsViewHolder {
        CircularImageView mertImg;
        TextView mertName, tvStar, tvTime;
        RatingBar starLevel;
    }
}

/*
 * Lists promotions with merchant name, fan text, badge labels, star rating and image. What a tap
 * does depends on pageType. On the main or YoShop page it opens MechantDetailActivity and
 * registers a pair of receivers that update the tapped row's fan text. On the in-shop page it
 * opens ShopActivity. upWebShopData swaps in a new list and redraws.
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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.ui.ShopActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WebShopAdapter extends BaseAdapter {
    private List<PromotionInfo> dataList;
    /**
     * Chooses the tap destination. Values other than MainPage, YoShopPage and InShopPage give only
     * the click animation.
     */
    private MerchantPageTypeEnum pageType;

    /**
     * Shared by all rows, so at most one add/sub pair is registered at a time; each detail tap
     * replaces it.
     */
    private BroadcastReceiver addLoveReceiver, subLoveReceiver;

    public WebShopAdapter(List<PromotionInfo> mertLogoImageIds, MerchantPageTypeEnum page) {
        this.dataList = mertLogoImageIds;
        this.pageType = page;
    }

    /**
     * Replaces the list reference and redraws; the old list is not changed.
     */
    public void upWebShopData(List<PromotionInfo> promotionBeans) {
        this.dataList = promotionBeans;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PromotionInfo bean = getItem(position);
        GoodsViewHolder holder = null;
        // Views are looked up once per inflated row and cached in the tag.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_promotion, null);
            holder = new GoodsViewHolder();
            holder.mertImg = (ImageView) convertView.findViewById(R.id.mert_img);
            holder.mertName = (TextView) convertView.findViewById(R.id.mert_name);
            holder.loveNum = (TextView) convertView.findViewById(R.id.love_num);

            holder.stamp = (TextView) convertView.findViewById(R.id.stamp);
            holder.card = (TextView) convertView.findViewById(R.id.card);
            holder.welgift = (TextView) convertView.findViewById(R.id.welgift);
            holder.starLevel = (RatingBar) convertView.findViewById(R.id.star_level);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        holder.mertName.setText(bean.getMertName());
        holder.loveNum.setText(bean.getFansDesc());
        // Each badge is set both ways on every bind, so a recycled row does not keep the previous
        // item's visibility.
        if (bean.isHadStamp()) {
            holder.stamp.setVisibility(View.VISIBLE);
        } else {
            holder.stamp.setVisibility(View.GONE);
        }
        // The card label shows if there is a member card or otherDesc is not exactly "". For
        // example, hasMemberCard false with otherDesc "x" shows it.
        if (bean.isHasMemberCard() || !"".equals(bean.getOtherDesc())) {
            holder.card.setVisibility(View.VISIBLE);
        } else {
            holder.card.setVisibility(View.GONE);
        }
        if (bean.isHadWelGift()) {
            holder.welgift.setVisibility(View.VISIBLE);
        } else {
            holder.welgift.setVisibility(View.GONE);
        }
        // An empty string clears the rating. Any other value must parse as a float; for example,
        // "4.5" sets the rating to 4.5.
        if (!"".equals(bean.getStarLevel())) {
            holder.starLevel.setRating(Float.valueOf(bean.getStarLevel()));
        } else {
            holder.starLevel.setRating(0);
        }

        ImageLoader.getInstance().displayImage(bean.getImgUrl(), holder.mertImg,
                ImageOptionsUtil.getmertImageOptions());

        // The listener is replaced on every bind so it refers to the bean now shown in this row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation runs for every page type before any navigation.
                BaseActivity.context.setViewClickAnimation(v);
                if (pageType.equals(MerchantPageTypeEnum.MainPage) || pageType.equals(MerchantPageTypeEnum.YoShopPage)) {
                    Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                    intent.putExtra("PromotionInfo", bean);
                    BaseActivity.context.startActivity(intent);

                    // Registered on the application context when details are opened, replacing
                    // the pair of the previous tap. It updates this row's fan text when a
                    // broadcast for the same merchant code arrives.
                    unregisterLoveReceivers();
                    CommonApplication.getContextObject().registerReceiver(addLoveReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            String merchantCode = intent.getStringExtra("merchantCode");
                            // Only a broadcast whose merchantCode equals this bean's code changes
                            // it. The bean is updated first, and then the redraw reads the new
                            // fans text.
                            if (bean.getMechantCode().equals(merchantCode)) {
                                String fansTotal = intent.getStringExtra("fansTotal");
                                bean.setFansDesc(fansTotal);
                                notifyDataSetChanged();
                            }
                        }
                    }, new IntentFilter("addMerchantLoveCount"));
                    // Registered just like the add receiver, but for "subMerchantLoveCount".
                    CommonApplication.getContextObject().registerReceiver(subLoveReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            String merchantCode = intent.getStringExtra("merchantCode");
                            if (bean.getMechantCode().equals(merchantCode)) {
                                String fansTotal = intent.getStringExtra("fansTotal");
                                bean.setFansDesc(fansTotal);
                                notifyDataSetChanged();
                            }
                        }
                    }, new IntentFilter("subMerchantLoveCount"));
                } else if(pageType.equals(MerchantPageTypeEnum.InShopPage)) {
                    Intent intent = new Intent(BaseActivity.context, ShopActivity.class);
                    Bundle bundle = new Bundle();
                    // ShopActivity receives the bean as a Serializable inside a Bundle under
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
     * Each receiver is unregistered only if set and then nulled. Otherwise a second call would
     * unregister a receiver that is no longer registered, and Android throws
     * IllegalArgumentException for that.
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
     * Caches the row's views so getView avoids repeating findViewById on reuse.
     */
    private class GoodsViewHolder {
        ImageView mertImg;
        TextView mertName;
        TextView loveNum;
        TextView stamp;
        TextView card;
        TextView welgift;
        RatingBar starLevel;

    }
}

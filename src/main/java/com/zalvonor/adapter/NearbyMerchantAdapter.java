/*
 * Shows merchant promotions as recycled list rows, each with the merchant name, fan text,
 * stamp/card/gift badges, a star rating and a remotely loaded image. A row tap first checks
 * registration and sends unregistered users to account activation. Otherwise the page type picks
 * the next screen: the branch list or merchant detail for MainPage and YoShopPage, or the shop
 * screen for InShopPage. On the first two page types the tap also swaps in a fresh pair of
 * broadcast receivers, kept in the two receiver fields, so later fan-count broadcasts for the
 * tapped merchant update its row.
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
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.ui.ActivateAccountActivity;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.ui.MerchantBranchActivity;
import com.zalvonor.ui.ShopActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NearbyMerchantAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to its list show up in
     * getCount/getItem; the row only redraws after notifyDataSetChanged.
     */
    private List<PromotionInfo> dataList;
    /**
     * Read only inside the row click handler, so it decides where a tap goes, not how a row looks.
     */
    private MerchantPageTypeEnum pageType;
    /**
     * Receivers from the most recent qualifying tap; both are null before any such tap and again
     * after releaseLoveReceivers.
     */
    private BroadcastReceiver addLoveReceiver;
    private BroadcastReceiver subLoveReceiver;

    public NearbyMerchantAdapter(List<PromotionInfo> dataList, MerchantPageTypeEnum pageType) {
        this.dataList = dataList;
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
        // The row id is just the position, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PromotionInfo bean = getItem(position);

        GoodsViewHolder viewHolder = null;
        // Rows are recycled, so the holder is built once per inflated view and stored as its tag;
        // every field below must then be set on each call, which is why each badge has both a
        // VISIBLE and a GONE branch, or a reused row would keep the previous merchant's badges.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_promotion, null);
            viewHolder = new GoodsViewHolder();
            viewHolder.mertImg = (ImageView) convertView
                    .findViewById(R.id.mert_img);
            viewHolder.mertName = (TextView) convertView
                    .findViewById(R.id.mert_name);
            viewHolder.loveNum = (TextView) convertView
                    .findViewById(R.id.love_num);
            viewHolder.stamp = (TextView) convertView
                    .findViewById(R.id.stamp);
            viewHolder.card = (TextView) convertView
                    .findViewById(R.id.card);
            viewHolder.welgift = (TextView) convertView
                    .findViewById(R.id.welgift);
            viewHolder.starLevel = (RatingBar) convertView.findViewById(R.id.star_level);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }

        viewHolder.mertName.setText(bean.getMertName());
        viewHolder.loveNum.setText(bean.getFansDesc());
        if (bean.isHadStamp()) {
            viewHolder.stamp.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stamp.setVisibility(View.GONE);
        }
        // The card badge shows when either flag holds: a member card, or any non-empty other
        // description, even with no member card.
        if (bean.isHasMemberCard() || !"".equals(bean.getOtherDesc())) {
            viewHolder.card.setVisibility(View.VISIBLE);
        } else {
            viewHolder.card.setVisibility(View.GONE);
        }
        if (bean.isHadWelGift()) {
            viewHolder.welgift.setVisibility(View.VISIBLE);
        } else {
            viewHolder.welgift.setVisibility(View.GONE);
        }
        // The rating arrives as text and is parsed, so "4.5" gives four and a half stars, empty
        // text resets to 0 so a recycled row doesn't keep an old rating, and text that is not a
        // number makes Float.valueOf throw NumberFormatException.
        if (!"".equals(bean.getStarLevel())) {
            viewHolder.starLevel.setRating(Float.valueOf(bean.getStarLevel()));
        } else {
            viewHolder.starLevel.setRating(0f);
        }
        ImageLoader.getInstance().displayImage(bean.getImgUrl(), viewHolder.mertImg,
                ImageOptionsUtil.getmertImageOptions());

        // A new listener is set on every bind so it captures this position's bean; a recycled row
        // never keeps a listener that points at its old merchant.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs before any branching, so an unregistered user neither navigates
                // to the merchant nor gets receivers registered.
                if (!AccountBusiness.shareInstance().hadRegisted()) {
                    needBindPhone();
                    return;
                }

                if (pageType.equals(MerchantPageTypeEnum.MainPage) || pageType.equals(MerchantPageTypeEnum.YoShopPage)) {
                    // The branch count is a string parsed on each tap: "3" opens the branch list
                    // with the bean and page type, "1" or "0" opens the detail screen directly;
                    // the two screens read the bean under differently cased keys, "promotionInfo"
                    // and "PromotionInfo".
                    if (Integer.parseInt(bean.getMertCount()) > 1) {
                        Intent intent = new Intent(BaseActivity.context, MerchantBranchActivity.class);
                        intent.putExtra("promotionInfo", bean);
                        intent.putExtra("merchantPageTypeEnum", pageType);
                        BaseActivity.context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                        intent.putExtra("PromotionInfo", bean);
                        BaseActivity.context.startActivity(intent);
                    }

                    // Each tap registers a receiver on the application context, replacing the
                    // ones from the previous tap. A broadcast whose
                    // merchantCode equals this bean's code copies fansTotal into the bean and
                    // redraws the whole list.
                    releaseLoveReceivers();
                    CommonApplication.getContextObject().registerReceiver(addLoveReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            String code = intent.getStringExtra("merchantCode");
                            // The bean checked here is the one captured at tap time, so the update
                            // lands on that list item even if its row has since been recycled; a
                            // broadcast without merchantCode gives null, which equals rejects, so
                            // it is ignored.
                            if (bean.getMechantCode().equals(code)) {
                                bean.setFansDesc(intent.getStringExtra("fansTotal"));
                                NearbyMerchantAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }, new IntentFilter("addMerchantLoveCount"));

                    CommonApplication.getContextObject().registerReceiver(subLoveReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            String code = intent.getStringExtra("merchantCode");
                            if (bean.getMechantCode().equals(code)) {
                                bean.setFansDesc(intent.getStringExtra("fansTotal"));
                                NearbyMerchantAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }, new IntentFilter("subMerchantLoveCount"));

                } else if (pageType.equals(MerchantPageTypeEnum.InShopPage)) {
                    Intent intent = new Intent(BaseActivity.context, ShopActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PromotionInfo", bean);
                    intent.putExtras(bundle);
                    BaseActivity.context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Each field is nulled after unregistering, so a repeated call skips it instead of
     * unregistering the same receiver twice, which Android rejects with IllegalArgumentException.
     */
    private void releaseLoveReceivers() {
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
     * Opens activation with no extras; the tap that triggered it is not resumed afterward.
     */
    private void needBindPhone() {
        Intent intent = new Intent(BaseActivity.context, ActivateAccountActivity.class);
        BaseActivity.context.startActivity(intent);
    }

    /**
     * Cached in the row's tag so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class GoodsViewHolder {
        ImageView mertImg;
        TextView mertName, stamp, card, loveNum, welgift;
        RatingBar starLevel;
    }
}

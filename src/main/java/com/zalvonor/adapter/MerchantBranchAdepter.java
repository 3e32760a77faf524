/*
 * Shows a merchant's branches as rows with logo, rating, hours, fans text, card and Yocash badges,
 * and distance. getView binds a recycled row through a holder filled by ButterKnife and computes
 * the distance text once per bind. It hands that text to the click listener, which opens either
 * the merchant detail or the points-shop screen depending on the page type. parseStarLevel keeps
 * the rating bar from being fed text that is not a number.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.ui.ShopActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MerchantBranchAdepter extends BaseAdapter {
    /**
     * Kept by reference and read directly by getCount and getView; this adapter has no method to
     * replace it.
     */
    private List<PromotionInfo> dataList;
    /**
     * Decides where a tap goes. A type other than the three checked in the listener does nothing.
     */
    private MerchantPageTypeEnum pageType;

    public MerchantBranchAdepter(List<PromotionInfo> dataList, MerchantPageTypeEnum pageType) {
        this.dataList = dataList;
        this.pageType = pageType;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns Object, so callers cast the result to PromotionInfo.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Field bindings come from the annotations. The constructor binds them to the inflated row,
     * and the row then keeps the holder as its tag.
     */
    static class ViewHolder {
        @BindView(R.id.mert_img)
        CircularImageView mertImg;
        @BindView(R.id.mert_name)
        TextView mertName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.star_level)
        RatingBar starLevel;
        @BindView(R.id.tv_star)
        TextView tvStar;
        @BindView(R.id.tv_loveNum)
        TextView tvLoveNum;
        @BindView(R.id.card)
        TextView card;
        @BindView(R.id.yocash)
        TextView yoCash;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only new rows are inflated and bound; recycled rows reuse the holder from their tag.
            convertView = View.inflate(BaseActivity.context, R.layout.item_merchant_branch, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PromotionInfo promotionInfo = dataList.get(position);
        ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(), holder.mertImg, ImageOptionsUtil.getmertImageOptions());
        // An empty string clears the rating. Null or non-numeric text shows a zero rating.
        if(!"".equals(promotionInfo.getStarLevel())){
            holder.starLevel.setRating(parseStarLevel(promotionInfo.getStarLevel()));
            holder.tvStar.setText(promotionInfo.getStarLevel());
        } else {
            holder.starLevel.setRating(0f);
            holder.tvStar.setText("");
        }
        holder.mertName.setText(promotionInfo.getMertName());
        if (!ValidateUtil.validateEmpty(promotionInfo.getOptTm())){
            holder.tvTime.setText(promotionInfo.getOptTm());
        }else {
            // An empty opening time falls back to the whole day, the same as in the merchant list.
            holder.tvTime.setText("00:00~23:59");
        }
        // The fans text is shown as given, with no fallback.
        holder.tvLoveNum.setText(promotionInfo.getFansDesc());
        // 卡标记
        if (promotionInfo.isHasMemberCard() || (promotionInfo.getOtherDesc() != null && !"".equals(promotionInfo.getOtherDesc()))) {
            // The badge shows for a member card or for any other description that isn't exactly
            // empty. A null description counts as empty.
            holder.card.setVisibility(View.VISIBLE);
        } else {
            // Both badges get a visibility in each branch, so a recycled row never keeps another
            // merchant's badges.
            holder.card.setVisibility(View.GONE);
        }
        if(promotionInfo.isHadYocash()){//是否支持Yocash
            holder.yoCash.setVisibility(View.VISIBLE);
        }else{
            holder.yoCash.setVisibility(View.GONE);
        }
        // Distance from the merchant's longitude and latitude, worked out by PromotionBusiness and
        // then formatted into the text shown.
        Double distance = PromotionBusiness.shareInstance().calDistance(promotionInfo.getLongt(), promotionInfo.getLatt());
        // Final so the click listener passes on exactly the text the row displays.
        final String distanceStr = PromotionBusiness.shareInstance().gitDriverKilometre(distance);
        holder.tvDistance.setText(distanceStr);

        // Taps are handled in onMultiClick of OnMultiClickListener rather than in onClick.
        convertView.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // There is no branch-count check here: every row opens the detail screen, with the
                // shown distance as an extra.
                if (pageType.equals(MerchantPageTypeEnum.MainPage) || pageType.equals(MerchantPageTypeEnum.YoShopPage)) {
                    /** 单个商家 直接跳转商家详情*/
                    Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                    intent.putExtra("PromotionInfo", promotionInfo);
                    intent.putExtra("distance", distanceStr);
                    BaseActivity.context.startActivity(intent);
                } else if (pageType.equals(MerchantPageTypeEnum.InShopPage)) {
                    //跳转到积分店主页
                    Intent intent = new Intent(BaseActivity.context, ShopActivity.class);
                    Bundle bundle = new Bundle();
                    // The shop screen receives the branch as a serializable bundle entry under
                    // "PromotionInfo".
                    bundle.putSerializable("PromotionInfo", promotionInfo);
                    intent.putExtras(bundle);
                    BaseActivity.context.startActivity(intent);

                }

            }
        });

        return convertView;
    }

    /**
     * Converts star text for the rating bar. Null gives 0 and "4.5" gives 4.5. Text that
     * Float.parseFloat rejects, such as "n/a", gives 0 instead of throwing.
     */
    private static float parseStarLevel(String starLevel) {
        if (starLevel == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(starLevel);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }





}

/*
 * Lists the user's favourite shops, one PromotionInfo per row, with image, name, fan text, stamp,
 * card and gift badges, and a star rating. Rows are reused through a GoodsViewHolder kept in the
 * view tag. A tap remembers the row's position and opens that merchant's detail page. The caller
 * can then call removeLoveMerchant to drop that remembered row from the backing list.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LoveShopAdapter extends BaseAdapter {

    private List<PromotionInfo> data;
    /**
     * Position of the row tapped last, or -1 if none has been tapped. removeLoveMerchant reads it.
     */
    private int selectedIndex = -1;

    public LoveShopAdapter(List<PromotionInfo> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PromotionInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PromotionInfo bean = getItem(position);
        GoodsViewHolder holder = null;
        // Child views are looked up only when a row is first inflated. A recycled row takes its
        // holder from the tag.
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
        if (bean.isHadStamp()) {
            holder.stamp.setVisibility(View.VISIBLE);
        } else {
            holder.stamp.setVisibility(View.GONE);
        }

        // The card badge shows if the merchant has a member card or a non-empty other description.
        // The check is against "" only.
        if(bean.isHasMemberCard() || !"".equals(bean.getOtherDesc())) {
            holder.card.setVisibility(View.VISIBLE);
        } else {
            holder.card.setVisibility(View.GONE);
        }
        if (bean.isHadWelGift()) {
            holder.welgift.setVisibility(View.VISIBLE);
        } else {
            holder.welgift.setVisibility(View.GONE);
        }
        // The star level is parsed as a float. An empty level clears the rating bar.
        if(!"".equals(bean.getStarLevel())) {
            holder.starLevel.setRating(Float.valueOf(bean.getStarLevel()));
        } else {
            holder.starLevel.setRating(0);
        }
        // The image is requested on every bind, with no URL check like the one in
        // JoinMerchantAdapter.
        ImageLoader.getInstance().displayImage(bean.getImgUrl()
                , holder.mertImg, ImageOptionsUtil.getmertImageOptions());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is saved before the detail page opens, so a later
                // removeLoveMerchant knows which row to drop.
                selectedIndex = position;
                BaseActivity.context.setViewClickAnimation(v);
                Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                intent.putExtra("PromotionInfo", bean);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Removes the item at the last tapped position from the backing list and redraws.
     * selectedIndex is not reset, so each call removes whatever item now sits at that index.
     */
    public void removeLoveMerchant(){
        if(selectedIndex > -1){
            data.remove(selectedIndex);
            notifyDataSetChanged();
        }

    }

    /**
     * Plain holder filled by findViewById in getView, without ButterKnife.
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

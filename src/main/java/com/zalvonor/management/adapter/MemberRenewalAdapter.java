/*
 * Shows member cards as rows with the card image and name. The card whose keyid equals the
 * selected id is highlighted. doSelectedItem changes that id and redraws the list.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.ImageOptionsUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberRenewalAdapter extends BaseAdapter {

    public List<YoPointCardInfo> memberCardDatas = new ArrayList<>();
    /**
     * A null id highlights no card, because equals returns false for null.
     */
    private String selectedItemId;

    public MemberRenewalAdapter(List<YoPointCardInfo> memberCardDatas, String selectedItemId) {
        this.memberCardDatas = memberCardDatas;
        this.selectedItemId = selectedItemId;
    }

    @Override
    public int getCount() {
        return memberCardDatas.size();
    }

    @Override
    public YoPointCardInfo getItem(int position) {
        return memberCardDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YoPointCardInfo memberCardData = getItem(position);
        MemberCardViewHolder holder = new MemberCardViewHolder();
        // A row is inflated on every call and convertView is not reused, so each row is built from
        // scratch.
        convertView = View.inflate(BaseActivity.context, R.layout.item_memberrenewal, null);
        holder.icon = (ImageView) convertView.findViewById(R.id.iv_memberCard);
        holder.memberIntroduce = (TextView) convertView.findViewById(R.id.tv_memberIntroduce);
        holder.ll_container = (LinearLayout) convertView.findViewById(R.id.ll_container);
        String cardImgUrl = memberCardData.getCardImgUrl();
        // The image loads through the application's shared image loader with the no-loading-image
        // options.
        CommonApplication.getInstance().getImageLoader().displayImage(cardImgUrl, holder.icon, ImageOptionsUtil.getNoLoadingImageOptions());
        holder.memberIntroduce.setText(memberCardData.getCardName());
        if (memberCardData.getKeyid().equals(selectedItemId)) {
            holder.ll_container.setBackgroundResource(R.drawable.select_membercard);
        } else {
            // Color 0 is fully transparent, which clears the highlight on unselected cards.
            holder.ll_container.setBackgroundColor(0);
        }
        return convertView;
    }

    private class MemberCardViewHolder {
        private ImageView icon;
        private TextView memberIntroduce;
        private LinearLayout ll_container;
    }

    /**
     * Redraws every row, so the previous card loses its highlight and the new one gains it.
     */
    public void doSelectedItem(String selectedItemId) {
        this.selectedItemId = selectedItemId;
        notifyDataSetChanged();
    }
}

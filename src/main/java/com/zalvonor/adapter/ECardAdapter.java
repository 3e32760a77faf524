/*
 * Shows electronic cards in a grid, each cell with the card image and name, and opens
 * ECardInfoActivity for a tapped card. getView builds a GoodsViewHolder by hand on first
 * inflation, stores it as the row tag and reuses it for recycled cells.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.CustomEcardInfo;
import com.zalvonor.ui.ECardInfoActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 电子卡
 */
public class ECardAdapter extends BaseAdapter {
    /**
     * The caller's list is stored as given; getCount and getItem read it directly.
     */
    private List<CustomEcardInfo> data;

    public ECardAdapter(List<CustomEcardInfo> data) {
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the card type rather than Object, which lets getView read the bean without a cast.
     */
    @Override
    public CustomEcardInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final CustomEcardInfo bean = getItem(position);
        GoodsViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(BaseActivity.context, R.layout.ecardgridview_item, null);
            holder = new GoodsViewHolder();
            holder.icon = (RoundImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_Name = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        /**
         * 设置图片
         */
        ImageLoader.getInstance().displayImage(bean.getCardWSImgUrl(),

                holder.icon, ImageOptionsUtil.getCardImageOptions());
        holder.tv_Name.setText(bean.getCardName());

        // Re-set on every bind so a recycled cell opens the card it now shows. The card travels as
        // a Serializable in a bundle, and the screen is started for result code 1.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.context, ECardInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cardInfo", bean);
                intent.putExtras(bundle);
                BaseActivity.context.startActivityForResult(intent, 1);
            }
        });

        return convertView;
    }


    /**
     * Plain holder filled with findViewById instead of binding annotations, kept as the
     * convertView tag.
     */
    private class GoodsViewHolder {
        public RoundImageView icon;
        public TextView tv_Name;

    }

}

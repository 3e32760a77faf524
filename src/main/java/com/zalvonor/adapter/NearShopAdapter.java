/*
 * Lists nearby shops as rows of logo and name, and each row opens ShopActivity for its
 * PromotionInfo when tapped. getView recycles row views, keeping the found image and text views in
 * a GoodsViewHolder stored in the view's tag.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.ui.ShopActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 附近商店列表
 * 
 */
public class NearShopAdapter extends BaseAdapter {

	private List<PromotionInfo> data;

	public NearShopAdapter(List<PromotionInfo> data) {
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
        GoodsViewHolder holder;
        // Views are looked up once per inflated row; reused rows take them from the tag instead.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.layout_nearshoplist_item, null);
            holder = new GoodsViewHolder();
            holder.mertImg = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.mertName = (TextView) convertView.findViewById(R.id.tv_shopname);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        holder.mertName.setText(bean.getMertName());
        // The image is requested on every bind, so a reused ImageView is pointed at the current
        // shop's URL.
        ImageLoader.getInstance().displayImage(bean.getImgUrl(),holder.mertImg, ImageOptionsUtil
                .getNoLoadingImageOptions());

        //跳转到店铺页
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The listener is replaced on each bind, so it opens the current bean's shop. The
				// PromotionInfo travels as a Serializable extra under the key PromotionInfo.
				Intent intent = new Intent(BaseActivity.context, ShopActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("PromotionInfo",bean);
				intent.putExtras(bundle);
				BaseActivity.context.startActivity(intent);
            }
        });

		return convertView;
	}

	private class GoodsViewHolder {
		ImageView mertImg;
		TextView mertName;
	}

}

/*
 * Feeds a grid with at most ten product images from the list given to the constructor, which it
 * keeps by reference rather than copying. Each cell loads its image through the app-wide image
 * loader or decodes it from bytes. Views are recycled through a tag-stored holder.
 */
package com.zalvonor.management.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.YoShopProdImgInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.ImageOptionsUtil;

import java.util.ArrayList;

/**
 * 多图展示适配器
 */
public class DisPlayPicAdapter extends BaseAdapter
{
	private ArrayList<YoShopProdImgInfo> list;

	public DisPlayPicAdapter(ArrayList<YoShopProdImgInfo> list)
	{
		this.list = list;
	}

	@Override
	public int getCount()
	{
		// Caps the cell count at ten. A list of 12 yields 10 cells, so items at index 10 and above
		// are never shown; a list of 4 yields 4.
		return list.size() < 10 ? list.size() : 10;
	}

	@Override
	public YoShopProdImgInfo getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// The item is read before inflation so that new and recycled views follow the same binding
		// path below.
		YoShopProdImgInfo info = getItem(position);
		if (convertView == null)
		{
			convertView = View.inflate(BaseActivity.context, R.layout.item_grid_morepic, null);
			holder = new ViewHolder();
			holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// A non-empty URL takes priority over raw bytes. With neither present, the image view is
		// cleared.
		if(info.getImgUrl() != null && !"".equals(info.getImgUrl())){
            CommonApplication.getInstance().getImageLoader().displayImage(info.getImgUrl(),
                    holder.iv_pic, ImageOptionsUtil.getDefaultImageOptions());
        }else if(info.getImgUrlByte() != null){
            // Decodes the whole byte array on each bind. BitmapFactory returns null for bytes it
            // cannot decode, which leaves the view empty.
            Bitmap bmp= BitmapFactory.decodeByteArray(info.getImgUrlByte(), 0, info.getImgUrlByte().length);
            holder.iv_pic.setImageBitmap(bmp);
        }else{
            holder.iv_pic.setImageBitmap(null);
        }
		return convertView;
	}

	private class ViewHolder
	{
        ImageView iv_pic;
	}

}

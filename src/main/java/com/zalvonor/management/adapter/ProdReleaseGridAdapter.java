/*
 * Feeds a grid of product images, showing at most ten cells. Each cell loads its picture from a
 * remote URL through the application's shared image loader, or decodes raw image bytes held in the
 * item when no URL is set. The list is held in a static field, so every instance reads whichever
 * list the most recent constructor call supplied.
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

import java.util.List;

public class ProdReleaseGridAdapter extends BaseAdapter {

    /**
     * 数据
     */
    public static List<YoShopProdImgInfo> list;

    public ProdReleaseGridAdapter(List<YoShopProdImgInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Caps the visible cells at ten: a list of 12 images yields 10 cells, and one of 7 yields
        // 7. Items past the tenth are never requested by the grid.
        return list.size() < 10 ? list.size() : 10;
    }

    @Override
    public YoShopProdImgInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YoShopProdImgInfo yoShopProdImgInfo = getItem(position);
        View v = View.inflate(BaseActivity.context,
                R.layout.item_prodrelease_gridview, null);
        ViewHolder mViewHolder = new ViewHolder();
        mViewHolder.iv_prodImage = (ImageView) v
                .findViewById(R.id.iv_prodImage);
        v.setTag(mViewHolder);
        // A null or empty URL falls back to the stored bytes; if those are null too, the view
        // keeps whatever image the layout defines.
        if(yoShopProdImgInfo.getImgUrl()==null||"".equals(yoShopProdImgInfo.getImgUrl())){
            if(yoShopProdImgInfo.getImgUrlByte()!=null){
                Bitmap bitmap = BitmapFactory.decodeByteArray(yoShopProdImgInfo.getImgUrlByte(), 0, yoShopProdImgInfo.getImgUrlByte().length);
                mViewHolder.iv_prodImage.setImageBitmap(bitmap);
            }
        }else {
            CommonApplication.getInstance().getImageLoader()
                    .displayImage(yoShopProdImgInfo.getImgUrl(), mViewHolder.iv_prodImage,
                            ImageOptionsUtil.getDefaultImageOptions());
        }

        return v;
    }

    private class ViewHolder {
        private ImageView iv_prodImage;
    }

}

/*
 * Shows merchant pictures as thumbnails loaded with Universal Image Loader; tapping one opens the
 * "view-image" page through forwardPhoneGap with the promotion, the full image array and the
 * tapped index. The array is copied from the list once in the constructor, so later changes to the
 * list alter the row count but not the array sent on tap.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.ImageInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MechantPicturesAdapter extends BaseAdapter{

    private List<ImageInfo> data;
    private PromotionInfo promotionInfo;
    private ImageInfo[] imageAry;
    public MechantPicturesAdapter(List<ImageInfo> data,PromotionInfo promotionInfo){
        this.data = data;
        // Presized to the list so toArray fills this array instead of allocating a larger one.
        imageAry = new ImageInfo[data.size()];
        imageAry = data.toArray(imageAry);
        this.promotionInfo = promotionInfo;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageInfo getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        GoodsViewHolder holder ;
        ImageInfo imageInfo = getItem(position);
        if (view == null){
            view = View.inflate(BaseActivity.context, R.layout.picture_gridview_item,null);
            holder = new GoodsViewHolder();
            holder.icon = (ImageView)view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        }else {
            holder = (GoodsViewHolder)view.getTag();
        }
        // Loads the small image URL into the reused ImageView with the shared loading options.
        ImageLoader.getInstance().displayImage(imageInfo.getSamllImgUrl(), holder.icon, ImageOptionsUtil.getLoadingImageOptions());
        // A new listener is attached on every bind and captures this position, so a recycled view
        // opens the image it now shows.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                // The promotion and image array are sent as JSON strings.
                params.put("app.promInfo", GsonUtil.javaBeanToJsonBean(promotionInfo));
                params.put("app.setfavadd", "");
                params.put("app.mtimageary", GsonUtil.javaBeanToJson11(imageAry));
                // The zero-based position, passed as a string.
                params.put("app.imageInfoIndex",position+"");
                BaseActivity.context.forwardPhoneGap("view-image", params);
            }
        });
        return view;
    }

    private class GoodsViewHolder {
        public ImageView icon;

    }
}

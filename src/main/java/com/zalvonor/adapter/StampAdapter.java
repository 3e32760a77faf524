/*
 * Feeds a list of stamp promotion records into a list view, one row per merchant showing its name,
 * logo and five stamp slots. getView reuses inflated rows through a ViewHolder stored in the row's
 * tag. The holder keeps each slot's original background so a recycled row can be reset before the
 * new count is drawn. Counts above five fill every slot and show the excess as "+n". Tapping the
 * stamp strip opens MorePromotionActivity with the merchant code and the stamp data type packed in
 * a bundle under the "bundle" extra.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.StampPromInfo;
import com.zalvonor.constants.dim.StampDataTypeEnum;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.MorePromotionActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StampAdapter extends BaseAdapter {
    private List<StampPromInfo> mlist;
    private LayoutInflater inflater;
    public StampAdapter(List<StampPromInfo> list){
        mlist = list;
        // Built from the static BaseActivity.context, so that context must already be set when the
        // adapter is constructed.
        inflater = LayoutInflater.from(BaseActivity.context);
    }
    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Initialised once per adapter and set as the background of every filled slot in every row.
     */
    private Drawable stampDrawable = BaseActivity.context.getResources().getDrawable(R.drawable.icon_stamp_red);
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if(null==convertView){
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_stamp,null);
            vh.iv_shopIcon = (ImageView) convertView.findViewById(R.id.iv_shopIcon);
            vh.tv_shopName = (TextView) convertView.findViewById(R.id.tv_shopName);
            vh.iv_stamp1 = (ImageView) convertView.findViewById(R.id.iv_stamp1);
            vh.iv_stamp2 = (ImageView) convertView.findViewById(R.id.iv_stamp2);
            vh.iv_stamp3 = (ImageView) convertView.findViewById(R.id.iv_stamp3);
            vh.iv_stamp4 = (ImageView) convertView.findViewById(R.id.iv_stamp4);
            vh.iv_stamp5 = (ImageView) convertView.findViewById(R.id.iv_stamp5);
            // Captured at inflate time, before any slot is overwritten, so these are the layout's
            // empty-slot backgrounds used to reset recycled rows.
            vh.stampBgs = new Drawable[]{vh.iv_stamp1.getBackground(),vh.iv_stamp2.getBackground(),vh.iv_stamp3.getBackground(),vh.iv_stamp4.getBackground(),vh.iv_stamp5.getBackground()};
            vh.tv_surplus_stampNumb = (TextView) convertView.findViewById(R.id.tv_surplus_stampNumb);
            vh.layout_stamp = (LinearLayout) convertView.findViewById(R.id.layout_stamp);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        final StampPromInfo stampinfo = mlist.get(position);
        vh.tv_shopName.setText(stampinfo.getMertName());
        ImageLoader.getInstance().displayImage(stampinfo.getLogImgUrl(),vh.iv_shopIcon,ImageOptionsUtil.getNoLoadingImageOptions());
        String stamp_str = stampinfo.getStampValue();

        ImageView[] icon_stamp_arr = new ImageView[]{vh.iv_stamp1,vh.iv_stamp2,vh.iv_stamp3,vh.iv_stamp4,vh.iv_stamp5};
        // The stamp value must be a decimal integer string, or parseInt throws
        // NumberFormatException and the row fails to bind.
        int stampCount = Integer.parseInt(stamp_str);
        // A recycled row may still show the previous item's filled stamps, so all five slots are
        // reset before the new count is applied.
        for(int i=0;i<5;i++){
            icon_stamp_arr[i].setBackground(vh.stampBgs[i]);
        }
        vh.tv_surplus_stampNumb.setVisibility(View.GONE);
        // Zero or negative counts leave all five slots at their empty backgrounds.
        if(stampCount<=0){//stamp都没有
        }else if(stampCount<=5){//小于等于5枚stamp
            for(int i=0;i<stampCount;i++){
                icon_stamp_arr[i].setBackground(stampDrawable);
                vh.tv_surplus_stampNumb.setVisibility(View.GONE);
            }
        }else{
            // For example, a count of 8 fills all five slots and the label reads "+3".
            for(int i=0;i<5;i++){
                icon_stamp_arr[i].setBackground(stampDrawable);
            }
            vh.tv_surplus_stampNumb.setVisibility(View.VISIBLE);
            vh.tv_surplus_stampNumb.setText("+"+(stampCount-5));
        }

        // The listener is replaced on each bind and captures this row's stampinfo, so a tap always
        // uses the item currently shown.
        vh.layout_stamp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("merCode_No",stampinfo.getMechantCode());
                bundle.putString("dataType", StampDataTypeEnum.Stamp.getCode());
                Intent intent = new Intent(BaseActivity.context, MorePromotionActivity.class);
                intent.putExtra("bundle",bundle);
                BaseActivity.context.startActivity(intent);
            }
        });

        return convertView;
    }
    private class ViewHolder{
        ImageView iv_shopIcon,iv_stamp1,iv_stamp2,iv_stamp3,iv_stamp4,iv_stamp5;
        TextView tv_shopName,tv_surplus_stampNumb;
        Drawable[] stampBgs;
        LinearLayout layout_stamp;
    }
}

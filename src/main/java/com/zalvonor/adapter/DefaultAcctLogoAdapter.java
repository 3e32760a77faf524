/*
 * Shows eleven built-in avatar images in a grid and lets the user pick one. A tap broadcasts the
 * chosen image's resource id and its file name from imgsMap under the action
 * takePersonSystemPhoto. It then finishes the activity given to the constructor.
 */
package com.zalvonor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.Map;

public class DefaultAcctLogoAdapter extends BaseAdapter {

    /**
     * Maps each avatar resource id to its file name. Every id in imgs has an entry, so a lookup by
     * a tapped id finds a name; a new avatar needs an entry in both places.
     */
    private Map<Integer, String> imgsMap = new HashMap<>();
    /**
     * Array order is grid order, and the array length is the item count.
     */
    private Integer[] imgs = {R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,
            R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6,
            R.drawable.avatar_7, R.drawable.avatar_8, R.drawable.avatar_9,
            R.drawable.avatar_10, R.drawable.avatar_11};
    private Activity contex;

    public DefaultAcctLogoAdapter(Activity context) {
        this.contex = context;
        initImgsMap();

    }

    /**
     * 初始化Map数据
     */
    private void initImgsMap() {

        imgsMap.put(R.drawable.avatar_1, "avatar_1.png");
        imgsMap.put(R.drawable.avatar_2, "avatar_2.png");
        imgsMap.put(R.drawable.avatar_3, "avatar_3.png");
        imgsMap.put(R.drawable.avatar_4, "avatar_4.png");
        imgsMap.put(R.drawable.avatar_5, "avatar_5.png");
        imgsMap.put(R.drawable.avatar_6, "avatar_6.png");

        imgsMap.put(R.drawable.avatar_7, "avatar_7.png");
        imgsMap.put(R.drawable.avatar_8, "avatar_8.png");
        imgsMap.put(R.drawable.avatar_9, "avatar_9.png");
        imgsMap.put(R.drawable.avatar_10, "avatar_10.png");
        imgsMap.put(R.drawable.avatar_11, "avatar_11.png");

    }


    @Override
    public int getCount() {
        return imgs.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is just its position; getItemId gives the drawable id instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return imgs[position];
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PersonLogoViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_person_logo, null);
            viewHolder = new PersonLogoViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PersonLogoViewHolder) convertView.getTag();
        }
        // 设置icon
        viewHolder.icon.setImageResource(imgs[position]);


        // The listener is attached to the image, not the grid cell, and is reset on each bind, so
        // a recycled view picks the avatar at its current position.
        viewHolder.icon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                int resid = imgs[position];
                String fileName = imgsMap.get(resid);
                Intent intent = new Intent();
                intent.putExtra("fileName", fileName);
                intent.putExtra("resid", resid);
                intent.setAction("takePersonSystemPhoto");
                // The broadcast goes out before finish, through the same activity, with both
                // extras; e.g. tapping position 0 sends avatar_1's id with fileName avatar_1.png.
                contex.sendBroadcast(intent);
                contex.finish();
            }
        });

        return convertView;
    }

    private class PersonLogoViewHolder {
        public ImageView icon;

    }


}

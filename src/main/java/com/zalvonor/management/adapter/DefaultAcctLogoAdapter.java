/*
 * Shows a fixed grid of eleven built-in avatar drawables and reports which one the user taps.
 * getView binds each cell to a drawable ID from imgs. The click handler looks that ID up in
 * imgsMap to get a file name, broadcasts both under the action takePersonSystemPhoto, then
 * finishes the Activity given to the constructor. imgs and imgsMap must hold the same IDs, or the
 * broadcast file name is null.
 */
package com.zalvonor.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 资料编辑页面，默认图片管理适配器
 *
 * 广播参数：
 *          String fileName       文件名
 *          int resid             资源ID
 */
public class DefaultAcctLogoAdapter extends BaseAdapter
{
    private Activity contex;
    /**
     * Array order is the grid order: position 0 shows avatar_1 and position 10 shows avatar_11.
     */
    private Integer[] imgs = {
            R.drawable.avatar_1,R.drawable.avatar_2,R.drawable.avatar_3,R.drawable.avatar_4,R.drawable.avatar_5,R.drawable.avatar_6,
            R.drawable.avatar_7,R.drawable.avatar_8,R.drawable.avatar_9,R.drawable.avatar_10,R.drawable.avatar_11
	};
	/**
	 * Maps each drawable ID to the file name sent as "fileName". It is filled once, by the
	 * constructor, before any cell can be clicked.
	 */
	private Map<Integer,String> imgsMap = new HashMap<Integer, String>();
	
    public DefaultAcctLogoAdapter(Activity context )
    {
    	this.contex = context;
    	initImgsMap();
    }
    
    private void initImgsMap(){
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
    public int getCount()
    {
        return imgs.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the drawable, so callers needing the image must use
        // getItemId or imgs.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        // The item ID is the drawable resource ID, so each cell's ID stays the same for as long as
        // imgs is unchanged.
        return imgs[position];
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        PersonLogoViewHolder holder = null;
        
        if (convertView == null)
        {
            convertView = View.inflate(BaseActivity.context, R.layout.item_person_logo, null);
			
            holder = new PersonLogoViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
            
            convertView.setTag(holder);
        }
        else
        {
            holder = (PersonLogoViewHolder)convertView.getTag();
        }
        // Image and listener are set on every bind, so a recycled cell never keeps the avatar or
        // click target of its previous position.
        holder.icon.setImageResource(imgs[position]);
        holder.icon.setOnClickListener(new OnMultiClickListener()
		{
			@Override
			public void onMultiClick(View v)
			{
				// The captured final position picks the ID; for example, tapping position 2 sends
				// avatar_3's ID with "avatar_3.png".
				int selDrawableResId = imgs[position]; //获取系统图片ID
				String imgName = imgsMap.get(selDrawableResId);//获取系统图片名称
				
				Intent intent = new Intent();
				intent.putExtra("fileName", imgName);
				intent.putExtra("resid", selDrawableResId);
				intent.setAction("takePersonSystemPhoto");
				contex.sendBroadcast(intent);
				// Closes the picker immediately after sending. Broadcast delivery is asynchronous,
				// so receivers get the extras even after the Activity finishes.
				contex.finish();
			}
		});
        return convertView;
    }
        
    private class PersonLogoViewHolder
    {
        public ImageView icon;
    }
}

/*
 * Fills a grid with product names and keeps one highlighted cell. setSelectItemBg is called from
 * the grid's item-click listener in SpecCombinationAdapter. It remembers the tapped cell view
 * itself, not a position, and repaints it.
 */
package com.zalvonor.adapter.YoshopPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SpecCombinationGridviewAdapter extends BaseAdapter{

	private List<YoShopProduceInfo> prodlist;

	private Context mContext;
	/**
	 * The last highlighted cell view; null until the first tap.
	 */
	private View selectView;

	public SpecCombinationGridviewAdapter(List<YoShopProduceInfo> prodlist){
		this.prodlist = prodlist;
		mContext = BaseActivity.context; 
	}

	@Override
	public int getCount() {
		return prodlist.size();
	}

	@Override
	public YoShopProduceInfo getItem(int position) {
		return prodlist.get(position);
	}

    @Override
    public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spec_combination_gridview,null);
			holder.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final YoShopProduceInfo info = getItem(position);
		holder.tv_menuName.setText(info.getProdName());
		return convertView;
	}

	/**
	 * Turns the previous cell white, then gives the tapped cell the green stroke, so at most one
	 * cell in this grid looks selected. getView does not touch backgrounds, so a recycled cell
	 * keeps whatever background it had.
	 */
	public void setSelectItemBg(View view) {
		if(selectView != null){
			selectView.setBackgroundResource(R.color.white);
		}
		selectView = view;
		view.setBackgroundResource(R.drawable.bg_stroke_green);

	}


	private class ViewHolder{
        TextView tv_menuName;
	}
}

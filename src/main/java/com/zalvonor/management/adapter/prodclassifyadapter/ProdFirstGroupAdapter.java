/*
 * Lists first-level product groups, highlights the selected row and broadcasts choices. Clicking a
 * leaf group (childQty <= 0) at once broadcasts the chosen group and then a dialog-dismiss action.
 * A group with children has its data broadcast from getView through showNextGroup, the first time
 * the selected row is bound after a click. shownPosition records which position has already been
 * sent.
 */
package com.zalvonor.management.adapter.prodclassifyadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ProdFirstGroupAdapter extends BaseAdapter {

	/**
	 * Index of the highlighted row, given by the caller and moved by clicks.
	 */
	private int selectPosition;
	/**
	 * Position whose next-level broadcast was already sent; -1 means the selected row still needs
	 * one.
	 */
	private int shownPosition = -1;
	private Context mContext;
	private List<YoShopProdGroupInfo> groupInfos;
	
	public ProdFirstGroupAdapter(int selectPosition, List<YoShopProdGroupInfo> groupInfos)
	{
		this.selectPosition = selectPosition;
		this.mContext = BaseActivity.context;
		this.groupInfos = groupInfos;
	}
	
	@Override
	public int getCount() {
		
		return groupInfos.size();
	}

	@Override
	public YoShopProdGroupInfo getItem(int position) {
		
		return groupInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
        ViewHolder holder;  
        
        if (convertView == null) {
        	holder = new ViewHolder();  
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_prodgroup, null);
            holder.tv_prodName = (TextView)convertView.findViewById(R.id.tv_prodName);
            holder.iv_grpchild = (ImageView)convertView.findViewById(R.id.iv_childGroup);
			// Only an initial colour; both branches below set it again on every bind.
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.white));
			convertView.setTag(holder);
		}else {
            holder = (ViewHolder) convertView.getTag();
        }
		
		final YoShopProdGroupInfo info = getItem(position);
		
		holder.tv_prodName.setText(info.getGrpName());
		
		// The next-level broadcast is sent only once per selection, not on every redraw.
		if(position == selectPosition)
		{
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.green));
			holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
			holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_green);
			if (shownPosition != position)
			{
				shownPosition = position;
				showNextGroup(info, position);
			}
		}else
		{
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.dark_gray));
			holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_grey);
		}
		
		// The arrow shows only for groups whose next-level array is non-empty.
		if(info.getYoShopProdGroupInfoNext() != null && info.getYoShopProdGroupInfoNext().length > 0)
		{
			holder.iv_grpchild.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.iv_grpchild.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Leaf groups finish the selection here, using this row's position as the tab
				// index.
				if (info.getChildQty() <= 0)
				{
					Intent intent01 = new Intent();
					intent01.setAction("action.selectedGroup.produce");
					intent01.putExtra("tabItemPosition", position);
					intent01.putExtra("selectedGroupName", info.getGrpName());
					intent01.putExtra("selectedGrpCode", info.getGrpCode());
					mContext.sendBroadcast(intent01);
					
					Intent intent02 = new Intent();
					intent02.setAction("action.dissmiss.dialog");
					mContext.sendBroadcast(intent02);
				}
				
				// Resetting shownPosition makes the redraw broadcast again, even when the same row
				// is clicked twice. For example, clicking row 2 with children sets selectPosition
				// to 2 and shownPosition to -1. The next getView for row 2 then sets shownPosition
				// to 2 and calls showNextGroup, and later binds send nothing.
				selectPosition = position;
				shownPosition = -1;
				notifyDataSetChanged();
			}
		});
		
		return convertView;
	}
	
	/***
	 * 点击一级分组，显示二级分组 
	 * @param info
	 * @param tabItemPosition 分组tab的索引号
	 */
	private void showNextGroup(YoShopProdGroupInfo info,int tabItemPosition)
	{
		// Groups without children send nothing here; their broadcast comes from the click.
		if(info.getChildQty() > 0)
		{
			Intent intent01 = new Intent();
			intent01.setAction("action.firstGroup.produce");
			intent01.putExtra("firstGroupProduce", info);
			intent01.putExtra("tabItemPosition", tabItemPosition);
			mContext.sendBroadcast(intent01);
		}
	}
	private class ViewHolder{
		TextView tv_prodName;
		ImageView iv_grpchild;
	}

}

/*
 * Lists the second-level groups under one first-level group and broadcasts the choice. Clicking a
 * leaf sends the selected-group action with a path name and then a dialog-dismiss action. Clicking
 * a group with children sends the secondGroup action instead. setFirstGrpData supplies the tab
 * index and first-level name that these broadcasts carry, so it has to be called before any row is
 * clicked.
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

public class ProdSecondGroupClassifyAdapter extends BaseAdapter {

	private int selectPosition;
	private Context mContext;
	private List<YoShopProdGroupInfo> groupInfos;
	private int tabItemPosition;
	private String firstName;
	
	public ProdSecondGroupClassifyAdapter( List<YoShopProdGroupInfo> groupInfos)
	{
		// No row starts highlighted.
		this.selectPosition = -1;
		this.mContext = BaseActivity.context;
		this.groupInfos = groupInfos;

	}
	
	/**
	 * 提供一级分类的名称 一级分组索引号
	 * @param tabItemPosition
	 * @param firstName
	 */
	public void setFirstGrpData(int tabItemPosition, String firstName)
	{
		this.tabItemPosition = tabItemPosition;
		this.firstName = firstName;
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
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
			convertView.setTag(holder);
		}else {
            holder = (ViewHolder) convertView.getTag();
        }
		
		final YoShopProdGroupInfo info = getItem(position);
		
		holder.tv_prodName.setText(info.getGrpName());
		
		if(position == selectPosition)
		{
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.green));
			holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_green);
			// Cleared once drawn, so the highlight appears only in the first redraw after a click;
			// any later bind of this row draws it unselected.
			selectPosition = -1;
		}else
		{
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
			holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
			holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_grey);
	
		}
		
		// The arrow is visible only for groups whose next-level array is non-empty.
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

				if (info.getChildQty() <= 0)
				{	
					Intent intent = new Intent();
					intent.setAction("action.selectedGroup.produce");
					intent.putExtra("tabItemPosition", tabItemPosition);
					intent.putExtra("selectedGrpCode", info.getGrpCode());
					
					// Row 0 sends just the first-level name; other rows join with '>', so
					// firstName Drinks and group Tea give Drinks>Tea.
					if(position == 0)
					{
						//第一项只使用一级分组名称
						intent.putExtra("selectedGroupName", firstName);
					}else
					{
						intent.putExtra("selectedGroupName", firstName+">"+info.getGrpName());
					}
					
					mContext.sendBroadcast(intent);
					
					Intent intent02 = new Intent();
					intent02.setAction("action.dissmiss.dialog");
					mContext.sendBroadcast(intent02);
				}else {
					Intent intent = new Intent(); 
					intent.setAction("action.secondGroup.produce");
					intent.putExtra("tabItemPosition", tabItemPosition);
					intent.putExtra("secondGroupProduce", info);
					// Unlike the leaf branch, row 0 gets no special case here: its path is always
					// firstName>grpName.
					intent.putExtra("secondGroupName", firstName+">"+info.getGrpName());
					mContext.sendBroadcast(intent);
				}
				
				// Set after the broadcasts; notifyDataSetChanged then redraws so getView can
				// highlight this row once.
				selectPosition = position;
				notifyDataSetChanged();
			}
		});
		
		return convertView;
	}
	
	private class ViewHolder{
		TextView tv_prodName;
		ImageView iv_grpchild;
	}

}

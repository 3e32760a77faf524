/*
 * Lists third-level groups, where every click finishes the selection. A click broadcasts the
 * group's code, a display name and the tab index, then a dialog-dismiss action. setSecondGrpData
 * supplies the tab index and second-level name, and must run before clicks because the listener
 * reads both fields when it fires.
 */
package com.zalvonor.management.adapter.prodclassifyadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ProdThirdGroupClassifyAdapter extends BaseAdapter {

	private Context mContext;
	private List<YoShopProdGroupInfo> thirdGrouplist;//三级分组
	private int tabItemPosition;
	private String secondGrpName;
	
	public ProdThirdGroupClassifyAdapter(List<YoShopProdGroupInfo> thirdGrouplist)
	{
		this.mContext = BaseActivity.context;
		this.thirdGrouplist = thirdGrouplist;
	}
	
	/**
	 * Both values are read at click time, so calling this again also changes what rows already on
	 * screen send.
	 */
	public void setSecondGrpData(int tabItemPosition, String secondGrpName)
	{
		this.tabItemPosition = tabItemPosition;
		this.secondGrpName = secondGrpName;
	}
	
	@Override
	public int getCount() {
		
		return thirdGrouplist.size();
	}

	@Override
	public YoShopProdGroupInfo getItem(int position) {
		
		return thirdGrouplist.get(position);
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
            // Only the name view is kept; this level draws no selection highlight.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_prodgroup, null);
			holder.tv_prodName = (TextView)convertView.findViewById(R.id.tv_prodName);
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
			convertView.setTag(holder);
		}else {
            holder = (ViewHolder) convertView.getTag();
        }
		
		final YoShopProdGroupInfo thirdGroupInfo = getItem(position);

		holder.tv_prodName.setText(thirdGroupInfo.getGrpName());

		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction("action.selectedGroup.produce");
				intent.putExtra("tabItemPosition", tabItemPosition);
				intent.putExtra("selectedGrpCode", thirdGroupInfo.getGrpCode());
				
				// Row 0 sends only the second-level name; other rows append '>' and their own
				// name, so Drinks>Tea and group Green give Drinks>Tea>Green.
				if(position == 0)
				{
					//第一项只使用二级分组名称
					intent.putExtra("selectedGroupName", secondGrpName);
				}else 
				{
					String selectedGroupName = secondGrpName+">"+thirdGroupInfo.getGrpName();
					intent.putExtra("selectedGroupName", selectedGroupName);
				}
				
				mContext.sendBroadcast(intent);
				
				Intent intent02 = new Intent();
				intent02.setAction("action.dissmiss.dialog");
				mContext.sendBroadcast(intent02);
			}
		});
		
		return convertView;
	}
	
	private class ViewHolder{
		TextView tv_prodName;
	}

}

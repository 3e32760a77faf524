/*
 * Lists promotion combinations with a checkbox on each row so the user can pick several.
 * chekStatueList holds one flag per row of mlist at the same index, and checklist holds the picked
 * items. Both are filled at the start by matching each item's keyid against the previously chosen
 * list. A checkbox click flips the flag, swaps the drawable and adds or removes the item in
 * checklist, which getCheckSalesPromList returns. When rows are appended to mlist, addNewItemSize
 * must be called with their count before the list redraws, because getView reads a flag for every
 * position.
 */
package com.zalvonor.management.adapter.Combination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** 选择组合列表 */
public class CombinationChooseAdapter extends BaseAdapter{

	private List<SalesPromMatchInfo> mlist;
	private List<SalesPromMatchInfo> perviousList; //之前选填的数据
	/**
	 * Items in the order they were matched or ticked.
	 */
	private List<SalesPromMatchInfo> checklist = new ArrayList<SalesPromMatchInfo>(); //选择后的数据
	/**
	 * Check flag per row, kept index-aligned with mlist.
	 */
	private List<Boolean> chekStatueList = new ArrayList<Boolean>(); 
	private Context mContext = BaseActivity.context;

	public CombinationChooseAdapter(List<SalesPromMatchInfo> mlist,List<SalesPromMatchInfo> list2) {
		this.mlist = mlist;
		this.perviousList = list2;
		// Each row first gets a false flag, which turns true if any earlier item has the same
		// keyid; break stops at the first match, so a row enters checklist at most once. Each
		// item's keyid must be non-null for equals.
		for (int i = 0; i < mlist.size(); i++) {
			chekStatueList.add(false);
			String keyid = mlist.get(i).getKeyid();
			if(list2!=null){
				for(SalesPromMatchInfo info : list2){
					String oldKeyid = info.getKeyid(); 
					if(keyid.equals(oldKeyid)){
						chekStatueList.set(i, true);
						checklist.add(mlist.get(i));
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Treats the last size items of mlist as new; with 10 items and size 4 it handles indices 6 to
	 * 9 and appends their flags in order. It appends without checking, so it must run once per
	 * append.
	 */
	public void addNewItemSize(int size){
		for (int i = mlist.size()-size; i < mlist.size(); i++) {
			chekStatueList.add(false);
			String keyid = mlist.get(i).getKeyid();
			if(perviousList!=null){
				for(SalesPromMatchInfo info : perviousList){
					String oldKeyid = info.getKeyid(); 
					if(keyid.equals(oldKeyid)){
						chekStatueList.set(i, true);
						checklist.add(mlist.get(i));
						break;
					}
				}
			}
		}
	}
	
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override 
	public SalesPromMatchInfo getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combination, null);
			holder.tv_combtnType = (TextView) convertView.findViewById(R.id.tv_combinationType);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.gridview_combtn = (GridView) convertView.findViewById(R.id.gridview_combination);
			holder.iv_checkbox = (ImageView) convertView.findViewById(R.id.iv_checkbox);
			holder.iv_checkbox.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The drawable is set on every bind because a recycled row may carry the other state.
		if(chekStatueList.get(position)){
			holder.iv_checkbox.setBackgroundResource(R.drawable.check1_over);
		}else{
			holder.iv_checkbox.setBackgroundResource(R.drawable.check1_normal);
		}
		
		final SalesPromMatchInfo promInfo = getItem(position);
		holder.tv_combtnType.setText(promInfo.getPromName());
		holder.tv_price.setText("$"+promInfo.getPromPrice());
		
		
		List<YoShopProduceInfo> optionProd = promInfo.getOptionProductInfo();
		List<String>  optionMenu = promInfo.getOptionCstNames();
		String xSelectYFormat =BaseActivity.context.getString(R.string.XselectY);
		if(optionProd!=null&&optionProd.size()>0){
			String selectXY = xSelectYFormat.replace("X", optionProd.size()+"").replace("Y", promInfo.getChooseCount());
			holder.tv_combtnType.setText(promInfo.getPromName() +" "+ selectXY);
			CombinationProduceAdapter prodAdapter = new CombinationProduceAdapter(optionProd);
			holder.gridview_combtn.setAdapter(prodAdapter);
		}else if(optionMenu!=null&&optionMenu.size()>0){
			String selectXY = xSelectYFormat.replace("X", optionMenu.size()+"").replace("Y", promInfo.getChooseCount());
			holder.tv_combtnType.setText(promInfo.getPromName() +" "+ selectXY);
			CombinationOptionAdapter optionAdapter = new CombinationOptionAdapter(optionMenu);
			holder.gridview_combtn.setAdapter(optionAdapter);
		}else{
			holder.gridview_combtn.setAdapter(null);
		}
			
		// A new listener is attached on each bind, so it captures this row's position and item.
		holder.iv_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(chekStatueList.get(position) == false){
					holder.iv_checkbox.setBackgroundResource(R.drawable.check1_over);
					chekStatueList.set(position, true);
					checklist.add(promInfo);
				}else{
					holder.iv_checkbox.setBackgroundResource(R.drawable.check1_normal);
					chekStatueList.set(position, false);
					// List.remove(Object) uses equals and drops only the first matching element.
					checklist.remove(promInfo);
				}
			}
		});
		return convertView;
	}

	/**
	 * Returns the live list, so later checkbox clicks change what the caller holds.
	 */
	public List<SalesPromMatchInfo> getCheckSalesPromList(){
		return checklist;
	}
	
	private class ViewHolder {
		TextView tv_combtnType;
		TextView tv_price;
		GridView gridview_combtn ;
		ImageView iv_checkbox;
	}

  
}

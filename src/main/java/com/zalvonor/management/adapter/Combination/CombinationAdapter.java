/*
 * Shows a list of promotion combinations, one row per SalesPromMatchInfo, with its name, a dollar
 * price and a grid of the products or option names it offers. getView binds each row and gives the
 * nested grid a CombinationProduceAdapter or a CombinationOptionAdapter. doItemUp, doItemDown and
 * deleteItem change the list in place and then call notifyDataSetChanged so the list redraws. The
 * constructor keeps the caller's list reference, so the caller sees every reorder and removal.
 */
package com.zalvonor.management.adapter.Combination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/** 组合列表 */
public class CombinationAdapter extends BaseAdapter{

	private List<SalesPromMatchInfo> mlist;
	/**
	 * Read once from BaseActivity's static context when the adapter is built, and used to inflate
	 * every row.
	 */
	private Context mContext = BaseActivity.context;

	/**
	 * Holds the row being moved during doItemUp and doItemDown; getView uses its own local
	 * variable of the same name instead.
	 */
	private SalesPromMatchInfo info;
	 
	public CombinationAdapter(List<SalesPromMatchInfo> mlist,String comOrInd) {
		this.mlist = mlist;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combination, null);
			holder.tv_combtnType = (TextView) convertView.findViewById(R.id.tv_combinationType);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.gridview_combtn = (GridView) convertView.findViewById(R.id.gridview_combination);
			// Turns off clicking, the pressed state and the enabled state on the nested grid, so
			// its cells do not react to touches.
			holder.gridview_combtn.setClickable(false); 
	        holder.gridview_combtn.setPressed(false); 
	        holder.gridview_combtn.setEnabled(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		SalesPromMatchInfo info = getItem(position);
		holder.tv_combtnType.setText(info.getPromName());
		holder.tv_price.setText("$"+info.getPromPrice());
	
		List<YoShopProduceInfo> optionProd = info.getOptionProductInfo();
		List<String>  optionMenu = info.getOptionCstNames();
		// The XselectY string is a template in which X becomes the number of offered entries and Y
		// the choose count; with 5 products and a choose count of 2, the template is shown with 5
		// and 2 in place of X and Y after the name.
		String xSelectYFormat =BaseActivity.context.getString(R.string.XselectY);
		// Products come first: if both lists are non-empty, only the products are shown and the
		// option names are ignored.
		if(optionProd!=null&&optionProd.size()>0){
			String selectXY = xSelectYFormat.replace("X", optionProd.size()+"").replace("Y", info.getChooseCount());
			holder.tv_combtnType.setText(info.getPromName() +" "+ selectXY);
			CombinationProduceAdapter prodAdapter = new CombinationProduceAdapter(optionProd);
			holder.gridview_combtn.setAdapter(prodAdapter);
			
		}else if(optionMenu!=null&&optionMenu.size()>0){
			String selectXY = xSelectYFormat.replace("X", optionMenu.size()+"").replace("Y", info.getChooseCount());
			holder.tv_combtnType.setText(info.getPromName() +" "+ selectXY);
			
			CombinationOptionAdapter optionAdapter = new CombinationOptionAdapter(optionMenu);
			holder.gridview_combtn.setAdapter(optionAdapter);
		}else{
			// The adapter must be cleared because a recycled row view may still hold the grid of
			// an earlier row.
			holder.gridview_combtn.setAdapter(null);
		}
		
		return convertView;
	}

	/** item上移 */
	public void doItemUp(int position) {
		// Swaps the item with the one above it, so position must be at least 1; for position 3,
		// the items at 2 and 3 trade places.
		SalesPromMatchInfo preInfo = mlist.get(position-1);
		info = mlist.get(position);
		mlist.set(position-1, info);
		mlist.set(position, preInfo);
		notifyDataSetChanged();
	}
	
	/** item下移 */
	public void doItemDown(int position) {
			// Swaps the item with the one below it, so position plus one must be below the list
			// size and the last row cannot move down.
			SalesPromMatchInfo nextInfo = mlist.get(position+1);
			this.info = mlist.get(position);
			mlist.set(position+1, this.info);
			mlist.set(position, nextInfo);
			notifyDataSetChanged();
	}
	
	/** 删除item */
	public void deleteItem(int position) {
		// Items after the removed one shift up one index.
		mlist.remove(position);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView tv_combtnType;
		TextView tv_price;
		GridView gridview_combtn ;
	}

  
}

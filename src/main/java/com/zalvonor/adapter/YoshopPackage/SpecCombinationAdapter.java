/*
 * Shows one row per sales-promotion match: the promotion name above a grid of the products that
 * can be chosen for it. Each bind builds a new SpecCombinationGridviewAdapter for the row's grid.
 * A tapped cell is highlighted through that adapter, so the highlight does not survive a rebind of
 * the row.
 */
package com.zalvonor.adapter.YoshopPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SpecCombinationAdapter extends BaseAdapter{

	private List<SalesPromMatchInfo> mlist;

	private Context mContext;

	public SpecCombinationAdapter(List<SalesPromMatchInfo> mlist){
		this.mlist = mlist;
		mContext = BaseActivity.context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// Inflated with no parent, so the layout params of the XML root are dropped.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spec_saleprodmatch,null);
			holder.tv_combtnType = (TextView) convertView.findViewById(R.id.tv_combinationType);
			holder.gridview_combtn = (GridView) convertView.findViewById(R.id.gv_combination);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final SalesPromMatchInfo bd = getItem(position);
		List<YoShopProduceInfo> optionProductInfo = bd.getOptionProductInfo();
		holder.tv_combtnType.setText(bd.getPromName());
		// 加载套餐grid

		final SpecCombinationGridviewAdapter gridviewAdapter = new SpecCombinationGridviewAdapter(optionProductInfo);
		// A new grid adapter is created on each bind, so any selection the previous one held is
		// lost when the row is recycled or redrawn.
		holder.gridview_combtn.setAdapter(gridviewAdapter);
		holder.gridview_combtn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				gridviewAdapter.setSelectItemBg(view);
			}
		});
		return convertView;
	}

	private class ViewHolder{
		TextView tv_combtnType;
		GridView gridview_combtn;
	}
}

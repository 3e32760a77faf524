/*
 * Lists one numbered label for each time a product was added to the cart, and highlights the
 * selected label. Each time the selected row is bound it sends an "action.refresh.optionBuy"
 * broadcast carrying the product bean and the row's 1-based cart number. The broadcast tells
 * listeners which cart entry to show. `setItemSelection` only moves the index, so the list has to
 * be redrawn before the new highlight and broadcast appear.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class YoshopBuyMenuListAdapter extends BaseAdapter {

	private List<String> cartLabels = new ArrayList<>();
	/**
	 * Starts at 0, so the first cart entry is highlighted and broadcast on the first draw.
	 */
	private int selectItem = 0;
	private YoShopProduceBean produceBean;

	public YoshopBuyMenuListAdapter(YoShopProduceBean produceBean) {
		this.produceBean = produceBean;
		initCartLabels(produceBean);
	}

	/**
	 * Labels are built once from the bean's add-cart count, e.g. a count of 3 gives three labels
	 * with "XX" replaced by 1, 2 and 3. A count of 0 leaves the list empty.
	 */
	private void initCartLabels(YoShopProduceBean produceBean) {

		String cartNumStr = "";

		String prodOptionNum = BaseActivity.context.getString(R.string.prod_option_num);

		//cartNo 给的是第几个，不是size,所以用cartnum
		for (int index = 1; index <= produceBean.getAddCartNum(); index++) {

			cartNumStr = prodOptionNum.replace("XX", index + "");

			cartLabels.add(cartNumStr);
		}
	}

	@Override
	public int getCount() {
		return cartLabels.size();
	}
	
	@Override
	public String getItem(int position) {
		return cartLabels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(BaseActivity.context).inflate(R.layout.item_yoshop_buymenu, null);
			holder.layout_buyMenu = (RelativeLayout) convertView.findViewById(R.id.layout_buyMenu);
			holder.iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
			holder.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String item = getItem(position);

		holder.tv_menuName.setText(item);
		
		// The broadcast is sent from inside `getView`, so it repeats on any redraw of the selected
		// row, such as during scrolling.
		if (position == selectItem) {
			holder.layout_buyMenu.setBackgroundColor(BaseActivity.context.getResources().getColor(R.color.white));
			holder.iv_choose.setVisibility(View.VISIBLE);
			holder.tv_menuName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));

			//通知刷新订单

			Intent refreshOrderIntent = new Intent();
			refreshOrderIntent.setAction("action.refresh.optionBuy");
			refreshOrderIntent.putExtra("YoShopProduceBean",produceBean);
			// Cart numbers are 1-based, so position 0 is sent as "1".
			refreshOrderIntent.putExtra("cartNo",(position+1)+"");
			BaseActivity.context.sendBroadcast(refreshOrderIntent);


		} else  {
			holder.layout_buyMenu.setBackgroundColor(BaseActivity.context.getResources().getColor(R.color.separate_view));
			holder.iv_choose.setVisibility(View.GONE);
			holder.tv_menuName.setTextColor(BaseActivity.context.getResources().getColor(R.color.gray));
		}
		return convertView;
	}

	/**
	 * Does not call `notifyDataSetChanged`; the caller must do that for the change to take effect.
	 */
	public void setItemSelection(int position){
		this.selectItem = position;
	}
	
	private class ViewHolder{
		ImageView iv_choose;
		TextView tv_menuName;
		RelativeLayout layout_buyMenu;
	}
}

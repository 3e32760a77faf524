/*
 * Renders each product option as a row with image, name, currency code, price and cart count, and
 * lets the user change that count in place. Both buttons go through the shared YoShopBusiness
 * singleton, which returns the new count as a string. The row is then redrawn from that string, an
 * "action.refresh.prodOptionCart" broadcast is sent, and a change flag is raised that the owning
 * screen can read through isOptionCartChange.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class YoshopOtherMenuAdapter extends BaseAdapter {
	/**
	 * Taken from the static BaseActivity.context when the adapter is built, and used both to
	 * inflate rows and to send the broadcast.
	 */
	private Context mContext;
	//产品选项分类列表
	private List<ProduceOptionBean> prodOptlist;
	/**
	 * Shown unchanged in every row; prices come from each option.
	 */
	private String mCurCode;
	private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
	/**
	 * Becomes true on the first button press in any row; nothing in this class sets it back to
	 * false.
	 */
	private boolean isOptionChange = false;
	
	public YoshopOtherMenuAdapter(List<ProduceOptionBean> prodOptlist, String mCurCode) {
		this.mContext= BaseActivity.context;
		this.prodOptlist=prodOptlist;
		this.mCurCode = mCurCode;
	}

	@Override
	public int getCount() {
		return prodOptlist.size();
	}
    
	@Override
	public ProduceOptionBean getItem(int position) {
		return prodOptlist.get(position);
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
			// Inflated with a null parent, so the row is not attached here; the holder kept as the
			// tag lets recycled rows skip the findViewById lookups.
			convertView =  LayoutInflater.from(mContext).inflate(R.layout.item_yoshop_othermenu, null);
			holder.iv_food = (ImageView) convertView.findViewById(R.id.iv_food);
			holder.tv_foodName = (TextView) convertView.findViewById(R.id.tv_foodName);
			holder.tv_curCode = (TextView) convertView.findViewById(R.id.tv_curCode);
			holder.tv_foodPrice = (TextView) convertView.findViewById(R.id.tv_foodPrice);
			holder.tv_buyCount = (TextView) convertView.findViewById(R.id.tv_buyCount);
			holder.btn_decrease = (ImageButton) convertView.findViewById(R.id.btn_decrease);
			holder.btn_increase = (ImageButton) convertView.findViewById(R.id.btn_increase);
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ProduceOptionBean info = getItem(position);
		String optUrl = info.getOptUrl();
		// A null optUrl starts no image load; any pending load is cancelled and the image cleared.
		if (optUrl != null) {
			ImageLoader.getInstance().displayImage(optUrl, holder.iv_food, ImageOptionsUtil.getCardImageOptions());
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.iv_food);
			holder.iv_food.setImageDrawable(null);
		}
		holder.tv_foodName.setText(info.getOptName());
		holder.tv_curCode.setText(mCurCode);
		String priceValue = info.getPriceValue();
		holder.tv_foodPrice.setText(priceValue);
		
		//显示商品购物车数量
		final ViewHolder viewHolder = holder;
		showOptionCount(info.getCartNum(), holder);
		
		// Listeners are set again on every call, so a recycled row's buttons act on the option now
		// bound to it (captured as info) rather than the one it showed before.
		holder.btn_decrease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The decrease path goes through showOptionCount, so a count that falls to "0"
				// hides the count and the decrease button again.
				String tvCartNum = yoShopBusiness.subOptionCartNum(info);
				showOptionCount(tvCartNum, viewHolder);
				sendRefreshProdOptionBroadcast();
				isOptionChange = true;
			}
		});
		
		holder.btn_increase.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The increase path shows the returned count and the decrease button directly.
				String tvCartNum = yoShopBusiness.addOptionCartNum(info);
				viewHolder.tv_buyCount.setText(tvCartNum);
				viewHolder.tv_buyCount.setVisibility(View.VISIBLE);
				viewHolder.btn_decrease.setVisibility(View.VISIBLE);
				
				sendRefreshProdOptionBroadcast();
				isOptionChange = true;
			}
		});
		
		return convertView;
	}
	
	/**
	 * Implicit broadcast carrying only the action and no extras.
	 */
	private void sendRefreshProdOptionBroadcast() {
		Intent myintent = new Intent();
		myintent.setAction("action.refresh.prodOptionCart");
		mContext.sendBroadcast(myintent);
	}
	
	/**
	 * Only the exact string "0" hides the count; any other value, including null, is shown and
	 * keeps decrease visible. Example: "2" shows 2 with decrease enabled, while "0" sets the text
	 * to 0 and hides both views.
	 */
	private void showOptionCount(String tvCartNum,ViewHolder holder) {
		if (!"0".equals(tvCartNum)) {
			holder.tv_buyCount.setText(tvCartNum);
			holder.tv_buyCount.setVisibility(View.VISIBLE);
			holder.btn_decrease.setVisibility(View.VISIBLE);
		} else {
			holder.tv_buyCount.setText("0");
			holder.tv_buyCount.setVisibility(View.GONE);
			holder.btn_decrease.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Reports whether any increase or decrease happened since this adapter was created.
	 */
	public boolean isOptionCartChange(){
		return isOptionChange;
	}
	
	private class ViewHolder {
		ImageView iv_food;
		TextView tv_foodName,tv_curCode,tv_foodPrice,tv_buyCount;
		ImageButton btn_decrease,btn_increase;
	}
}

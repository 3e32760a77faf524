/*
 * Shows a list of product options, one per row, with an image, name, price and a cart count that
 * has plus and minus buttons. Each button asks the shared YoShopBusiness instance to change that
 * option's cart count, and the row is then updated from the returned count string. Each tap also
 * sends two broadcasts so that other screens reload their counts and the order list. Showing a
 * count of "0" hides both the count and the minus button.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.utils.ImageOptionsUtil;

import java.util.List;

public class SetOrderAdditionAdapter extends BaseAdapter {
	private List<ProduceOptionBean> prodOptlist;
	private Context mContext;
	private YoShopBusiness yoShopBusiness;

	public SetOrderAdditionAdapter(List<ProduceOptionBean> prodOptlist) {
		super();
		// Cart counts are held by the shared business object, and the adapter only shows the
		// strings it returns.
		yoShopBusiness = YoShopBusiness.shareInstance();
		// The context is read once from BaseActivity's static field and is used for inflating rows
		// and for sending broadcasts.
		this.mContext = BaseActivity.context;
		this.prodOptlist = prodOptlist;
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
        ViewHolder holder;
        View rowView = convertView;
        // A row is inflated only when there is no recycled view to reuse; the holder is stored in
        // the tag so recycled rows skip the findViewById lookups.
        if (rowView == null) {
        	holder = new ViewHolder();
        	rowView = LayoutInflater.from(mContext).inflate(R.layout.item_setorder_addition, null);
        	holder.iv_food = (ImageView) rowView.findViewById(R.id.iv_food);
        	holder.tv_foodName = (TextView) rowView.findViewById(R.id.tv_foodName);
        	holder.tv_foodPrice = (TextView) rowView.findViewById(R.id.tv_foodPrice);
        	holder.tv_buyCount = (TextView) rowView.findViewById(R.id.tv_buyCount);
        	holder.btn_decrease = (ImageButton) rowView.findViewById(R.id.btn_decrease);
        	holder.btn_increase = (ImageButton) rowView.findViewById(R.id.btn_increase);
        	rowView.setTag(holder);
        }else {
        	holder = (ViewHolder) rowView.getTag();
		}

        final ProduceOptionBean info = getItem(position);
        String imgUrl = info.getOptUrl();
        // When the URL is null the image is cleared, so a recycled row does not keep the previous
        // item's picture.
        if (imgUrl != null) {
        	CommonApplication.getInstance().getImageLoader().displayImage(imgUrl,holder.iv_food, ImageOptionsUtil.getCardImageOptions());
		} else {
			holder.iv_food.setImageDrawable(null);
		}
        
        holder.tv_foodName.setText(info.getOptName());
        
        String priceValue = info.getPriceValue();
        holder.tv_foodPrice.setText(priceValue);

        // The anonymous listeners need a final reference to the holder. They are reattached on
        // every bind so that they always act on the bean now shown in this row.
        final ViewHolder viewHolder = holder;
        showOptionCount(info.getCartNum(), viewHolder);
        
        holder.btn_decrease.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The decremented count goes through showOptionCount, so a result of "0" hides the
				// count and the minus button.
				String decreaseCartNum = yoShopBusiness.subOptionCartNum(info);
				showOptionCount(decreaseCartNum, viewHolder);
				sendRefreshProdOptionBroadcast();
				sendRefreshShopCardBroadcast();
			}
        });
        holder.btn_increase.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) {
        		// After an increment, the count and the minus button are shown whatever value is
        		// returned, without calling showOptionCount.
        		String increaseCartNum = yoShopBusiness.addOptionCartNum(info);
        		viewHolder.tv_buyCount.setText(increaseCartNum);
        		viewHolder.tv_buyCount.setVisibility(View.VISIBLE);
        		viewHolder.btn_decrease.setVisibility(View.VISIBLE);
        		sendRefreshProdOptionBroadcast();
        		sendRefreshShopCardBroadcast();
        	}
        });
		return rowView;
	}
	private void sendRefreshProdOptionBroadcast(){
		//发送数量更新广播
		Intent intent = new Intent();
		intent.setAction("action.refresh.CartNumber");
		mContext.sendBroadcast(intent);
	}

	private void sendRefreshShopCardBroadcast(){
		//发送数量更新广播
		Intent intent = new Intent();
		intent.setAction("action.refresh.info_setOrderList");
		mContext.sendBroadcast(intent);
	}

	/**
	 * Any value other than the exact string "0" counts as non-zero. For example, "2" shows "2" and
	 * the minus button, while "0" sets the text to "0" and hides both.
	 */
	private void showOptionCount(String cartNum, ViewHolder viewHolder){
			if (!"0".equals(cartNum)) {
				viewHolder.tv_buyCount.setText(cartNum);
				viewHolder.tv_buyCount.setVisibility(View.VISIBLE);
				viewHolder.btn_decrease.setVisibility(View.VISIBLE);
			} else {// count = 0
				viewHolder.tv_buyCount.setText("0");
				viewHolder.tv_buyCount.setVisibility(View.GONE);
				viewHolder.btn_decrease.setVisibility(View.GONE);
			}
	}
		
	private class ViewHolder{
		ImageButton btn_decrease;
    	ImageButton btn_increase;
    	TextView tv_buyCount;
    	ImageView iv_food;
    	TextView tv_foodName;
    	TextView tv_foodPrice;
	}

}

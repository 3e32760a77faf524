/*
 * Fills a list with option rows, one per ProduceOptionBean, each showing the option name, the
 * currency code given at construction, the price and the cart count. Tapping the row body raises
 * that option's cart count, and tapping the count box lowers it. Both go through the shared
 * YoShopBusiness instance, which returns the new count as text. The row is then updated in place,
 * and two broadcasts ask other screens to refresh the addition price and the order list.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class SetOrderAddtionItemAdapter extends BaseAdapter{
	private List<ProduceOptionBean> mList = new ArrayList<>();
	private String mCurCode;
	private YoShopBusiness yoShopBusiness;

	public SetOrderAddtionItemAdapter(List<ProduceOptionBean> mList, String mCurCode) {
		this.mList = mList;
		this.mCurCode = mCurCode;
		yoShopBusiness = YoShopBusiness.shareInstance();
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must request a refresh
	 * before rows change.
	 */
	public void setData(List<ProduceOptionBean> list){
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public ProduceOptionBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		final ProduceOptionBean bean = getItem(position);
		// Rows are recycled. A view is inflated and its holder stored as the tag only on first
		// use, and a reused view brings back that holder, so every field below must be set again
		// on each call.
		if(convertView == null){
			convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_addition_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvAdditionName.setText(bean.getOptName());
		holder.tvCurAddtion.setText(mCurCode);
		holder.tvAddtionPrice.setText(bean.getPriceValue());
		// Any count other than the exact text "0" gets the red background, so "2" shows red and
		// "0" shows gray.
		if(!"0".equals(bean.getCartNum())){
			holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
		}else {
			holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
		}
		holder.tvAddtionNum.setText(bean.getCartNum());

		// Listeners are replaced on each bind so they capture this position's bean and holder, not
		// those of the row the recycled view showed before.
		holder.rlAddition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String count = yoShopBusiness.addOptionCartNum(bean);
				holder.tvAddtionNum.setText(count);
				holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
				sendAddtionBroadcast();
				sendRefreshShopCardBroadcast();
			}
		});

		holder.llAddtionNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Decrementing is skipped when the shown count is "0", but both broadcasts are
				// still sent.
				if(!"0".equals(holder.tvAddtionNum.getText())){
					String count = yoShopBusiness.subOptionCartNum(bean);
					holder.tvAddtionNum.setText(count);
					if("0".equals(count)){
						holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
					}
				}
				sendAddtionBroadcast();
				sendRefreshShopCardBroadcast();
			}
		});
		return convertView;
	}

	private void sendAddtionBroadcast(){
		Intent intent = new Intent();
		intent.setAction("action.refresh.additionPrice");
		BaseActivity.context.sendBroadcast(intent);
	}

	private void sendRefreshShopCardBroadcast(){
		Intent intent = new Intent();
		intent.setAction("action.refresh.info_setOrderList");
		BaseActivity.context.sendBroadcast(intent);
	}

	static class ViewHolder {
		@BindView(R.id.tv_addition_name)
		TextView tvAdditionName;
		@BindView(R.id.tv_cur_addtion)
		TextView tvCurAddtion;
		@BindView(R.id.tv_addtion_price)
		TextView tvAddtionPrice;
		@BindView(R.id.rl_addition)
		RelativeLayout rlAddition;
		@BindView(R.id.tv_addtion_num)
		TextView tvAddtionNum;
		@BindView(R.id.ll_addtion_num)
		LinearLayout llAddtionNum;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}

/*
 * Fills a list with spec rows taken from a ProduceSpecOrderVo, one per YoShopProduceSpecBean, each
 * showing the name, currency code, discount price and cart count. One row at a time is selected,
 * tracked in selectedPosition. A first tap on a row only selects it and redraws the list; later
 * taps on the selected row add or remove one unit through the ProduceSpecOrderVo. Changes are
 * announced by broadcasts: one carries the bean and a change type, and the others ask the order
 * list and product list to refresh.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.AddProduceSpecVo;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SetOrderDetailSizeAdapter extends BaseAdapter{
	private List<YoShopProduceSpecBean> mList;
	private String mCurCode;
	private ProduceSpecOrderVo specOrderVo;
	/**
	 * -1 means no row is selected, since no position can equal it.
	 */
	private int selectedPosition = -1;
	private final int INCREASE_COUNT = 1, DECREASE_COUNT = 2, SELECT = 3;
	/**
	 * When true, each row's count box is hidden, leaving only the row-body tap to select or add.
	 */
	private boolean addProd;

	public SetOrderDetailSizeAdapter(ProduceSpecOrderVo specOrderVo, String mCurCode) {
		this.specOrderVo = specOrderVo;
		this.mList = specOrderVo.getProduceSpecBeans();
		this.mCurCode = mCurCode;
	}

	public SetOrderDetailSizeAdapter(ProduceSpecOrderVo specOrderVo, String mCurCode, boolean addProd) {
		this.specOrderVo = specOrderVo;
		this.mList = specOrderVo.getProduceSpecBeans();
		this.mCurCode = mCurCode;
		this.addProd = addProd;
	}

	/**
	 * Re-reads the spec list from specOrderVo and redraws every row; call this after the vo's list
	 * has been replaced.
	 */
	public void OrderDetailSize(){
		mList = specOrderVo.getProduceSpecBeans();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size() == 0 ? 0 : mList.size();
	}

	@Override
	public YoShopProduceSpecBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		final YoShopProduceSpecBean bean = getItem(position);
		if(convertView == null){
			convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail_size, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvCurSize.setText(mCurCode);
		holder.tvSizeName.setText(bean.getProdName());
		holder.tvSizePrice.setText(bean.getDiscPrice());
		holder.tvSizeNum.setText(bean.getCartNum());

		// This only hides the box and nothing makes it visible again, which holds because addProd
		// is set only in the constructor.
		if(addProd){
			holder.llSizeNum.setVisibility(View.GONE);
		}

		// There are four background states. The selected row gets a green border and other rows
		// none. The count box is red when the parsed cart count is above zero and gray otherwise;
		// for example, count "3" on the selected row gives red with a green border.
		if(selectedPosition == position) {
			holder.llSpec.setBackgroundResource(R.drawable.select_layout_select);
			if(Integer.valueOf(bean.getCartNum()) > 0){
				holder.llSizeNum.setBackgroundResource(R.drawable.bg_redsolid_greenborder);
			}else {
				holder.llSizeNum.setBackgroundResource(R.drawable.bg_graysolid_greenborder);
			}
		}else {
			holder.llSpec.setBackgroundResource(R.drawable.select_layout_normal);
			if(Integer.valueOf(bean.getCartNum()) > 0){
				holder.llSizeNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
			}else {
				holder.llSizeNum.setBackgroundResource(R.drawable.bg_select_gray);
			}
		}



		holder.rlSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the already selected row adds one unit. A tap on any other row selects
				// it and redraws the list, so the old selection loses its highlight.
				if(selectedPosition == position){
					AddProduceSpecVo vo = specOrderVo.addProduceSpec(bean);
					holder.tvSizeNum.setText(vo.getSpecNum());
					holder.llSizeNum.setBackgroundResource(R.drawable.bg_redsolid_greenborder);


					sendUpdateFragmentBroadcast(bean, INCREASE_COUNT);


					sendRefreshShopCardBroadcast();
					sendRefreshSetOrderFragmentBroadcast();

					// The row is disabled for 100 ms after an add, which drops quick repeat taps.
					// The no-argument Handler posts to the current thread's looper, here the UI
					// thread running the click.
					holder.rlSize.setEnabled(false);
					holder.rlSize.setEnabled(false);
					// The new spec count text is added to the shared ReviseDetailVo's addProdScns
					// list only if absent, and the vo is stored back only when the list grew.
					ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
					List<String> addProdScns = reviseDetailVo.getAddProdScns();

					if (!addProdScns.contains(vo.getSpecNum())) {
						addProdScns.add(vo.getSpecNum());
						CommonApplication.getInstance().setReviseDetailVo(reviseDetailVo);
					}

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							holder.rlSize.setEnabled(true);
						}
					}, 100);
				}else {
					selectedPosition = position;
					notifyDataSetChanged();

					sendUpdateFragmentBroadcast(bean, SELECT);
				}
			}
		});

		holder.llSizeNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(selectedPosition == position){
					// Removing is skipped when the count shows "0". The two refresh broadcasts at
					// the end of this listener are sent in every case, including a plain select.
					if(!"0".equals(holder.tvSizeNum.getText())){
						String count = specOrderVo.subProduceSpec(bean);
						holder.tvSizeNum.setText(count);

						sendUpdateFragmentBroadcast(bean, DECREASE_COUNT);

						holder.llSizeNum.setEnabled(false);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								holder.llSizeNum.setEnabled(true);
							}
						}, 100);
						// Reaching zero switches to the gray box with a green border, because this
						// row stays selected.
						if("0".equals(count)){
							holder.llSizeNum.setBackgroundResource(R.drawable.bg_graysolid_greenborder);
						}
					}
				}else {
					selectedPosition = position;
					notifyDataSetChanged();
					sendUpdateFragmentBroadcast(bean, SELECT);
				}
				sendRefreshSetOrderFragmentBroadcast();
				sendRefreshShopCardBroadcast();
			}
		});
		return convertView;
	}

	private void sendUpdateShopcartCountBroadcast(){
		Intent intent = new Intent();
		intent.setAction("action.refresh.SetOrdershopcartCount");
		BaseActivity.context.sendBroadcast(intent);
	}

	/**
	 * 发送广播更新Fragment，ChangeType 1代表+1，2代表减1，3代表只更新产品
	 */
	private void sendUpdateFragmentBroadcast(YoShopProduceSpecBean bean, int changeType){
		Intent intent = new Intent();
		intent.setAction("action.update.fragment");
		intent.putExtra("YoShopProduceSpecBean", bean);
		intent.putExtra("ChangeType", changeType);
		BaseActivity.context.sendBroadcast(intent);
	}

	private void sendRefreshSetOrderFragmentBroadcast(){
		Intent intent = new Intent();
		intent.setAction("action.refresh.proList");
		BaseActivity.context.sendBroadcast(intent);
	}

	private void sendRefreshShopCardBroadcast(){
		Intent intent = new Intent();
		intent.setAction("action.refresh.info_setOrderList");
		BaseActivity.context.sendBroadcast(intent);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	static class ViewHolder {
		@BindView(R.id.tv_size_name)
		TextView tvSizeName;
		@BindView(R.id.tv_cur_size)
		TextView tvCurSize;
		@BindView(R.id.tv_size_price)
		TextView tvSizePrice;
		@BindView(R.id.rl_size)
		RelativeLayout rlSize;
		@BindView(R.id.tv_size_num)
		TextView tvSizeNum;
		@BindView(R.id.ll_size_num)
		LinearLayout llSizeNum;
		@BindView(R.id.ll_spec)
		LinearLayout llSpec;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}

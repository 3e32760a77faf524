/*
 * Lists unpaid orders, each row showing date, merchant, currency and amount, with buttons to pay
 * or delete and a row tap that opens the order detail page. On Android 6.0 and later, paying is
 * handed to the hosting YoshopUnpaidOrderActivity. On older versions a map of payment-page options
 * is built here and passed to forwardPhoneGap with "person-consume". Deleting asks for
 * confirmation, then asks YoShopBusiness to cancel the transaction and drops the row from the
 * shared list. The order's poKeyId identifies it in the cancel call, the detail page and the
 * older-version payment page.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.UnpaidOrderBean;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.YoshopUnpaidOrderActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoshopUnpainOrderAdapter extends BaseAdapter {
	
	/**
	 * Used for inflation, dialog strings and the activity cast in getView.
	 */
	private Context mContext;
	private List<UnpaidOrderBean> orderlist;
	
	public YoshopUnpainOrderAdapter(List<UnpaidOrderBean> orderlist,Context mContext) {
		this.mContext= mContext;
		this.orderlist=orderlist;
	}

	@Override
	public int getCount() {
		return orderlist.size();
	}
    
	@Override
	public UnpaidOrderBean getItem(int position) {
		return orderlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Throws ClassCastException if the adapter was built with any other kind of context.
		final YoshopUnpaidOrderActivity activity = (YoshopUnpaidOrderActivity)mContext;
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView =  LayoutInflater.from(mContext).inflate(R.layout.item_nopaid_order, null);
			holder.tv_orderCreateTime = (TextView) convertView.findViewById(R.id.tv_orderCreateTime);
			holder.tv_marchantShop = (TextView) convertView.findViewById(R.id.tv_marchantShop);
			holder.tv_curCode = (TextView) convertView.findViewById(R.id.tv_curCode);
			holder.tv_orderFee = (TextView) convertView.findViewById(R.id.tv_orderFee);
			holder.tv_payStatue = (TextView) convertView.findViewById(R.id.tv_payStatue);
			holder.btn_payOrder = (Button) convertView.findViewById(R.id.btn_payOrder);
			holder.btn_delteOrder = (Button) convertView.findViewById(R.id.btn_delteOrder);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the three listeners below, set anew on every bind, act on this row's current
		// order.
		final UnpaidOrderBean bean = getItem(position);
		holder.tv_orderCreateTime.setText(bean.getTxDate());
		holder.tv_marchantShop.setText(bean.getMtName());
		holder.tv_curCode.setText(bean.getCurCode());
		holder.tv_orderFee.setText(bean.getPayAmt());
		
		holder.btn_payOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// On API 23 and above the activity's requestPermission receives the order, and the
				// map below is not built here.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
					activity.requestPermission(bean);
				}else{
						// app.memberCode takes the merchant code, app.apiTxKey the order key and
						// app.yocashNum the amount due; the other entries are fixed values.
						Map<String,Object> condition=new HashMap<String, Object>();
						condition.put("app.cardPay", "");
						condition.put("app.cardPayType", "");
						condition.put("app.payForYoCash_show", "true");
						condition.put("app.payForYp_show", "");
						condition.put("app.payForStamp_show", "");
						condition.put("app.payForAnywhere_show", "true");
						condition.put("app.payForMemberCard_show","true");
						condition.put("app.payForCash_show","true");
						condition.put("app.payForCipher_show", "true");
						condition.put("app.memberCode",bean.getMtCode());
						condition.put("app.apiTxKey", bean.getPoKeyId());
						condition.put("app.yocashNum",bean.getPayAmt());
						condition.put("app.ypAnyWherePayType", "2");
						condition.put("app.typeValue","ypAnyWhere_scan");
						condition.put("app.addPrevouchFlag","false");
						condition.put("app.isCod",bean.getIsCod());
					// Replaces the "true" put above for app.payForCash_show: the final value is
					// "true" when ValidateUtil.validateEmpty(isCod) returns false and "false" when
					// it returns true.
					if(!ValidateUtil.validateEmpty(bean.getIsCod())) {
						condition.put("app.payForCash_show", "true");
					} else {
						condition.put("app.payForCash_show", "false");
					}
						// Opens the page through the static BaseActivity.context, not mContext.
						BaseActivity.context.forwardPhoneGap("person-consume", condition);
				}
			}
		});
		
		holder.btn_delteOrder.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// Nothing is cancelled unless the user confirms.
				AlertView.showConfirmDialog(mContext.getString(R.string.delete_payorderTips), new ComfirmListener() {

					@Override
					public void doComfirm() {
						// The callback captures this row's bean, so the right order is removed
						// even if the row view has since been recycled for another position.
						YoShopBusiness.shareInstance().cancelTransaction(bean.getPoKeyId(), new SuccessListener<Void>() {

							@Override
							public void onSuccess(Void v) {
								// The row is removed only after the server cancel succeeds. The
								// order bound to this row is removed by reference.
								orderlist.remove(bean);
								// Redraws the list so later rows move up over the removed one.
								notifyDataSetChanged();
							}
						});						
					}
				});				
			}
		});
		
		// Tapping elsewhere on the row opens the detail page keyed by the order's poKeyId.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Map<String, Object> condition = new HashMap<String, Object>();
				condition.put("app.yoshopTxKey", bean.getPoKeyId());
				BaseActivity.context.forwardPhoneGap("tx-codpo-detail", condition);
			}
		});
		
		return convertView;
	}
	
	/**
	 * The holder also finds tv_payStatue alongside the other row views.
	 */
	private class ViewHolder {
		TextView tv_orderCreateTime,tv_marchantShop,tv_curCode,tv_orderFee,tv_payStatue;
		Button btn_payOrder,btn_delteOrder;
	}
}

/*
 * Fills each order row from a YocashTxInfo and wires three actions into it: paying, cancelling and
 * opening the detail page. getView reuses convertView through a ViewHolder kept in its tag. On
 * every call it sets text, colours and the visibility of each optional block. Paying and opening
 * details both call BaseActivity.context.forwardPhoneGap with a map of app.* parameters.
 * Cancelling asks for confirmation, calls MyOrderBusiness.cancelTrans and, on success, broadcasts
 * action.refresh.listorder so the list can reload.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MyOrderBusiness;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title:我的订单界面的adapter<br>
 * 
 */
public class MyOrderAdapter extends BaseAdapter {

	private List<YocashTxInfo> mlist;
	private Context mContext;
	/**
	 * Shared business object obtained once per adapter; cancel requests go through it.
	 */
	private MyOrderBusiness business = MyOrderBusiness.shareInstance();

	public MyOrderAdapter(List<YocashTxInfo> mlist) {
		this.mlist=mlist;
		// Taken from the static BaseActivity.context and used for inflation, resources and
		// broadcasts.
		mContext= BaseActivity.context;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only the first use of a row view inflates and binds; later calls read the holder from
		// the tag. Every field below must therefore be set on each call, or the previous order's
		// values remain visible.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myorder, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final YocashTxInfo info = mlist.get(position);
		holder.tvDate.setText(info.getTxDate());
		// getYocash must parse as a number, or parseDouble throws. The sign picks the style: "5"
		// gives green with the myoder_to text, while "-12.5" or "0" keeps red with the myoder_by
		// text.
		Double yocash = Double.parseDouble(info.getYocash());
		String target = mContext.getResources().getString(R.string.myoder_by);
		int color = mContext.getResources().getColor(R.color.font_color_red);
		if(yocash>0){
			color = mContext.getResources().getColor(R.color.green);
			target = mContext.getResources().getString(R.string.myoder_to);
		}
		holder.tvTarget.setText(target);
		holder.tvMertName.setText(info.getMembName());
		holder.tvCurrency.setText(info.getCurCd());
		holder.tvCurrency.setTextColor(color);
		holder.tvYocash.setText(info.getYocash());
		holder.tvYocash.setTextColor(color);
		// getTxTp must be non-null because it is trimmed.
		holder.tvPayStatus.setText(info.getTxTp().trim());
		// KeloopOrderSendStatus 不为空时显示配送状态，否则显示退款状态
		if (!ValidateUtil.validateEmpty(info.getKeloopOrderSendStatus())) {
			holder.llCancelStatus.setVisibility(View.GONE);
            holder.llTakeAwayDeliveryStatus.setVisibility(View.VISIBLE);
            holder.tvDeliveryStatusVal.setText(info.getKeloopOrderSendStatus());
		} else {
			// Without a take-away send status, the refund block shows only when getRefundStatus is
			// non-empty, with the trimmed status and the refund remark; otherwise both blocks stay
			// hidden.
			holder.llTakeAwayDeliveryStatus.setVisibility(View.GONE);
			if(!ValidateUtil.validateEmpty(info.getRefundStatus())){
                holder.llCancelStatus.setVisibility(View.VISIBLE);
                holder.tvCancelStatus.setText(info.getRefundStatus().trim());
                holder.tvCancelStatusVal.setText(info.getRefundRmk());
            } else {
				holder.llCancelStatus.setVisibility(View.GONE);
            }
		}
		// Each visibility is set in both branches because the holder is reused across orders.
		if(info.isShowCancel()){
			holder.btnCancel.setVisibility(View.VISIBLE);
		} else {
			holder.btnCancel.setVisibility(View.GONE);
		}
		// The freight block is independent of the status chain above and can appear alongside
		// either block.
		if(!ValidateUtil.validateEmpty(info.getFreightStatus())){
			holder.llDeliveryStatus.setVisibility(View.VISIBLE);
			holder.tvDeliveryStatus.setText(info.getFreightStatus().trim());
		} else {
			holder.llDeliveryStatus.setVisibility(View.GONE);
		}
		if(info.isCanBePay()){
			holder.btn_pay.setVisibility(View.VISIBLE);
		} else {
			holder.btn_pay.setVisibility(View.GONE);
		}
		
		// Listeners are replaced on every bind so they capture this row's info, not the order
		// first bound to a recycled view.
		holder.btn_pay.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// Parameters for the person-consume page: the order's member code, key id and
				// yocash amount, plus fixed payment-option flags.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("app.cardPay", "");
				map.put("app.cardPayType", "");
				map.put("app.payForYoCash_show", "true");
				map.put("app.payForYp_show","");
				map.put("app.payForStamp_show","");
				map.put("app.payForAnywhere_show", "true");
				map.put("app.payForMemberCard_show", "true");
				map.put("app.payForCash_show","true");
				map.put("app.payForCipher_show", "true");
                map.put("app.memberCode", info.getMembCode());
				map.put("app.apiTxKey", info.getKeyId());
				map.put("app.yocashNum", info.getYocash());
                map.put("app.ypAnyWherePayType","2");
				map.put("app.typeValue", "ypAnyWhere_scan");
				map.put("app.addPrevouchFlag","false");
				map.put("app.payForCash_show", "false");
				BaseActivity.context.forwardPhoneGap("person-consume", map);
                //send广播允许刷新
                Intent allowRefresh = new Intent();
                allowRefresh.setAction("action.allow.refresh");
                mContext.sendBroadcast(allowRefresh);
			}
		});
		
		// 取消交易
		holder.btnCancel.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// cancelTrans runs only after the user confirms, and the list-refresh broadcast is
				// sent only from its onSuccess callback.
				AlertView.showConfirmDialog(mContext.getString(R.string.myoder_cancelConfirm), new ComfirmListener() {
					@Override
					public void doComfirm() {
					    business.cancelTrans(info.getKeyId(), new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                //刷新列表
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.listorder");
                                mContext.sendBroadcast(intent);
                            }
                        });
					}
				});

			}
		});

		// 跳转订单详情
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // The detail page receives only the order's key id, under app.yoshopTxKey.
                map.put("app.yoshopTxKey", info.getKeyId());
                BaseActivity.context.forwardPhoneGap("tx-codpo-detail", map);
			}
		});


		return convertView;
	}

	/**
	 * Holder for one order row. ButterKnife fills its fields through
	 * MyOrderAdapter$ViewHolder_ViewBinding, and it stays in the row's tag for reuse.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.tv_target)
		TextView tvTarget;
		@BindView(R.id.tv_mertName)
		TextView tvMertName;
		@BindView(R.id.tv_currency)
		TextView tvCurrency;
		@BindView(R.id.tv_yocash)
		TextView tvYocash;
		@BindView(R.id.btn_cancel)
		Button btnCancel;
        @BindView(R.id.btn_pay)
        Button btn_pay;
        @BindView(R.id.tv_payStatus)
        TextView tvPayStatus;
        @BindView(R.id.tv_deliveryStatus)
        TextView tvDeliveryStatus;
        @BindView(R.id.ll_deliveryStatus)
        LinearLayout llDeliveryStatus;
        @BindView(R.id.tv_cancelStatus)
        TextView tvCancelStatus;
        @BindView(R.id.tv_cancelStatusVal)
        TextView tvCancelStatusVal;
        @BindView(R.id.ll_cancelStatus)
        LinearLayout llCancelStatus;
        @BindView(R.id.ll_takeAway_delivery_status)
        LinearLayout llTakeAwayDeliveryStatus;
        @BindView(R.id.tv_delivery_statusVal)
        TextView tvDeliveryStatusVal;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

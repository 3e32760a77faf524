/*
 * Backs a list of card refill-print requests, one row per VipCardRefillPrintManageInfo, showing
 * merchant, refill amounts, dates and a colored pay status. The row's action depends on
 * checkedStatus. For "0" it opens CheckCardPaintDialog with the request's key, value and pay
 * status. For "1" it opens a pay-status picker, and the choice goes to
 * RefillPrintApprovalBusiness.approvalRefillPrint. On success the "action.refresh.cardpainting"
 * broadcast asks a receiver to reload. Each row also opens a ShowPictureDialog with the card
 * image.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.RefillPrintApprovalBusiness;
import com.zalvonor.common.constants.dim.AuditPayEnum;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.VipCardRefillPrintManageInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.view.CheckCardPaintDialog;
import com.zalvonor.view.ShowPictureDialog;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class CardPaintingAdapter extends BaseAdapter {

	private RefillPrintApprovalBusiness business = RefillPrintApprovalBusiness.shareInstance();
	private List<VipCardRefillPrintManageInfo> mlist;
	private Context mContext;

	/**
	 * The list is kept by reference and the context is the static BaseActivity.context at
	 * construction time.
	 */
	public CardPaintingAdapter(List<VipCardRefillPrintManageInfo> mlist) {
		this.mlist = mlist;
		this.mContext = BaseActivity.context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in the tag; recycled rows reuse
		// them and have every value reset below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_cardpainting, null);
			holder.tv_merchantName = (TextView) convertView
					.findViewById(R.id.tv_merchantName);
			holder.tv_CodeNumb = (TextView) convertView
					.findViewById(R.id.tv_CodeNumb);
			holder.tv_cardCost = (TextView) convertView
					.findViewById(R.id.tv_cardCost);
			holder.tv_cardNumb = (TextView) convertView
					.findViewById(R.id.tv_cardNumb);
			holder.tv_paintCost = (TextView) convertView
					.findViewById(R.id.tv_paintCost);
			holder.tv_applicationDate = (TextView) convertView
					.findViewById(R.id.tv_applicationDate);
			holder.tv_statue = (TextView) convertView
					.findViewById(R.id.tv_statue);
			holder.tv_funtion = (TextView) convertView
					.findViewById(R.id.tv_funtion);
			holder.tv_checkDate = (TextView) convertView
					.findViewById(R.id.tv_checkDate);
			holder.layout_showPic = (LinearLayout) convertView
					.findViewById(R.id.layout_showPic);
			holder.layout_funtion = (LinearLayout) convertView
					.findViewById(R.id.layout_funtion);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final VipCardRefillPrintManageInfo info = mlist.get(position);

		holder.tv_merchantName.setText(info.getMemberName());
		holder.tv_CodeNumb.setText(info.getMemberCode());
		holder.tv_cardCost.setText(info.getRefillValue());
		holder.tv_cardNumb.setText(info.getRefillCount());
		holder.tv_paintCost.setText(info.getTotalRefill());
		// Only an empty string maps to the "- -" placeholder; the date must be non-null because
		// equals is called on it.
		if (!info.getBuyDate().equals(""))
			holder.tv_applicationDate.setText(info.getBuyDate());
		else
			holder.tv_applicationDate.setText("- -");

		if (!info.getCheckedDate().equals(""))
			holder.tv_checkDate.setText(info.getCheckedDate());
		else
			holder.tv_checkDate.setText("- -");

		// Kept final so the audit dialog listener below can pass the pay status captured for this
		// row.
		final String type = info.getPayStatus();
		// 设置状态的文字
		setTextViewByFeePayStatus(type, holder.tv_statue);
		String checkedStatus = info.getCheckedStatus();
		// Only "0" and "1" choose an action; for any other value this block sets no text or
		// listener.
		if ("0".equals(checkedStatus)) {
			// 审核状态
			holder.tv_funtion.setText(BaseActivity.context
					.getString(R.string.promotion_audit));
			holder.layout_funtion.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog receives the key, the refill value and the current pay status to
					// drive the audit.
					CheckCardPaintDialog dialog = new CheckCardPaintDialog(mContext,R.style.MyAlertDialog);
					dialog.getCardPaintData(info.getKeyid(),info.getRefillValue(),type);
					dialog.show();

				}
			});
		} else if ("1".equals(checkedStatus)) {
			// 编辑状态
			holder.tv_funtion.setText(BaseActivity.context
					.getString(R.string.edit));
			holder.layout_funtion.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View v) {
					String title = BaseActivity.context
							.getString(R.string.merchantOpen_paystatusedit);

					// The picker offers three choices in this order: unpaid, paid and free. The
					// row's current pay status goes along in the ItemDialogBean.
					List list = new ArrayList<>();
					list.add(AuditPayEnum.UNPAY.toItemBean());
					list.add(AuditPayEnum.PAY.toItemBean());
					list.add(AuditPayEnum.FREE.toItemBean());

					ItemView.showItems(title, list, new ItemDialogBean(
									"", info.getPayStatus()),
							new OnItemDialogSelectListener() {

								@Override
								public void didItemSelected(IActionSheetItem item) {
									// The request carries only the key and the selected item's
									// code as the new pay status.
									SysManageApprovalInfo SysManageInfo = new SysManageApprovalInfo();
									SysManageInfo.setKeyid(info.getKeyid());
									SysManageInfo.setPayStatus(item.getItemCode());

									business.approvalRefillPrint(SysManageInfo, new SuccessListener<Void>() {
										@Override
										public void onSuccess(Void result) {
											// Nothing in this adapter changes on success; the list
											// updates only if a receiver for this action reloads
											// it.
											Intent intent = new Intent();
											intent.setAction("action.refresh.cardpainting");
											mContext.sendBroadcast(intent);
										}
									});
								}
							});
				}
			});
		
		}
		/**
		 * 设置点击查看图片事件
		 */
		holder.layout_showPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new dialog with a localized title and the row's card image
				// URL.
				ShowPictureDialog dialog = new ShowPictureDialog(mContext,R.style.MyAlertDialog);
				dialog.getPictureDialogData(BaseActivity.context.getString(R.string.cardpaint_cardpictures), info.getCardImgUrl());
				dialog.show();
			}
		});
		return convertView;
	}

	/*
	 * 设置支付状态的样式
	 */
	private void setTextViewByFeePayStatus(String payStatus, TextView stv) {
		// Maps pay codes to text and color: "0" red unpaid, "1" green paid, "2" green exempt, "3"
		// orange processing. Any other value, including null, leaves the TextView's existing text
		// and color untouched.
		if ("0".equals(payStatus)) {
			stv.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
			stv.setText(BaseActivity.context.getString(R.string.enum_nopaid));
		} else if ("1".equals(payStatus)) {
			stv.setTextColor(mContext.getResources().getColor(R.color.green));
			stv.setText(BaseActivity.context.getString(R.string.enum_alreadypaid));
		} else if ("2".equals(payStatus)) {
			stv.setTextColor(mContext.getResources().getColor(R.color.green));
			stv.setText(BaseActivity.context.getString(R.string.enum_exempt));
		} else if ("3".equals(payStatus)) {
			stv.setTextColor(mContext.getResources().getColor(R.color.font_color_orange));
			stv.setText(BaseActivity.context.getString(R.string.enum_processing));
		}
	}

	/**
	 * A plain cache of the row views, filled once in getView for each inflated row.
	 */
	private class ViewHolder {
		TextView tv_merchantName, tv_CodeNumb, tv_cardCost, tv_cardNumb,
				tv_paintCost, tv_applicationDate, tv_statue, tv_checkDate,
				tv_funtion;
		LinearLayout layout_showPic, layout_funtion;
	}
}

/*
 * Lists advertising package purchases for approval in a ListView and lets the user audit each one,
 * change its payment status, or delete it. getView fills a row from AdpackageManageInfo and picks
 * its actions by checkedStatus: "0" gives the audit action and a delete button, while "1" gives an
 * edit action that resets the pay status. Requests go through the shared
 * AdvPackagesApprovalBusiness. A pay-status change broadcasts a refresh action, while a successful
 * delete removes the row from this adapter's own list.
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
import com.zalvonor.business.AdvPackagesApprovalBusiness;
import com.zalvonor.common.constants.dim.AuditPayEnum;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.AdpackageManageInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.view.CheckAdPackageDialog;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务平台-广告套餐审批
 */

public class AdPackageAdapter extends BaseAdapter{

    /**
     * Taken from BaseActivity's static context when the adapter is built, not passed in by the
     * caller.
     */
    private Context mContext;
	/**
	 * The same list object the caller passed; deletes remove entries from it directly.
	 */
	private List<AdpackageManageInfo> mlist;
	private AdvPackagesApprovalBusiness business = AdvPackagesApprovalBusiness.shareInstance();

	public AdPackageAdapter(List<AdpackageManageInfo> mlist) {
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
		// The row position doubles as the id, so ids shift when a row is deleted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row view has its child views looked up once and kept in its tag; a recycled one
		// reuses them.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_adpackage, null);
			holder.tv_merchantName = (TextView) convertView.findViewById(R.id.tv_merchantName);
			holder.tv_CodeNumb = (TextView) convertView.findViewById(R.id.tv_CodeNumb);
			holder.tv_assistant = (TextView) convertView.findViewById(R.id.tv_assistant);
			holder.tv_assistantNo = (TextView) convertView.findViewById(R.id.tv_assistantNo);
			holder.tv_adpackageName = (TextView) convertView.findViewById(R.id.tv_adpackageName);
			holder.tv_adpackageCost = (TextView) convertView.findViewById(R.id.tv_adpackageCost);
			holder.tv_funtion = (TextView) convertView.findViewById(R.id.tv_funtion);
			holder.tv_statue = (TextView) convertView.findViewById(R.id.tv_statue);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.layout_funtion = (LinearLayout) convertView
					.findViewById(R.id.layout_funtion);
			holder.layout_delete = (LinearLayout) convertView.findViewById(R.id.layout_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AdpackageManageInfo info = mlist.get(position);
		holder.tv_merchantName.setText(info.getMemberName());
		holder.tv_CodeNumb.setText(info.getMemberCode());
		holder.tv_assistant.setText(info.getHelperName());
		holder.tv_assistantNo.setText(info.getHelperCode());
		holder.tv_adpackageName.setText(info.getPackageDesc());

		holder.tv_adpackageCost.setText(info.getCashValue());
		holder.tv_date.setText(info.getBuyDate());//申请时间
		String status = info.getCheckedStatus();
		// For checkedStatus "0" the delete button shows, the action reads as audit, the status
		// text comes from the package's own description, and its colour follows the pay status.
		if ("0".equals(status)) {
			holder.layout_delete.setVisibility(View.VISIBLE);
			holder.tv_funtion.setText(R.string.promotion_audit);
			holder.tv_statue.setText(info.getAdPackageStatusDesc());
			setCheckStatueTextColor(info.getPayStatus(), holder.tv_statue);
			// The dialog gets the package key, the cash value and the pay status of this row's
			// package.
			holder.layout_funtion.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					CheckAdPackageDialog adPackageDialog = new CheckAdPackageDialog(mContext, R.style.MyAlertDialog);
					adPackageDialog.getAdPackage(info.getKeyid(), info.getCashValue(), info.getPayStatus());
					adPackageDialog.show();
				}
			});
		} else if ("1".equals(status)) {
			// For checkedStatus "1" the delete button is hidden and the action becomes editing the
			// pay status, shown as label and colour.
			holder.layout_delete.setVisibility(View.GONE);
			holder.tv_funtion.setText(R.string.edit);
			String payStatus = info.getPayStatus();
			setTextViewByFeePayStatus(payStatus, holder.tv_statue);
			holder.layout_funtion.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View v) {
					// Three choices in fixed order: unpaid, paid, free.
					List<IActionSheetItem> payStatusList = new ArrayList<IActionSheetItem>();
					payStatusList.add(AuditPayEnum.UNPAY.toItemBean());
					payStatusList.add(AuditPayEnum.PAY.toItemBean());
					payStatusList.add(AuditPayEnum.FREE.toItemBean());

					// The current pay status goes in as the sheet's current selection.
					ItemDialogBean payStatusItem = new ItemDialogBean("",info.getPayStatus());
					ItemView.showItems(BaseActivity.context.getString(R.string.merchantOpen_paystatusedit),payStatusList,payStatusItem,new OnItemDialogSelectListener() {
						@Override
						public void didItemSelected(IActionSheetItem item) {
							// Only the key and the chosen pay status are sent.
							SysManageApprovalInfo sysManageApprovalInfo = new SysManageApprovalInfo();
							sysManageApprovalInfo.setPayStatus(item.getItemCode());
							sysManageApprovalInfo.setKeyid(info.getKeyid());
							business.approvalAdvPackage(sysManageApprovalInfo, new SuccessListener<Void>() {
								@Override
								public void onSuccess(Void result) {
									// The row is not updated here; the adapter broadcasts
									// "action.refresh.adPackage" and leaves reloading to whoever
									// receives it.
									Intent intent = new Intent();
									intent.setAction("action.refresh.adPackage");
									mContext.sendBroadcast(intent);
								}
							});
						}
					});
				}
			});
		}

		// Attached on every bind, but the button is visible only when checkedStatus is "0".
		holder.layout_delete.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View view) {
				// Nothing is sent unless the user confirms the dialog.
				AlertView.showConfirmDialog(mContext.getString(R.string.adpackage_deleteTips),new ComfirmListener() {
					@Override
					public void doComfirm() {
						RemoveInfo removeInfo = new RemoveInfo();
						// A single-element array, so each request deletes one package.
						removeInfo.setKeyids(new String[]{info.getKeyid()});
						business.deleteAdvPackage(removeInfo, new SuccessListener<Void>() {
							@Override
							public void onSuccess(Void result) {
								// Removes the row's package at its current place in the list,
								// if it is still there.
								int index = mlist.indexOf(info);
								if (index >= 0) {
									deleteAdPackage(index);
								}
							}
						});
					}
				});

			}
		});

		return convertView;
	}

	private class ViewHolder {
		TextView tv_merchantName;
		TextView tv_CodeNumb;
		TextView tv_assistant;
		TextView tv_assistantNo;
        TextView tv_adpackageName;
        TextView tv_adpackageCost;
        LinearLayout layout_delete;
        LinearLayout layout_funtion;
        TextView tv_funtion;
		TextView tv_statue;
		TextView tv_date;
	}


	/**
	 * Maps pay status to label and colour: "0" is red unpaid, "1" green paid, "2" green exempt,
	 * and "3" orange processing; any other value sets nothing.
	 */
	private void setTextViewByFeePayStatus(String payStatus, TextView feePayStatus) {
		if ("0".equals(payStatus)) {
			feePayStatus.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
			feePayStatus.setText(R.string.enum_nopaid);
		} else if ("1".equals(payStatus)) {
			feePayStatus.setTextColor(mContext.getResources().getColor(R.color.green));
			feePayStatus.setText(R.string.enum_alreadypaid);
		} else if ("2".equals(payStatus)) {
			feePayStatus.setTextColor(mContext.getResources().getColor(R.color.green));
			feePayStatus.setText(R.string.enum_exempt);
		} else if ("3".equals(payStatus)) {
			feePayStatus.setTextColor(mContext.getResources().getColor(R.color.font_color_orange));
			feePayStatus.setText(R.string.enum_processing);
		}
	}

	/**
	 * Uses the same colour mapping as setTextViewByFeePayStatus but keeps the text already set.
	 */
	private void setCheckStatueTextColor(String payStatus, TextView statue) {
		if ("0".equals(payStatus)) {
			statue.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
		} else if ("1".equals(payStatus)) {
			statue.setTextColor(mContext.getResources().getColor(R.color.green));
		} else if ("2".equals(payStatus)) {
			statue.setTextColor(mContext.getResources().getColor(R.color.green));
		} else if ("3".equals(payStatus)) {
			statue.setTextColor(mContext.getResources().getColor(R.color.font_color_orange));
		}
	}


	/**
	 * @Description: 删除成功后更新页面
	 */
	private void deleteAdPackage(int position) {
		// Removing shifts every later row up one place, which is why the delete callback finds the
		// package with indexOf instead of using the position it was bound at.
		mlist.remove(position);
		notifyDataSetChanged();
	}

}

/*
 * Shows an approval dialog for one ad package: the package cost, three pay-status option rows, and
 * a pass-check switch. getAdPackage stores the key, cost and current status, and onCreate later
 * reads them to fill the views and highlight the matching row. Tapping a row repaints all three
 * rows and records a status code of "0", "1" or "2". Confirm sends the key, status and check
 * result through AdvPackagesApprovalBusiness. On success it broadcasts "action.refresh.adPackage"
 * and closes the dialog.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AdvPackagesApprovalBusiness;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.yopoint.R;

public class CheckAdPackageDialog extends Dialog implements View.OnClickListener{

	/**
	 * Filled only by getAdPackage; the values are read in onCreate, which Dialog runs on the first
	 * show, so they must be set before that.
	 */
	private String keyid;
	private String packageCost;
	/**
	 * Holds "0" for layout_nopay, "1" for layout_alreadypaid or "2" for layout_exempt once a row
	 * is tapped, and is sent as given on confirm.
	 */
	private String payStatue;
	
	private Context mContext;
	private LinearLayout layout_nopay,layout_alreadypaid,layout_exempt;
	private TextView tv_adpackage_cost,tv_nopay_statue,tv_alreadypaid_statue,tv_exempt_statue;
	private SwitchButton btn_isPassCheck;
	private Button btn_confirm,btn_cancel;
	
	/**
	 * Taken from the static shareInstance() when the dialog is constructed, and used only by
	 * confirm.
	 */
	private AdvPackagesApprovalBusiness business = AdvPackagesApprovalBusiness.shareInstance();
	
	public CheckAdPackageDialog(Context context) {
		super(context);
		this.mContext = context;
	}
	
	public CheckAdPackageDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}
	
	/**
	 * Only stores its arguments; it touches no views, so a call after the dialog has been created
	 * leaves the displayed cost and highlight unchanged.
	 */
	public void getAdPackage(String keyid, String packageCost, 
			String payStatue) {
		this.keyid = keyid;
		this.packageCost = packageCost;
		this.payStatue = payStatue;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_check_adpackage);
		// initView must run first, because initViewValue writes to the views it looks up.
		initView();
		initViewValue();
	}

	private void initView() {
		layout_nopay = (LinearLayout)findViewById(R.id.layout_nopay);
		layout_alreadypaid = (LinearLayout)findViewById(R.id.layout_alreadypaid);
		layout_exempt = (LinearLayout)findViewById(R.id.layout_exempt);
		tv_adpackage_cost = (TextView)findViewById(R.id.tv_adpackage_cost);
		tv_nopay_statue = (TextView)findViewById(R.id.tv_nopay_statue);
		tv_alreadypaid_statue = (TextView)findViewById(R.id.tv_alreadypaid_statue);
		tv_exempt_statue = (TextView)findViewById(R.id.tv_exempt_statue);
		btn_isPassCheck = (SwitchButton)findViewById(R.id.btn_isPassCheck);
		btn_confirm = (Button)findViewById(R.id.btn_confirm);
		btn_cancel = (Button)findViewById(R.id.btn_cancel);
		
		layout_nopay.setOnClickListener(this);
		layout_alreadypaid.setOnClickListener(this);
		layout_exempt.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}
	
	private void initViewValue() {
		tv_adpackage_cost.setText(packageCost);
		
		// A null status or any code other than "0", "1" or "2" leaves every row with its layout
		// colours. No reset runs here, because nothing has been highlighted yet.
		if(payStatue != null) {
			if(payStatue.equals("0")) {
				setPayStatueChoose(tv_nopay_statue, layout_nopay);
			}else if(payStatue.equals("1")){
				setPayStatueChoose(tv_alreadypaid_statue, layout_alreadypaid);
			}else if(payStatue.equals("2")) {
				setPayStatueChoose(tv_exempt_statue, layout_exempt);
			}
		}
		
		// The switch always starts off, so confirm sends checkStatus "0" unless the user turns it
		// on.
		btn_isPassCheck.setChecked(false);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.layout_nopay:
			// Repaints all three rows as unselected before highlighting the tapped one, so only
			// one row looks chosen at a time.
			initPayStatueView();
			setPayStatueChoose(tv_nopay_statue, layout_nopay);
			payStatue = "0";
			break;
		case R.id.layout_alreadypaid:
			initPayStatueView();
			setPayStatueChoose(tv_alreadypaid_statue, layout_alreadypaid);
			payStatue  ="1";
			break;
		case R.id.layout_exempt:
			initPayStatueView();
			setPayStatueChoose(tv_exempt_statue, layout_exempt);
			payStatue = "2";
			break;
		// For example, with keyid "K", row layout_alreadypaid tapped and the switch on, the
		// request carries keyid "K", payStatus "1" and checkStatus "1".
		case R.id.btn_confirm:
			SysManageApprovalInfo checkAdPackage = new SysManageApprovalInfo();
			checkAdPackage.setKeyid(keyid);
			checkAdPackage.setPayStatus(payStatue);
			if(btn_isPassCheck.isChecked()) {
				checkAdPackage.setCheckStatus("1");
			}else {
				checkAdPackage.setCheckStatus("0");
			}
			
			// Apart from cancel, dismissal happens only in this success callback; the broadcast
			// goes out first so listeners can refresh their lists.
			business.approvalAdvPackage(checkAdPackage, new SuccessListener<Void>() {
				@Override
				public void onSuccess(Void t) {
					Intent intent = new Intent();
		            intent.setAction("action.refresh.adPackage");
		            mContext.sendBroadcast(intent);
					
		            dismiss();
				}
			});
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}
	
	/**
	 * Gives all three rows the unselected text and background colours.
	 */
	private void initPayStatueView() {
		tv_nopay_statue.setTextColor(mContext.getResources().getColor(R.color.light_drak));
		layout_nopay.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
		tv_alreadypaid_statue.setTextColor(mContext.getResources().getColor(R.color.light_drak));
		layout_alreadypaid.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
		tv_exempt_statue.setTextColor(mContext.getResources().getColor(R.color.light_drak));
		layout_exempt.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
	}
	
	/**
	 * Marks a single row as chosen with white text on a green background. It does not clear the
	 * other rows.
	 */
	private void setPayStatueChoose(TextView tv, LinearLayout layout) {
		tv.setTextColor(mContext.getResources().getColor(R.color.white));
		layout.setBackgroundColor(mContext.getResources().getColor(R.color.green));
	}
}

/*
 * A confirmation screen for sending an amount to a phone number. It reads the recipient and a
 * YoCashTransactionResult quote from the intent, then shows the pay currency and amount and the
 * local amount received. On confirm it sends the quote's pay amount through YoCashBusiness. On
 * success it shows a tip dialog and goes to the main screen once that dialog is confirmed.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoCashTransactionResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

public class TransferYoPointSendPayActivity extends BaseActivity {
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_payAmt)
	TextView tvPayAmt;
	@BindView(R.id.tv_received)
	TextView tvReceived;
	@BindView(R.id.btn_confirm)
	Button btnConfirm;

	private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();
	private String toPhoneNo;//转账对象的id
	private YoCashTransactionResult yoCashTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_yopoint_send_pay);
		ButterKnife.bind(this);

		// This runs after binding because initViewValue writes into the bound views, and the
		// extras must be read before it.
		getIntentParamers();
		initViewValue();
	}

	@Override
	protected void initProperty() {

	}

	@Override
	protected void getIntentParamers() {
		toPhoneNo = getIntent().getStringExtra("toPhoneNo");//转账对象的id
		// The YoCashTransactionResult extra must be present, because initViewValue and
		// confirmClick call its getters with no null check.
		yoCashTransaction = (YoCashTransactionResult) getIntent().getSerializableExtra("YoCashTransactionResult");
	}

	@Override
	protected void getDatas() {

	}

	@Override
	protected void initViewValue() {
		tvName.setText("  " +toPhoneNo);

		tvPayAmt.setText("  " +yoCashTransaction.getPayCur()+" "+yoCashTransaction.getPayV());
		tvReceived.setText("  " +yoCashTransaction.getLocalCur()+" "+yoCashTransaction.getLocalV());

	}

	@OnClick(R.id.btn_confirm)
	public void confirmClick() {
		if (ButtonUtil.isFastClick()) {
			// The request is sent only when isFastClick returns true. The amount sent is the pay
			// value from the quote, not the local value.
			yoCashBusiness.sendToCashToYofan(toPhoneNo, yoCashTransaction.getPayV(), new SuccessListener<YPRestResult>() {
				@Override
				public void onSuccess(YPRestResult object) {
					AlertView.showTipsDialog(getString(R.string.anywhere_sendYoCashSucc), new ComfirmListener() {
						@Override
						public void doComfirm() {
							// Navigation waits until the user confirms the success dialog.
							goMainAction();
						}
					});
				}
			});
		}
	}
}

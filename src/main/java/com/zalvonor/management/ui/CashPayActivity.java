/*
 * Shows an order awaiting cash payment, works out the change as the cashier types the amount
 * received, and submits the payment. onCreate binds the views, attaches the change watcher, reads
 * the order and the chosen pay way from the Intent, and then fills the labels. The watcher and
 * doConfirmClick share giveChange, which is empty while the amount received is below the order
 * total. After a successful payment the paid order is fetched again and passed, with the change,
 * to SettleSuccessActivity, and this screen closes.
 */
package com.zalvonor.management.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderPayInfo;
import com.zalvonor.common.wsbean.info.CustomPayWayInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.business.PaymentBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

/**
 * 现金支付页
 */

public class CashPayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tableNo)
    TextView tvTableNo;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.et_receive)
    EditText etReceive;
    @BindView(R.id.tv_currcen)
    TextView tvCurrcen;
    @BindView(R.id.tv_cur1)
    TextView tv_cur1;
    @BindView(R.id.tv_cur2)
    TextView tv_cur2;
    @BindView(R.id.tv_giveChange)
    TextView tvGiveChange;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private PaymentBusiness paymentBusiness = PaymentBusiness.shareInstance();
    /**
     * Stays empty until the typed amount reaches the order total. doConfirmClick refuses to pay
     * while it is empty.
     */
    private String giveChange = "".intern();
    /**
     * poResult and cashPayInfo both come from Intent extras and must be present, because the
     * labels, the watcher and the payment request all dereference them.
     */
    private GetPoResult poResult;
    private CustomPayWayInfo cashPayInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashpay);
        // Binding must come before initProperty, since the watcher is attached to etReceive.
        // getIntentParamers must come before initViewValue, which reads poResult.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        try {
            // The watcher reads poResult only when the text changes, so it can be attached before
            // getIntentParamers sets that field.
            etReceive.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    Double receive = 0.0;
                    // Empty or unparsable input counts as 0 received. When the order total is
                    // above zero, that always leaves the change empty.
                    if (!ValidateUtil.validateEmpty(etReceive)) {
                        try {
                            receive = Double
                                    .valueOf(etReceive.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            receive = 0.0;
                        }
                    }
                    Double poAmt = Double.valueOf(poResult.getPoAmt());
                    // The total is parsed from the order's amount string on every edit. With a
                    // total of 85.50, typing 100 gives a change of 14.5, which is passed through
                    // NumberUtil.doubleTwoDecimalFormat. Typing 80 stays below the total, so
                    // giveChange is cleared and the change label goes blank.
                    if (receive < poAmt) {
                        giveChange = "".intern();
                        tvGiveChange.setText(giveChange);
                    } else {
                        double change = receive - poAmt;

                        giveChange = NumberUtil
                                .doubleTwoDecimalFormat(change);
                        tvGiveChange.setText(giveChange);
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentParamers() {
        poResult = (GetPoResult) getIntent().getSerializableExtra(
                "GetPoResult");
        cashPayInfo = (CustomPayWayInfo) getIntent().getSerializableExtra(
                "CustomPayWayInfo");
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
        tvOrderTime.setText(poResult.getPoDate());
        tvOrderNo.setText(poResult.getPoCode());
        tvAmount.setText(poResult.getPoAmt());
        if (ValidateUtil.validateEmpty(poResult.getTableName())) {
            tvTableNo.setText(R.string.checkorder_takeaway);
        } else {
            tvTableNo.setText(poResult.getTableName());
        }

        tvCurrcen.setText(poResult.getMtCurCode());
        // The currency code appears on its own in tvCurrcen and in parentheses on the two unit
        // labels.
        tv_cur1.setText("(" + poResult.getMtCurCode() + ")");
        tv_cur2.setText("(" + poResult.getMtCurCode() + ")");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_confirm)
    public void doConfirmClick() {
        // The button is disabled first so that a second tap cannot send a second payment. Each
        // early return and the error callback enable it again; success leaves it disabled.
        tvConfirm.setEnabled(false);
        if (ValidateUtil.validateEmpty(giveChange)) {
            AlertView.showTipsDialog(getString(R.string.pay_not_enough));
            tvConfirm.setEnabled(true);
            return;
        } else {
            // The request goes ahead only when ButtonUtil.isFastClick returns true. Otherwise the
            // tap is dropped and the button is enabled again.
            if (!ButtonUtil.isFastClick()) {
                tvConfirm.setEnabled(true);
                return;
            }
        }

        // The request carries the operator's auth name, the order key, the rate and way key of the
        // chosen cash pay way, the trimmed received text and the change string.
        CasherOrderPayInfo casherOrderPayInfo = new CasherOrderPayInfo();
        casherOrderPayInfo.setOpt(LocalParamers.shareInstance().getAuthName());
        casherOrderPayInfo.setOrderHeaderKeyid(poResult.getTxKeyid());
        casherOrderPayInfo.setCurRate(cashPayInfo.getCurRate());
        casherOrderPayInfo.setMtwayKeyId(cashPayInfo.getMtwayKeyId());
        casherOrderPayInfo.setRevValue(etReceive.getText().toString().trim());
        casherOrderPayInfo.setOddValue(giveChange);
        // Captured so the success screen shows the change that was sent, even if the field changes
        // while the request is in flight.
        final String paidChange = giveChange;

        SuccessListener<YoShopOrderResult> doPaySuccess = new SuccessListener<YoShopOrderResult>() {

            @Override
            public void onSuccess(YoShopOrderResult result) {
                // After payment the order is fetched again by its key, so the success screen gets
                // the paid order. The change shown is the one sent with the request.
                CheckOrderBusiness.shareInstance().checkPaidOrderToGetPoResult(poResult.getTxKeyid(), new SuccessListener<GetPoResult>() {
                    @Override
                    public void onSuccess(GetPoResult poResult) {
                        // This poResult is the callback parameter, not the field. The order
                        // fetched again after payment, not the one from the Intent, goes to the
                        // success screen.
                        goSettleSuccessActivity(paidChange, poResult);
                    }
                });
            }
        };
        ErrorListener doPayError = new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                // On failure the cashier can correct the amount and confirm again.
                tvConfirm.setEnabled(true);
                ToastView.show(error.getErrorMessage());
            }
        };

        paymentBusiness.cashPay(casherOrderPayInfo, doPaySuccess, doPayError);

    }

    /**
     * Passes the change and the order under the keys giveChange and GetPoResult. finish removes
     * this page, so going back does not return to an order that has already been paid.
     */
    private void goSettleSuccessActivity(String giveChange, GetPoResult poResult) {
        Intent intent = new Intent(this, SettleSuccessActivity.class);
        intent.putExtra("giveChange", giveChange);
        intent.putExtra("GetPoResult", poResult);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_parent)
    public void hideKeyboardClick(View view) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the tapped parent layout, which is in the same window as the input
        // field.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}

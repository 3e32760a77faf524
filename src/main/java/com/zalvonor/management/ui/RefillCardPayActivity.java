/*
 * Shows a refill card's merchant name, value and merchant code, read from a GetRefillCardResult
 * passed as the serializable extra "GetRefillCardResult". It pays the amount typed into pay_amount
 * against that card. The flow goes from the intent, to the fields, to the views, and a pay click
 * sends the card's rfCode and the amount to RefillCardBusiness.payRefillCard. On success, a dialog
 * shows the transaction value and remark, and confirming it closes the screen.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.common.wsbean.result.TransactionResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.view.alert.AlertView;

public class RefillCardPayActivity extends BaseActivity {

    @BindView(R.id.merchant_name)
    TextView merchant_name;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.merchant_code)
    TextView merchant_code;
    @BindView(R.id.pay_amount)
    TextView pay_amount;
    @BindView(R.id.pay_btn)
    TextView pay_btn;

    /**
     * Must be present in the launching intent, because initViewValue and doPay use it without a
     * null check.
     */
    private GetRefillCardResult refillCardResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill_card_pay);
        ButterKnife.bind(this);
        initProperty();
        // Must come before initViewValue, which reads refillCardResult to fill the views.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        refillCardResult = (GetRefillCardResult) getIntent().getSerializableExtra("GetRefillCardResult");
    }

    @Override
    protected void initViewValue() {
        merchant_name.setText(refillCardResult.getMtName());
        amount.setText(refillCardResult.getBlValue());
        merchant_code.setText(refillCardResult.getMtCode());
    }

    @OnClick(R.id.pay_btn)
    protected void doPay() {
        if (ButtonUtil.isFastClick()) {
            // Sent exactly as typed. No empty or numeric check is made before the request.
            String cashValue = pay_amount.getText().toString();

            // Identifies the card by its rfCode. Only a success listener is given.
            RefillCardBusiness.shareInstance().payRefillCard(refillCardResult.getRfCode(), cashValue, new SuccessListener<TransactionResult>() {
                @Override
                public void onSuccess(TransactionResult transactionResult) {
                    // Fills the "@tx" placeholder in the getycsuc string with the transaction
                    // value and "@bl" with the remark, then closes the screen on confirm.
                    AlertView.showTipsDialog(context.getString(R.string.getycsuc).replace("@tx", transactionResult.getTxValue()).replace("@bl", transactionResult.getRmk()), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            finish();
                        }
                    });
                }
            });
        }
    }

}

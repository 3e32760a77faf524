/*
 * Lets the user pay an amount with a payment type passed in the intent and receive a pay password.
 * The amount must pass ValidateUtil.validateNumber, and the cipher field's text is sent as optPwd
 * only when it is non-empty. YoCashBusiness.getCommonpay sends the request. On success a dialog
 * shows the returned password: confirming opens AnywhereTransferActivity with it as "pwdCode", and
 * cancelling closes this screen.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.common.wsbean.info.YocashPayInfo;
import com.zalvonor.common.wsbean.result.YoCashTransactionResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.CancelListener;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

public class AnywhereCipherPayActivity extends BaseActivity{
    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_inputYocash)
    EditText etInputYocash;
    @BindView(R.id.et_cipherInput)
    EditText etCipherInput;
    @BindView(R.id.tv_cipherUseTips)
    TextView tvCipherUseTips;
    private String ypAnyWherePayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anywhere_cipher_pay);
        ButterKnife.bind(this);

        // Only these two hooks run; initProperty and getDatas are empty here.
        getIntentParamers();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        ypAnyWherePayType = getIntent().getStringExtra("ypAnyWherePayType");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // The intent must supply ypAnyWherePayType. A non-empty value puts the R.string.yoCash
        // label in place of "@payType" in the tip; an empty one puts the R.string.stampCard label
        // there.
        if(ypAnyWherePayType.length() > 0){
            tvCipherUseTips.setText(getString(R.string.anywhere_cipherUseTips).replace("@payType",getString(R.string.yoCash)));
        }else{
            tvCipherUseTips.setText(getString(R.string.anywhere_cipherUseTips).replace("@payType",getString(R.string.stampCard)));
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick(){
        // Returns without doing anything unless ButtonUtil.isFastClick returns true.
        if (!ButtonUtil.isFastClick()) {
            return;
        }

        // The same amount text is both validated and sent unchanged as ycValue. A value that fails
        // validation shows the anywhere_inputYocashNum tip instead.
        if(ValidateUtil.validateNumber(etInputYocash.getText().toString())){
            YocashPayInfo yocashPayInfo = new YocashPayInfo();
            yocashPayInfo.setChlCode("005");
            yocashPayInfo.setPayType(ypAnyWherePayType);
            yocashPayInfo.setYcValue(etInputYocash.getText().toString());
            String opaPwd = etCipherInput.getText().toString();
            // An empty cipher field leaves optPwd unset on the request rather than sending an
            // empty value.
            if(opaPwd!= null && !opaPwd.isEmpty() ){
                yocashPayInfo.setOptPwd(opaPwd);
            }
            yoCashBusiness.getCommonpay(yocashPayInfo, new SuccessListener<YoCashTransactionResult>() {
                @Override
                public void onSuccess(final YoCashTransactionResult result) {
                    // Every "@PayPwd" in the message is replaced by the returned password. For
                    // example, a message "Code: @PayPwd" with a returned "1234" reads "Code:
                    // 1234".
                    AlertView.showConfirmDialog(getString(R.string.anywhere_pwdpayrst).replace("@PayPwd",result.getPayPwd()), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            // This screen is not finished, so pressing back from the transfer
                            // screen returns here.
                            Intent transferIntent = new Intent(context, AnywhereTransferActivity.class);
                            transferIntent.putExtra("pwdCode", result.getPayPwd());
                            startActivity(transferIntent);
                        }
                    }, new CancelListener() {
                        @Override
                        public void doCancel() {
                            finish();
                        }
                    });
                }
            });

        }else{
            AlertView.showTipsDialog(getString(R.string.anywhere_inputYocashNum));
        }
    }
}

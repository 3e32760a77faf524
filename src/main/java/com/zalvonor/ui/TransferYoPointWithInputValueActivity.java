/*
 * Asks for an amount to send to the phone number passed in as the toPhoneNo extra, and shows that
 * number in a label. On confirm it hands the number and amount to
 * YoCashBusiness.showLastSendPayPage; when that call succeeds, the number and the returned
 * YoCashTransactionResult go on to TransferYoPointSendPayActivity. Input that fails validation
 * only shows a tip. onCreate reads the extra before initViewValue so the label already has the
 * number.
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
import com.zalvonor.common.wsbean.result.YoCashTransactionResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

public class TransferYoPointWithInputValueActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_inputPinyCount)
    EditText etInputPinyCount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Null when the intent has no such extra; the label then shows ": null".
     */
    private String toPhoneNo;
    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_yopoint_with_input_value);
        ButterKnife.bind(this);

        getIntentParamers();
        initViewValue();
    }

    @Override
    protected void getIntentParamers(){
        toPhoneNo = getIntent().getStringExtra("toPhoneNo");
    }

    @Override
    protected void initProperty(){

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Only the phone number is shown after the prefix, though the view is named tvName.
        tvName.setText(": " + toPhoneNo);
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        if (ButtonUtil.isFastClick()) {
            //校验输入金额；
            if (ValidateUtil.validateNumber(etInputPinyCount.getText().toString()) && ValidateUtil.validateLargeThanZero(etInputPinyCount)) {
                yoCashBusiness.showLastSendPayPage(toPhoneNo,etInputPinyCount.getText().toString(), new SuccessListener<YoCashTransactionResult>() {
                    @Override
                    public void onSuccess(YoCashTransactionResult response) {
                        Intent intent = new Intent(context,TransferYoPointSendPayActivity.class);
                        intent.putExtra("toPhoneNo",toPhoneNo);
                        // putExtra accepts the result only if YoCashTransactionResult is
                        // Serializable or Parcelable, because those are the overloads that take an
                        // object.
                        intent.putExtra("YoCashTransactionResult",response);
                        startActivity(intent);
                    }
                });
            }else {
                ToastView.showNormalTips(getString(R.string.anywhere_amountDigitalMsg));
            }
        }
    }
}

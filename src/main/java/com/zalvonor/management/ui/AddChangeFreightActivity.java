/*
 * Lets the user add or edit a freight entry with an area, a fee, a noFeeValue and a tax, then
 * saves it through FreightBusiness. getIntentParamers reads flag 1 as edit mode, pulls the
 * MertFreightInfo extra and fills the form; otherwise the form stays empty and isAddNew is set.
 * initViewValue limits the three amount fields to decimal input. A confirm tap runs validate, then
 * setConfirmData builds a new MertFreightInfo from the filled fields and calls
 * saveOrUpdatelFreight. On success a tip dialog returns RESULT_OK and closes the screen.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.FreightBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

public class AddChangeFreightActivity extends BaseActivity{
    private FreightBusiness business = FreightBusiness.shareInstance();
    /**
     * Set only in edit mode from the intent extra; setConfirmData does not reuse it and sends a
     * new object instead.
     */
    private MertFreightInfo mertFreightInfo;
    private String keyid;
    private boolean isAddNew;
    /**
     * These four strings are copies of the edit-mode values and serve only to fill the form.
     */
    private String noFreight;
    private String areacontent;
    private String freight;
    private String tariffs;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_freight)
    EditText et_freight;
    @BindView(R.id.et_noFreight)
    EditText et_noFreight;
    @BindView(R.id.et_tarrif)
    EditText et_tarrif;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addchangefreight);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    protected void getIntentParamers(){
        Intent intent =getIntent();
        // flag 1 means an existing freight entry is being edited
        if (intent.getFlags()== 1){

            mertFreightInfo = (MertFreightInfo) intent.getExtras().getSerializable("mertFreightInfo");
            keyid = intent.getStringExtra("keyid");
            // In edit mode the extra must carry a non-null tax value, since its length is read a
            // few lines below.
            noFreight=mertFreightInfo.getNoFeeValue();
            areacontent=mertFreightInfo.getAreaDesc();
            freight=mertFreightInfo.getFeeValue();
            tariffs=mertFreightInfo.getTaxValue();
            // An 8-character tax value with its dot third from the end loses its last three
            // characters, so "12345.00" becomes "12345". Any other value is shown unchanged.
            if (tariffs.length()==8) {
                int dotIndex = tariffs.indexOf(".");
                int thirdFromEndIndex = tariffs.length() - 3;
                // For "12.34567" the string is also 8 characters, but the dot sits at index 2
                // rather than 5, so it is shown unchanged.
                if (dotIndex == thirdFromEndIndex) {
                    et_tarrif.setText(tariffs.substring(0, tariffs.length() - 3));
                } else {
                    et_tarrif.setText(tariffs);
                }
            }else {
                et_tarrif.setText(tariffs);
            }
            et_freight.setText(freight);
            et_noFreight.setText(noFreight);
            et_area.setText(areacontent);
            tv_title.setText(getString(R.string.freight_tv_changefeight));
        }else {
            tv_title.setText(getString(R.string.freight_tv_addfeight));
            isAddNew = true;
        }
        // Read again after either branch, so in add mode keyid also comes from the intent.
        keyid = intent.getStringExtra("keyid");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Each amount field gets a numeric keyboard with a decimal point, and
        // ValidateUtil.decimalPlaces then applies its own limit to each.
        et_freight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_noFreight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_tarrif.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ValidateUtil.decimalPlaces(et_freight);
        ValidateUtil.decimalPlaces(et_noFreight);
        ValidateUtil.decimalPlaces(et_tarrif);
    }

    @OnClick(R.id.confirm)
    public void doConfrimClick(){
        // setConfirmData runs only when validate passes and ButtonUtil.isFastClick() also returns
        // true.
        if (validate()){
            if (ButtonUtil.isFastClick()) {
                setConfirmData();
            }
        }
    }

    @OnClick(R.id.ll_parent)
    public void doParentClick(){
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_parent.getWindowToken(), 0);
    }

    private boolean validate(){
        String payAmount = et_freight.getText().toString().trim();
        // The fee is required: a blank field, or text that validateOverZero rejects, shows the fee
        // toast and stops the save.
        if (ValidateUtil.validateEmpty(et_freight) || !ValidateUtil.validateOverZero(payAmount)){
            ToastView.show(getString(R.string.freight_tv_inputfreight));
            return false;
        }
        // The area is required as well, with its own toast when it is blank.
        if (!ValidateUtil.validateEmpty(et_area)){

        }else{
            ToastView.show(getString(R.string.freight_tv_inputarea));
            return false;
        }
        // Tax is optional; when filled it must pass validateOverZero, and a failure there returns
        // false without any toast.
        if (!ValidateUtil.validateEmpty(et_tarrif.getText().toString().trim()) ){
            String tariff = et_tarrif.getText().toString().trim();
            if (!ValidateUtil.validateOverZero(tariff)){
                return false;
            }

        }
        return true;
    }

    private void setConfirmData() {
        // A fresh object is built on each save, so any field left blank is simply not set on it,
        // rather than keeping an edit-mode value.
        MertFreightInfo mertFreightInfo = new MertFreightInfo();
        mertFreightInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        mertFreightInfo.setKeyid(keyid);

        if(!ValidateUtil.validateEmpty(et_freight)){
            mertFreightInfo.setFeeValue(et_freight.getText().toString().trim());
        }
        if(!ValidateUtil.validateEmpty(et_noFreight)){
            mertFreightInfo.setNoFeeValue(et_noFreight.getText().toString().trim());
        }
        if(!ValidateUtil.validateEmpty(et_tarrif)){
            // The tax is sent as typed, so an edit-mode value shortened for display, such as
            // "12345.00" shown as "12345", goes back as "12345" if left untouched.
            mertFreightInfo.setTaxValue(et_tarrif.getText().toString().trim());
        }

        if(!ValidateUtil.validateEmpty(et_area)){
            mertFreightInfo.setAreaDesc(et_area.getText().toString().trim());
        }

        // Only a success listener is passed here, so on a failed save the screen stays open with
        // its values.
        business.saveOrUpdatelFreight(mertFreightInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                createAddSuccessDialog();
            }
        });
    }


    /**
     * isAddNew picks the message; confirming the dialog reports RESULT_OK and then finishes this
     * screen.
     */
    public void createAddSuccessDialog() {
        AlertView.showTipsDialog(isAddNew?getString(R.string.freight_tv_addsuccess):getString(R.string.edit_successfully)
                , new ComfirmListener() {
            @Override
            public void doComfirm() {
                AddChangeFreightActivity.this.setResult(Activity.RESULT_OK);
                AddChangeFreightActivity.this.finish();
            }
        });
    }
}

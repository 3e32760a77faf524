/*
 * Screen for adding or editing a merchant freight setting, which holds a fee, a free-shipping
 * value, a tax value and an area description. getIntentParamers picks the mode from the intent
 * flags and, when editing, fills the fields from the MertFreightInfo it was given. initViewValue
 * then limits the three amount fields to decimal input. Confirm runs validate, after which
 * setConfirmData builds a new MertFreightInfo from the fields that are not empty and sends it
 * through FreightBusiness.saveOrUpdatelFreight. Success shows a tip dialog that sets RESULT_OK and
 * finishes; an error shows the server's message and makes confirm clickable again.
 */
package com.zalvonor.ui;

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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.FreightBusiness;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

public class AddChangeFreightActivity extends BaseActivity {


    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.et_freight)
    EditText et_freight;
    @BindView(R.id.et_noFreight)
    EditText et_noFreight;
    @BindView(R.id.et_tarrif)
    EditText et_tarrif;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read only in edit mode to fill the fields; setConfirmData always builds a separate new
     * object to save.
     */
    private MertFreightInfo mertFreightInfo;
    /**
     * freight, noFreight, areacontent and tariffs hold the edit-mode values copied into the
     * fields; saving reads the EditTexts instead of these.
     */
    private String freight;
    private String noFreight;
    private String areacontent;
    private String tariffs;
    //是否是新增
    private boolean isAddNew;
    private String keyid;
    private String memberCode;
    private FreightBusiness business = FreightBusiness.shareInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addchangefreight);
        ButterKnife.bind(this);
        this.initProperty();
        this.getIntentParamers();
        this.getDatas();
        this.initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        // Only a flags value of exactly 1 means edit; any other value opens the screen for adding.
        if (intent.getFlags() == 1) {
            mertFreightInfo = (MertFreightInfo) intent.getExtras().getSerializable("mertFreightInfo");
            keyid = intent.getStringExtra("keyid");
            noFreight = mertFreightInfo.getNoFeeValue();
            areacontent = mertFreightInfo.getAreaDesc();
            freight = mertFreightInfo.getFeeValue();
            tariffs = mertFreightInfo.getTaxValue();
            // An eight-character tax value whose dot is three characters from the end loses its
            // last three characters. For example, "12345.00" has its dot at index 5, which equals
            // 8 - 3, so "12345" is shown. Any other shape, such as "12.5", is shown unchanged.
            if (tariffs.length() == 8 && tariffs.indexOf(".") == tariffs.length()-3){
                    et_tarrif.setText(tariffs.substring(0,tariffs.length()-3));
            }else {
                et_tarrif.setText(tariffs);
            }
            et_freight.setText(freight);
            et_noFreight.setText(noFreight);
            et_area.setText(areacontent);
            tv_title.setText(getString(R.string.freight_tv_changefeight));
        } else {
            tv_title.setText(getString(R.string.freight_tv_addfeight));
            isAddNew = true;
        }
        // keyid is read here in both modes, so in add mode it also comes from the intent.
        keyid = intent.getStringExtra("keyid");
        memberCode = intent.getStringExtra("memberCode");

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // The number class with the decimal flag allows a decimal point, and
        // ValidateUtil.decimalPlaces is then applied to the same three fields.
        et_freight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_noFreight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_tarrif.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ValidateUtil.decimalPlaces(et_freight);
        ValidateUtil.decimalPlaces(et_noFreight);
        ValidateUtil.decimalPlaces(et_tarrif);
    }

    @OnClick(R.id.confirm)
    public void doConfrimClick() {
        boolean judge = validate();
        if (judge) {
            setConfirmData();

        }
    }

    @OnClick(R.id.ll_parent)
    public void doParentClick() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);     //隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(ll_parent.getWindowToken(), 0);
    }

    private boolean validate() {

        String freightText = et_freight.getText().toString().trim();

        // Freight fails here when it is empty or validateOverZero rejects the same
        // trimmed text. The free-shipping field is never checked.
        if (ValidateUtil.validateEmpty(et_freight) || !ValidateUtil.validateOverZero(freightText)) {
            ToastView.show(getString(R.string.freight_tv_inputfreight));
            return false;
        } else if (ValidateUtil.validateEmpty(et_area)) {
            ToastView.show(getString(R.string.freight_tv_inputarea));
            return false;
        } else if (ValidateUtil.validateEmpty(et_tarrif.getText().toString().trim())||ValidateUtil.validateOverZero(et_tarrif.getText().toString().trim())) {
            return true;

        }else {
            return false;
        }

    }

    private void setConfirmData() {

        // Because the object is new, any field left empty stays unset and nothing carries over
        // from the object being edited; only keyid and memberCode come from the intent.
        MertFreightInfo mertFreightInfo = new MertFreightInfo();

        mertFreightInfo.setMemberCode(memberCode);
        mertFreightInfo.setKeyid(keyid);


        if (!ValidateUtil.validateEmpty(et_freight)) {
            mertFreightInfo.setFeeValue(et_freight.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(et_noFreight)) {
            mertFreightInfo.setNoFeeValue(et_noFreight.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(et_tarrif)) {
            mertFreightInfo.setTaxValue(et_tarrif.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(et_area)) {
            mertFreightInfo.setAreaDesc(et_area.getText().toString().trim());
        }
        // Clicks stay blocked until the request answers, which prevents a duplicate save; only the
        // error callback makes the button clickable again.
        confirm.setClickable(false);

        business.saveOrUpdatelFreight(mertFreightInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                createAddSuccessDialog();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                ToastView.show(error.getErrorMessage());
                confirm.setClickable(true);

            }
        });

    }

    /**
     * The message depends on isAddNew; confirming returns RESULT_OK to the activity that started
     * this one and closes the screen.
     */
    public void createAddSuccessDialog() {
        AlertView.showTipsDialog(

                isAddNew ? getString(R.string.freight_tv_addsuccess) : getString(R.string.freight_tv_changesuccess),
                new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        AddChangeFreightActivity.this.setResult(RESULT_OK);
                        finish();

                    }
                }
        );
    }
}

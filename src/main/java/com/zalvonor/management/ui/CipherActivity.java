/*
 * Payment screen that settles one order with a phone number and a secret typed by the user. The
 * order arrives as a serialized GetPoResult in the launching intent and is shown in the bound
 * views. On confirm, the country code is prefixed to the phone and the secret is Base64-encoded,
 * and both go to PaymentBusiness.cipherPay with the order's txKeyid. A non-null payment result
 * makes CheckOrderBusiness fetch the order again, which is handed to SettleSuccessActivity before
 * this screen finishes. Country codes load once in getDatas and feed a drop-down popup that writes
 * the chosen code into tvCountryCode, where confirm reads it back.
 */
package com.zalvonor.management.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CountryCodeAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.business.CountryCodeBusiness;
import com.zalvonor.management.business.PaymentBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class CipherActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tableNo)
    TextView tvTableNo;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.et_phoneNumb)
    EditText etPhoneNumb;
    @BindView(R.id.tv_currcen)
    TextView tvCurrcen;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_countryCode)
    TextView tvCountryCode;
    @BindView(R.id.ll_countryCode)
    LinearLayout llCountryCode;
    @BindView(R.id.et_secret)
    EditText etSecret;

    /**
     * Order passed in by the caller under the "GetPoResult" extra; it fills the views and supplies
     * the txKeyid for both the payment and the follow-up order lookup.
     */
    private GetPoResult poResult;

    private PaymentBusiness paymentBusiness=PaymentBusiness.shareInstance();

    private String total, giveChange;

    private CountryCodeBusiness countryCodeBusiness = CountryCodeBusiness.shareInstance();

    /**
     * Stays null until getCountryCode succeeds, so a popup opened earlier gets a null adapter and
     * lists nothing.
     */
    private CountryCodeAdapter countryCodeAdapter;

    private List<String> countryCodes = new ArrayList<>();

    /**
     * Kept as a field so the item click listener can dismiss the same popup it was shown in.
     */
    private PopupWindow popupwindow;

    private final String hadPaid = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cipher);
        // Binding must come before getIntentParamers and initViewValue, since both write into the
        // bound views.
        ButterKnife.bind(this);
        initProperty();
        // Must run before initViewValue, which reads poResult without a null check.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
        // An empty table name is shown with the takeaway text instead, so the table view is never
        // left blank.
        if (ValidateUtil.validateEmpty(poResult.getTableName())) {
            tvTableNo.setText(R.string.checkorder_takeaway);
        } else {
            tvTableNo.setText(poResult.getTableName());
        }
        total = poResult.getPoAmt();
    }

    @Override
    protected void getDatas() {

        countryCodeBusiness.getCountryCode(new SuccessListener<List<String>>() {
            @Override
            public void onSuccess(List<String> response) {
                // A null response leaves countryCodes empty and the adapter unset; a non-null one
                // is appended, so a second load would duplicate entries.
                if (response != null) {
                    countryCodes.addAll(response);
                    countryCodeAdapter = new CountryCodeAdapter(countryCodes);
                    countryCodeAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initViewValue() {
        tvOrderTime.setText(poResult.getPoDate());
        tvOrderNo.setText(poResult.getPoCode());
        tvAmount.setText(poResult.getPoAmt());
        tvCurrcen.setText(poResult.getMtCurCode());
    }

    @OnClick(R.id.confirm)
    public void doConfirmClick() {
        // The payment runs only when ButtonUtil.isFastClick() returns true and both input fields
        // are non-empty.
        if (ButtonUtil.isFastClick() && validate()) {
            String phone=etPhoneNumb.getText().toString().trim();
            String code=tvCountryCode.getText().toString().trim();
            // The code is placed before the number with no separator, for example "+1" and
            // "5550100" become "+15550100".
            phone = code+phone;

            String secret=etSecret.getText().toString().trim();
            String txKeyid=poResult.getTxKeyid();
            // The secret's bytes come from the platform default charset and are encoded with the
            // DEFAULT flags before leaving the device.
            secret = Base64.encodeToString(secret.getBytes(), Base64.DEFAULT);
            paymentBusiness.cipherPay(phone, secret, txKeyid, new SuccessListener<YoShopOrderResult>() {
                @Override
                public void onSuccess(YoShopOrderResult yoShopOrderResult) {
                    // A null result ends the flow silently: no lookup, no navigation and no toast.
                    if (yoShopOrderResult != null) {
                        CheckOrderBusiness.shareInstance()
                                .checkPaidOrderToGetPoResult(poResult.getTxKeyid(),
                                        new SuccessListener<GetPoResult>() {
                                            @Override
                                            public void onSuccess(GetPoResult getPoResult) {
                                                goSettleSuccessActivity(getPoResult);
                                            }
                                        });
                    }
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError netWorkError) {
                    // Only cipherPay failures reach this toast; the follow-up order lookup is
                    // passed no error listener here.
                    ToastView.show(netWorkError.getErrorMessage());
                }
            });
        }

    }

    private void goSettleSuccessActivity(GetPoResult getPoResult) {
        Intent successIntent = new Intent(CipherActivity.this,
                SettleSuccessActivity.class);
        successIntent.putExtra("GetPoResult", getPoResult);
        // setFlags replaces every flag on the intent rather than adding to them.
        successIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(successIntent);
        // Finishing removes the payment screen so going back from the success screen does not
        // return to it.
        finish();
    }


    @OnClick(R.id.ll_condition)
    public void selectCountryCode(View view) {
        showPopupWindow(view);

    }

    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = getLayoutInflater().inflate(R.layout.popup_window, null);
        // The popup is 180 by 320 pixels and focusable, so it takes touch and key input while
        // open.
        popupwindow = new PopupWindow(contentView, 180, 320, true);

        popupwindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_corner));
        popupwindow.setFocusable(true);
        // Anchored under the country code row, not under the clicked condition view that was
        // passed in.
        popupwindow.showAsDropDown(llCountryCode);

        ListView listView = (ListView) contentView.findViewById(R.id.lv_countryCode);
        listView.setAdapter(countryCodeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes countryCodes directly, which holds because the adapter was
                // built from that same list.
                String code = countryCodes.get(position);
                tvCountryCode.setText(code);
                popupwindow.dismiss();
            }
        });

    }

    private boolean validate() {
        // Checks the phone field first, so with both fields empty only the phone prompt is shown.
        if (ValidateUtil.validateEmpty(etPhoneNumb)) {
            ToastView.show(getString(R.string.minpay_input_phone));
            return false;
        }
        if (ValidateUtil.validateEmpty(etSecret)) {
            ToastView.show(getString(R.string.minpay_input_cipher));
            return false;
        }

        return true;
    }

    @OnClick(R.id.layout_parent)
    public void hideKeyboardClick(View view) {
        InputMethodManager mInputMethodManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window holding the tapped view; flag 0 means no extra
        // hide conditions.
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }
}

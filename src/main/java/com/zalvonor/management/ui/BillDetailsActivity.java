/*
 * Lets the user type a bill amount, then opens BillCodeActivity with that amount and with the
 * merchant name taken from this screen's own intent. Confirming with an empty field shows a toast
 * and goes nowhere. A successful confirm starts the QR screen and finishes this one, so going back
 * from the QR screen skips it. Tapping the outer layout hides the soft keyboard.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.et_amount)
    EditText etAmount;

    private String merchantName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdetails);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * 初始化控件属性
     */
    @Override
    protected void initProperty() {
        // Runs during initProperty, before any user input, so the decimal-place handling is in
        // place from the first keystroke.
        ValidateUtil.decimalPlaces(etAmount);
    }

    /**
     * 接收上个界面传过来的参数
     */
    @Override
    protected void getIntentParamers() {
        merchantName = getIntent().getStringExtra("merchantName");
    }

    /**
     * 处理网络请求获取界面所需要的数据
     */
    @Override
    protected void getDatas() {

    }

    /**
     * 初始化界面显示的数据
     */
    @Override
    protected void initViewValue() {

    }


    @OnClick(R.id.btn_confirm)
    public void doConfirmClick() {
        // An empty field shows the bill_tip message and leaves the screen as it is.
        if (ValidateUtil.validateEmpty(etAmount)) {
            ToastView.show(getString(R.string.bill_tip));
        } else {
            // Navigation happens only when ButtonUtil.isFastClick returns true; any other tap is
            // ignored.
            if (ButtonUtil.isFastClick()) {
                Intent intent = new Intent(BillDetailsActivity.this, BillCodeActivity.class);
                intent.putExtra("merchantName", merchantName);
                // Passed as the raw text under "billAmount", the key BillCodeActivity reads,
                // alongside "merchantName"; the key names on both screens must match.
                intent.putExtra("billAmount", etAmount.getText().toString());
                startActivity(intent);
                finish();
            }
        }
    }

    @OnClick(R.id.ll_parent)
    public void doHideKeyboard(View view) {
        // The clicked parent layout supplies the window token, and flag 0 asks for no special
        // hiding behaviour.
        InputMethodManager imMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

/*
 * Collects a code typed into a text box. On a button press, it opens PinyQRCodeActivity with that
 * text under the "pinyNum" extra.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

public class RequestCodeActivity extends BaseActivity {

    //密码框
    @BindView(R.id.et_cipherInput)
    EditText etCipherInput;
    //获得访问码
    @BindView(R.id.btn_request)
    Button btnRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_code);
        ButterKnife.bind(RequestCodeActivity.this);
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    /**
     * 请求事件
     */
    @OnClick(R.id.btn_request)
    public void requestClick() {

        // Proceeds only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, PinyQRCodeActivity.class);
            // The text is passed untrimmed and unchecked, so an empty box still opens the next
            // screen with an empty string.
            intent.putExtra("pinyNum", etCipherInput.getText().toString());
            startActivity(intent);
        }
    }
}

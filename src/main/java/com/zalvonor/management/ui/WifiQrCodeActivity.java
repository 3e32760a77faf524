/*
 * Shows a QR code image generated from the wifi QR string in the "wifiInfoResult" intent extra.
 * The edit button opens WifiSetActivity with the wifi info from the same result and closes this
 * screen.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.wsbean.result.GetWifiInfoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.CreateQRCodeUtil;

public class WifiQrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_wifiQrCode)
    ImageView iv_wifiQrCode;

    private GetWifiInfoResult wifiInfoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_qrcode);
        // Binding must come before getIntentParamers, which writes the generated bitmap straight
        // into iv_wifiQrCode.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        // Kept in a field because doWifiEdit later reads the wifi info from it.
        wifiInfoResult = (GetWifiInfoResult) getIntent().getSerializableExtra("wifiInfoResult");
        Bitmap qrCodeBitmap = CreateQRCodeUtil.getQRCodeBitmap(wifiInfoResult.getWifiQrcode());
        iv_wifiQrCode.setImageBitmap(qrCodeBitmap);
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }


    @OnClick(R.id.tv_edit)
    public void doWifiEdit() {
        if (ButtonUtil.isFastClick()){
            Intent intent = new Intent(this,WifiSetActivity.class);
            intent.putExtra("wifiInfo",wifiInfoResult.getWifiInfo());
            startActivity(intent);
            // This screen is finished, so backing out of WifiSetActivity does not return to it.
            finish();
        }
    }

}

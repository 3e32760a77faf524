/*
 * Shows a QR code rendered from the "merchantQrCode" Intent extra and a logo loaded from the
 * "merchantLogo" extra. onCreate binds the views first, then reads the extras before initViewValue
 * uses them, so that order must be kept. initProperty and getDatas do nothing here.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.utils.ImageOptionsUtil;

public class MerchantQrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.iv_merchantLogo)
    ImageView iv_merchantLogo;

    private String merchantQrCode;

    private String merchantLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_qrcode);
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
    protected void getDatas() {

    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        merchantQrCode = intent.getStringExtra("merchantQrCode");
        merchantLogo = intent.getStringExtra("merchantLogo");
    }

    @Override
    protected void initViewValue() {
        // A null, empty or whitespace-only code skips rendering and leaves the QR view unset.
        if (merchantQrCode != null && !merchantQrCode.trim().equals("")) {
            Bitmap bitmap = CreateQRCodeUtil.getQRCodeBitmap(merchantQrCode);
            iv_qrcode.setImageBitmap(bitmap);
        }
        // Only a null logo is skipped; the loader applies the card image options.
        if (merchantLogo != null){
            CommonApplication.getInstance().getImageLoader().displayImage(merchantLogo, iv_merchantLogo, ImageOptionsUtil.getCardImageOptions());
        }
    }
}

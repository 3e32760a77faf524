/*
 * Shows a QR code built from the stored login token, the bound phone number and the pinyNum passed
 * in the launching intent, and shows pinyNum as text. onCreate binds the views, then reads the
 * intent extra, then fills the views. That order matters because getQRCodeContent reads pinyNum.
 * Tapping the scan-card text goes on through forwardPhoneGap with the key "ypanywhere".
 */
package com.zalvonor.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.yopoint.R;

public class PinyQRCodeActivity extends BaseActivity {

    @BindView(R.id.img_qrCode)
    ImageView imgQrCode;

    @BindView(R.id.tv_pinyNum)
    TextView tvPinyNum;
    @BindView(R.id.tv_useDesc)
    TextView tvUseDesc;
    @BindView(R.id.tv_scanCard)
    TextView tvScanCard;
    private String pinyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piny_qrcode);
        ButterKnife.bind(this);
        getIntentParamers();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        // This is the only place pinyNum is set. If the extra is missing it stays null, and the
        // label and QR payload then use null.
        pinyNum = getIntent().getStringExtra("pinyNum");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        tvPinyNum.setText(pinyNum);

        // The bitmap comes straight from the helper and is set without a null check. The image
        // shows whatever CreateQRCodeUtil returns for the full URL string.
        Bitmap qrCodeBitmap = CreateQRCodeUtil.getQRCodeBitmap(getQRCodeContent());
        imgQrCode.setImageBitmap(qrCodeBitmap);

    }

    private String getQRCodeContent(){

        String token = LocalParamers.shareInstance().getYPToken();
        String phoneNum = LocalParamers.shareInstance().getBindPhoneNum();

        // The fixed tag, token, pinyNum and phone number are joined with semicolons. For example,
        // token t, number 5 and phone p give "YPCTC;t;5;p". Any null part appears as the literal
        // text "null".
        String srcStr = "YPCTC;"+token+";"+pinyNum+";"+phoneNum;
        //Base64编码
        byte[] tokenByte = srcStr.getBytes();
        // NO_WRAP keeps the encoded text on one line, so no newline ends up inside the query value
        // appended below. The bytes come from getBytes with the platform default charset.
        String base64Token = Base64.encodeToString(tokenByte, Base64.NO_WRAP);

        String prefix = "https://www.vendor.example/download.action?code=";

        // The QR payload is the fixed prefix followed directly by the encoded text. The encoded
        // text is not URL-escaped, so it may contain '+', '/' or '='.
        return prefix + base64Token;
    }

    @OnClick(R.id.tv_scanCard)
    public void scanCardClick(){
        forwardPhoneGap("ypanywhere");
    }

}

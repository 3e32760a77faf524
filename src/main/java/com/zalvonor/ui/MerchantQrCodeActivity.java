/*
 * Shows a merchant QR code and logo passed in through the launching intent. onCreate binds the
 * views, reads the "merchantQrCode" and "merchantLogo" string extras, then renders them.
 * initProperty and getDatas do nothing here.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商圈二维码
 */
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
		// Must follow setContentView, since binding looks the views up in the inflated layout.
		ButterKnife.bind(this);

		initProperty();
		// Must run before initViewValue, which depends on both fields being set.
		getIntentParamers();
		getDatas();
		initViewValue();

	}

	@Override
	protected void initProperty() {

	}

	@Override
	protected void getIntentParamers() {
		Intent intent = getIntent();
		merchantQrCode = intent.getStringExtra("merchantQrCode");
		merchantLogo = intent.getStringExtra("merchantLogo");
	}

	@Override
	protected void initViewValue() {
		// Blank content such as "   " trims to empty and is skipped, which leaves the QR view
		// unchanged.
		if ((merchantQrCode != null) && !merchantQrCode.trim().equals("")) {
			Bitmap qrcodeBitmap = CreateQRCodeUtil.getQRCodeBitmap(merchantQrCode);
			iv_qrcode.setImageBitmap(qrcodeBitmap);
		}

		// Only null is filtered here. An empty URL still goes to the image loader.
		if (merchantLogo != null) {
			ImageLoader.getInstance().displayImage(merchantLogo, iv_merchantLogo,
					ImageOptionsUtil.getCardImageOptions());
		}
	}

	@Override
	protected void getDatas() {

	}

}

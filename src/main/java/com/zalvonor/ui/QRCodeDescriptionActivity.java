/*
 * Shows a fixed QR code description layout. It binds no views and reads no extras, so every setup
 * hook inherited from BaseActivity is left empty.
 */
package com.zalvonor.ui;

import android.os.Bundle;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

public class QRCodeDescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_description);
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
}

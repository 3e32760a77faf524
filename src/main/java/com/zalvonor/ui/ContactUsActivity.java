/*
 * Shows the support phone number and email address from string resources, and opens the dialler or
 * a mail app when either is tapped. The displayed text and the intent data come from the same two
 * resources, so changing a resource changes both.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

/**
 * 联系我们：显示客服电话和邮箱，点电话拨号，点邮箱写邮件。
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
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

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // The same resources are read again when the intents are built in the click handlers.
        tv_phone.setText(getString(R.string.contactUs_tel));
        tv_email.setText(getString(R.string.contactUs_email));
    }

    @OnClick(R.id.tv_phone)
    public void doCallClick() {
        // Dialling proceeds only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            // ACTION_DIAL only fills in the dialler, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contactUs_tel)));
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_email)
    public void doEmailClick() {
        // The email intent is sent only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps. Only the address
            // is filled in, with no subject or body.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contactUs_email)));
            // The chooser title reuses the email address string.
            startActivity(Intent.createChooser(intent, getString(R.string.contactUs_email)));
        }
    }
}

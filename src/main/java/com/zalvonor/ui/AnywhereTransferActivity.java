/*
 * Offers two transfer routes and forwards the pwdCode extra it received to whichever screen the
 * user picks. The buddy route opens YoBuddyActivity with a transfer function flag. On API 23 and
 * later the mobile-number route needs READ_CONTACTS: if the permission is held, the phone-transfer
 * screen opens at once; if not, EasyPermissions asks for it. After that request, the granted
 * callback opens the same screen and the denied callback shows a dialog pointing to app settings.
 * Below API 23 the screen opens directly.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AnywhereTransferActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ll_toYobuddy)
    LinearLayout llToYobuddy;
    @BindView(R.id.ll_mobileNumber)
    LinearLayout llMobileNumber;
    /**
     * Read from the launching intent; it is null when that intent has no "pwdCode" extra, as with
     * the start from AnywhereRuleActivity.
     */
    private String pwdCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anywhere_transfer);
        ButterKnife.bind(this);
        getIntentParamers();
    }

    @Override
    protected void getIntentParamers() {
        pwdCode = getIntent().getStringExtra("pwdCode");
    }

    @OnClick({R.id.ll_toYobuddy, R.id.ll_mobileNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toYobuddy:
                Intent intent = new Intent(this, YoBuddyActivity.class);
                intent.putExtra("SelectedFunctionEnums",
                        YoBuddyActivity.SelectedFunctionEnums.TransferYobuddyYoPointFunction);
                intent.putExtra("pwdCode",pwdCode);
                startActivity(intent);

                break;
            case R.id.ll_mobileNumber:
                // Runtime permissions exist only from API 23; older versions grant them at
                // install, so the check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = new String[]{Manifest.permission.READ_CONTACTS};
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        Intent phoneTransferIntent = new Intent(this, TransferYoPointToPhoneActivity.class);
                        phoneTransferIntent.putExtra("pwdCode",pwdCode);
                        startActivity(phoneTransferIntent);
                    } else {
                        // Request code 0. Neither callback below looks at the code, so every grant
                        // or denial that reaches them leads to the same action.
                        EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), 0, perms);
                    }
                } else {
                    Intent phoneTransferIntent = new Intent(this, TransferYoPointToPhoneActivity.class);
                    phoneTransferIntent.putExtra("pwdCode",pwdCode);
                    startActivity(phoneTransferIntent);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Builds the same intent as the direct path, so a grant after the prompt opens the same
        // screen with the same pwdCode.
        Intent intent = new Intent(this, TransferYoPointToPhoneActivity.class);
        intent.putExtra("pwdCode",pwdCode);
        startActivity(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown on every denial; the dialog sends the user toward the app's settings screen.
        new AppSettingsDialog.Builder(this)
                .setRationale(getString(R.string.permission_tip1))
                .build()
                .show();
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void initViewValue() {

    }
}

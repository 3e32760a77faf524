/*
 * Shown when there is no network; its OK button re-checks connectivity and either moves on to
 * StartActivity and closes, or shows a toast and stays.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.NetworkUtil;

public class NetworkTipsActivity extends BaseActivity {

    @BindView(R.id.networkTips_btn_ok)
    Button btn_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_tips);
        ButterKnife.bind(this);
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {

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

    @OnClick(R.id.networkTips_btn_ok)
    public void doClick() {
        // Disabling the button during the check ignores repeated taps; both branches enable it
        // again.
        btn_ok.setEnabled(false);
        if (NetworkUtil.isNetworkConnected(context)) {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
            btn_ok.setEnabled(true);
            // Finishing removes this screen, so going back from StartActivity does not return
            // here.
            finish();
        } else {
            // With no connection the screen stays open and the button becomes usable again so the
            // user can retry.
            ToastView.show(getText(R.string.network_unavailable));
            btn_ok.setEnabled(true);
        }
    }
}

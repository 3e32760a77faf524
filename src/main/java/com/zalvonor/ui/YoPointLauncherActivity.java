package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.service.InitIntentService;
import com.zalvonor.yopoint.R;

import java.util.Calendar;

/**
 * 闪屏页
 */
public class YoPointLauncherActivity extends BaseActivity {

    @BindView(R.id.tv_year)
    TextView tvYear;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yopoint_launcher);

        ButterKnife.bind(this);
        initViewValue();

        InitIntentService.start(this);

        // The handler is created once and kept, so destroyHandler can reach the same instance
        // later.
        if (handler == null) {
            handler = new Handler();
        }
        // The jump runs 1000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(YoPointLauncherActivity.this, AdsActivity.class);
                startActivity(intent);
                finish();
                // Passing 0 for both animations removes the transition that would otherwise play
                // after finish.
                overridePendingTransition(0, 0);
            }
        }, 1000);
    }

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The current calendar year is passed in, and the year actually shown is whatever
        // LocalParamers returns for it.
        int lastYear = LocalParamers.shareInstance().getYear(year);


        String showYear = getString(R.string.copyRight).replaceAll("Year", "" + lastYear);
        tvYear.setText(showYear);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyHandler();
    }

    private void destroyHandler() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed jump
            // to AdsActivity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}

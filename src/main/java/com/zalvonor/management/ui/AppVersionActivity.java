/*
 * Shows the installed app version and, when the caller says a newer one exists, that version's
 * number, release time and an update row. onCreate binds the views, and getIntentParamers reads
 * isHadNewVersion and starts the version request. After that, onCreate registers DownloadApk's
 * broadcast handling and calls DownloadApk.removeFile; onDestroy unregisters that handling.
 * Tapping the update row shows a loading view and calls upgradeApp with the URL saved from the
 * response.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.baselibrary.view.loading.LoadingAlert;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BasicAppBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.DownloadApk;
import com.zalvonor.management.vo.VersionVo;

public class AppVersionActivity extends BaseActivity {
    @BindView(R.id.tv_presentVersion)
    TextView tv_presentVersion;
    @BindView(R.id.rl_currentVersion)
    RelativeLayout rl_currentVersion;
    @BindView(R.id.tv_newVersion)
    TextView tv_newVersion;
    @BindView(R.id.tv_publishTime)
    TextView tv_publishTime;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.rl_newVersion)
    RelativeLayout rl_newVersion;
    @BindView(R.id.tv_noNewVersionTip)
    TextView tv_noNewVersionTip;


    private BasicAppBusiness basicAppBusiness = BasicAppBusiness.shareInstance();

    /**
     * Assigned only in the new-version branch of the response, so it stays null until that branch
     * runs.
     */
    private String upgradeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_version);
        //初始化黄油刀框架
        ButterKnife.bind(this);
        //初始化对象属性
        initProperty();
        //获取上一个界面传递的参数
        getIntentParamers();
        //获取数据list
        getDatas();
        //初始化界面控件值
        initViewValue();

        DownloadApk.registerBroadcast(this);
        DownloadApk.removeFile(this);


    }

    @Override
    protected void onDestroy() {
        DownloadApk.unregisterBroadcast(this);
        super.onDestroy();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        // The new-version decision comes from the caller's isHadNewVersion extra, defaulting to
        // false, not from the response.
        getVersionMessage(getIntent().getBooleanExtra("isHadNewVersion", false));
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    private void getVersionMessage(final boolean isHadNewVersion) {
        // Shown here and cancelled only at the end of onSuccess.
        Loading.show();
        basicAppBusiness.getVersionVo(new SuccessListener<VersionVo>() {
            @Override
            public void onSuccess(VersionVo versionVo) {
                tv_presentVersion.setText(versionVo.getLocalVersion());
                rl_currentVersion.setVisibility(View.VISIBLE);
                if (isHadNewVersion) {
                    tv_newVersion.setText(versionVo.getVersion());
                    // Publish time is the localized publish_time string followed directly by the
                    // release time, with no separator added.
                    tv_publishTime.setText(getString(R.string.publish_time) + versionVo.getReleaseTime());
                    rl_newVersion.setVisibility(View.VISIBLE);
                    tv_noNewVersionTip.setVisibility(View.GONE);
                    upgradeUrl = versionVo.getUpgradeUrl();
                } else {
                    // Hides the update row, so doUpdateApp cannot be reached by tapping it.
                    rl_newVersion.setVisibility(View.GONE);
                    tv_noNewVersionTip.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }

    @OnClick(R.id.rl_newVersion)
    public void doUpdateApp() {
        // The download starts only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            // Nothing in this class hides this loading view after upgradeApp is called.
            LoadingAlert.getInstance().showLoadingView(this, getString(R.string.apk_loading));
            basicAppBusiness.upgradeApp(upgradeUrl);
        }
    }
}

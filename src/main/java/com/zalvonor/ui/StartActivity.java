/*
 * Shows a splash screen with an animated GIF and starts the startup loads: the city start-screen
 * advert, a server-time sync and a manager-flag lookup. A polling thread then moves on to
 * AdsActivity once the advert has loaded and more than ADV_SHOW_TIME has passed, or once timeOut
 * has passed either way. The advert callback and the polling thread share only hadGetAdv, and the
 * poll measures time from startTime. A second thread starts location tracking after a one-second
 * delay.
 */
package com.zalvonor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.baselibrary.view.GifView;
import com.zalvonor.yopoint.R;

@SuppressLint("HandlerLeak")
public class StartActivity extends BaseActivity {

    @BindView(R.id.gifview)
    GifView gifview;
    private AdvertiseBusiness advertiseBusiness = AdvertiseBusiness.shareInstance();
    private BasicAppBusiness basicAppBusiness = BasicAppBusiness.shareInstance();
    /**
     * Serves both as the polling interval in forwardPage and as the minimum time since startTime
     * before a loaded advert lets the page move on.
     */
    private final int ADV_SHOW_TIME = 500; // 广告页面显示的最短时间，毫秒
    private final int timeOut = 1500;//超过1.5秒则直接跳转
    private long startTime;
    /**
     * Set to true by the advert callback in loadAdv and read by the polling thread in forwardPage.
     * Nothing sets it back to false.
     */
    private boolean hadGetAdv = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        startLocaltionServer();   //在程序一开始就开启定位

    }


    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getDatas() {
        // Must be set before forwardPage starts its thread, since every elapsed-time check
        // measures from here.
        startTime = System.currentTimeMillis();
        loadAdv();  //开屏页
        getServerTime();  //服务器时间校对
        loadIsManagerToMemory();
        forwardPage();  //跳转页面
    }

    @Override
    protected void initViewValue() {
        gifview.setMovieResource(R.drawable.yo_shine);//设置gif要显示的id
    }


    /**
     * 启动定位
     */
    private void startLocaltionServer() {
        // The one-second sleep runs on its own thread so it does not hold up the splash.
        // setPackage limits the action-based intent to this app's own package.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000l);
                    Intent intent = new Intent();
                    intent.setAction("com.zalvonor.service.GpsService");
                    intent.setPackage(getPackageName());
                    startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 加载是否为管理加盟商到内存
     */
    private void loadIsManagerToMemory() {
        AccountBusiness.shareInstance().isManager(null);
    }

    /**
     * 获取服务器时间
     */
    private void getServerTime() {
        basicAppBusiness.loadServerTimeToLocal();
    }

    /**
     * 加载城市广告到内存
     */
    private void loadAdv() {
        advertiseBusiness.loadCurrentCityStartScreenAdvToMemory(new SuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                hadGetAdv = true;
            }
        });
    }

    /**
     * 页面跳转
     */
    private void forwardPage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: the advert arrives at 300 ms, and the first check, at about 500 ms,
                // sees nextTime just over 500 and leaves. Without an advert, the checks at about
                // 500 and 1000 ms fail and the one at about 1500 ms reaches timeOut. An exception
                // is printed and polling goes on.
                while (true) {
                    try {
                        Thread.sleep(ADV_SHOW_TIME);
                        long nextTime = System.currentTimeMillis() - startTime;

                        System.out.println("20211111adv--------------------------------------->hadGetAdv===" + hadGetAdv);
                        if (nextTime > ADV_SHOW_TIME && hadGetAdv) {
                            goNextPage();
                            break;
                        } else if (nextTime >= timeOut) {
                            goNextPage();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 跳转页面的通用方法
     */
    private void goNextPage() {
        startActivity(new Intent(StartActivity.this, AdsActivity.class));
        // Finishing removes the splash from the back stack, so Back on the next page does not
        // return here.
        finish();
    }

}

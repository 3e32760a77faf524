/*
 * Keeps one shared instance that refreshes the device position on a fixed cycle with the Baidu
 * location client. create stores the context once, and load starts a thread that posts message 0
 * to start a session, waits 50 seconds, posts message 1 to stop it, waits 5 minutes and repeats.
 * The handler opens a single-fix client, and the listener writes the fix into
 * CommonApplication.lat and lng and posts a stop, so a session can end before the 50 seconds pass.
 * isCanceled is true while no session runs, which turns a repeated start or stop into a no-op.
 */
package com.zalvonor.yopointapp;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalvonor.common.CommonApplication;

public class BaiDuLocationManager {

	private Context mContext;

	private Handler handMessage;
	private boolean isCanceled;

	private static BaiDuLocationManager instance = null;

	public static BaiDuLocationManager getInstance() {
		if (instance == null) {
			instance = new BaiDuLocationManager();
		}
		return instance;
	}

	private BaiDuLocationManager() {
	}

	private void load() {
		locationManager = (LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE);
		// The no-argument Handler binds to the looper of the thread calling create, so create
		// needs a thread with a looper; isCanceled starts true so the first start message is
		// accepted.
		handMessage = new HandlerMessage();
		isCanceled = true;
		new MyGpsStatusListener().start();
	}

	private LocationManager locationManager = null;

	public void create(Context context) {
		// Later calls are ignored, so the context and the cycling thread are set up at most once.
		if (mContext != null)
			return;
		mContext = context;
		load();
	}

	// 停止定位
	public void stop() {
		// Needs create to have run, since the handler is built there; this only queues a stop, and
		// the background thread still starts a new session on its next cycle.
		handMessage.sendEmptyMessage(1);
	}

	// 定位由后台线程定时启动，此处不做处理
	public void start() {
	}

	private static String TAG = "BaiDuLocationManager";

	public LocationClient mLocationClient = null;

	public BDLocationListener myListener = new MyLocationListener();

	/**
	 * 定位监听，收到新位置时保存经纬度，然后停止定位
	 */
	private class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Receive Location
			if (location != null) {
				// A null location keeps the previous coordinates but still ends the session.
				CommonApplication.lat = location.getLatitude();
				CommonApplication.lng = location.getLongitude();
			}
			handMessage.sendEmptyMessage(1);
		}

	}

	private class HandlerMessage extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				switch (msg.what) {
				// 开始定位
				case 0:
					// A start that arrives while a session is running is ignored.
					if (!isCanceled)
						return;
					isCanceled = false;
					mLocationClient = new LocationClient(mContext);
					mLocationClient.registerLocationListener(myListener);
					LocationClientOption option = new LocationClientOption();
					// GPS use follows whether the system GPS provider is enabled at the moment the
					// session starts.
					if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
						option.setOpenGps(true);// 打开gps
					} else {
						option.setOpenGps(false);// 关闭gps
					}
					option.setAddrType("all"); // 返回的定位结果包含地址信息
					option.setCoorType("gcj02"); // 设置坐标类型 gcj02 bd09ll
					option.setScanSpan(0);// 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
					option.disableCache(false);// 禁止启用缓存定位
					option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
					mLocationClient.setLocOption(option);
					mLocationClient.start();
					mLocationClient.requestLocation();
					Log.i(TAG, "baidu start locate...");
					break;
				// 结束定位
				case 1:
					if (isCanceled)
						return;
					isCanceled = true;

					if (mLocationClient != null && mLocationClient.isStarted()) {
						mLocationClient.stop();
						mLocationClient = null;
					}
					Log.i(TAG, "baidu stop locate...");
				}
			} catch (Exception e) {
				// Any exception while starting or stopping drops the client and resets the shared
				// coordinates to 0.0.
				if (mLocationClient != null && mLocationClient.isStarted()) {
					mLocationClient.stop();
					mLocationClient = null;
				}
				CommonApplication.lat = 0.0;
				CommonApplication.lng = 0.0;
			}
		}
	}

	private class MyGpsStatusListener extends Thread {
		@Override
		public void run() {
			// Runs for the life of the process; an exception, including an interrupt during sleep,
			// is only printed and the loop carries on.
			while (true) {
				try {
					handMessage.sendEmptyMessage(0);// 开始定位
					Thread.sleep(50 * 1000);
					handMessage.sendEmptyMessage(1);// 停止定位
					Thread.sleep(5 * 60 * 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}
}

/*
 * Tracks the device position and copies each latitude and longitude into the static fields of
 * CommonApplication. create connects a GoogleApiClient once. When the connection succeeds,
 * onConnected builds a high-accuracy LocationRequest and registers this object for fused location
 * updates, which then arrive in onLocationChanged. When the connection fails, the code falls back
 * to the platform LocationManager's last known network fix, then its GPS fix. stop removes updates
 * while connected and then disconnects.
 */
package com.zalvonor.yopointapp;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;

public class GoogleLocationManager implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Created on the first getInstance call; the public constructor still lets callers make
     * separate instances.
     */
    private static GoogleLocationManager instance;

    /**
     * Set by the first create call only; once non-null, any later create call returns early.
     */
    private Context mContext = null;
    //谷歌客户端
    private GoogleApiClient mGoogleApiClient;
    //谷歌Location服务请求类
    private LocationRequest mLocationRequest;
    //当前Location信息类
    private Location mLastLocation;
    //设置LocationRequest定位请求时间间隔
    private final int SET_INTERVAL = 5000;
    //设置LocationRequest定位的最快请求时间
    private final int FASTEST_INTERVAL = 1000;

    public static GoogleLocationManager getInstance() {
        if (instance == null) {
            instance = new GoogleLocationManager();
        }
        return instance;
    }

    public GoogleLocationManager() {
    }

    /**
     * 初始化
     */
    public void create(Context context) {
        // Only the first context is kept, so calling create again after stop does not reconnect
        // the client.
        if (mContext != null) {
            return;
        }
        mContext = context;
        initGoogleApiClient();
    }

    public void start() {
    }

    public void stop() {
        stopGoogleApiClient();
    }

    /**
     * 设置LocationRequest一些属性信息
     */
    private void createLocationRequest() {
        //创建LocationRequest的实例
        mLocationRequest = LocationRequest.create();
        //设置期望多久时间位置改变一次
        mLocationRequest.setInterval(SET_INTERVAL);
        //设置请求精度
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        //设置这个location最快更新频率
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

    }

    /**
     * 初始化GoogleApiClient谷歌客户端
     */
    protected void initGoogleApiClient() {
        try {
            if (mGoogleApiClient == null) {
                // The client is built once, with the application context rather than the context
                // passed to create, and is reused on later connect calls.
                mGoogleApiClient = new GoogleApiClient.Builder(CommonApplication.getContextObject())
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
            }

            // connect returns at once; the outcome arrives later through onConnected or
            // onConnectionFailed.
            mGoogleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止LocationUpdates
     */
    protected void stopLocationUpdates() {
        // This may only be called while the client is connected, which is why stopGoogleApiClient
        // checks isConnected first.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * 请求定位更新
     *
     * @param bundle
     */
    private void getGoogleLocationInfo(Bundle bundle) {
        // The request is rebuilt on every successful connection before updates are registered.
        try {
            //首先要初始化Location的请求信息
            createLocationRequest();

            //利用LocationRequest的轮询进行地址更新
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LocationManager locationManager;

    private void lastLocation() {
        try {
            // This uses BaseActivity.context. Any exception, such as a SecurityException when
            // location permission is missing, is caught and leaves the stored coordinates
            // unchanged.
            locationManager = (LocationManager) BaseActivity.context.getSystemService(Context.LOCATION_SERVICE);
            // The network fix is tried first and the GPS fix only when the network fix is null. If
            // both are null, nothing is written.
            mLastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (mLastLocation == null) {
                mLastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (mLastLocation != null) {
                Log.i("getLoaction", "longitude:" + mLastLocation.getLongitude() + " / latitude:" + mLastLocation.getLatitude());
                CommonApplication.lat = mLastLocation.getLatitude();
                CommonApplication.lng = mLastLocation.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopGoogleApiClient() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                stopLocationUpdates();
            }
            // disconnect runs whether or not the client had connected.
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i("google map", "======onConnected=====");
        getGoogleLocationInfo(bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i("google map", "======onConnectionSuspended=====");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i("google map", "======onConnectionFailed=====" + connectionResult.toString());
        // A failed connection gets only a one-off cached position; no updates are registered.
        lastLocation();
    }

    /**
     * 从Location取得经纬度，存入CommonApplication
     */
    @Override
    public void onLocationChanged(Location location) {
        //判断Location是否为空
        if (null == location) {
            Log.i("Location", "mLastLocation is null");
            return;
        }

        Log.i("GoogleLoaction", "longitude:" + location.getLongitude() + " / latitude:" + location.getLatitude());

        // Each fix overwrites the previous values, so the latest one wins. Latitude and longitude
        // are written as two separate stores.
        CommonApplication.lat = location.getLatitude();
        CommonApplication.lng = location.getLongitude();
    }
}

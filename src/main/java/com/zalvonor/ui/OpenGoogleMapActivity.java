/*
 * Lets the user pick a place on a Google map and broadcasts it. Once the map fragment reports the
 * map ready, the activity checks location permissions (requesting them on API 23+) and then
 * connects a GoogleApiClient for LocationServices. On connect it reads the last fused location; on
 * connection failure, or when that location is null, it falls back to LocationManager's last
 * network fix, then GPS. initLocation starts an async address lookup, converts the coordinates
 * when they fall inside China, stores them in the bean, then moves the camera and drops a marker.
 * Confirm broadcasts the bean with the same action as the Baidu screen.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalvonor.common.localstore.localbean.MapLocationBean;
import com.zalvonor.thread.GetAddressByLtnlng;
import com.zalvonor.thread.GetLtnlngByAddress;
import com.zalvonor.utils.CoordinateConversion;
import com.zalvonor.utils.JudgeLocation;
import com.zalvonor.utils.OnlineJudgeUtil;
import com.zalvonor.utils.Point;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 谷歌选址
 */
public class OpenGoogleMapActivity extends AppCompatActivity
		implements OnMapReadyCallback,GoogleApiClient.ConnectionCallbacks
		, GoogleApiClient.OnConnectionFailedListener {

	@BindView(R.id.editext_address)
	EditText editext;
	@BindView(R.id.btn_search)
	Button btn_search;
	@BindView(R.id.btn_confirm)
	Button btn_confirm;
	@BindView(R.id.changeMap)
	LinearLayout btn_layout_changeMap;
	
	private GoogleMap mMap;
	/**
	 * Passed to the GetLtnlngByAddress and GetAddressByLtnlng tasks, which receive it alongside
	 * this activity; confirm broadcasts it.
	 */
	public MapLocationBean bean = new MapLocationBean();
	private GoogleApiClient mGoogleApiClient;
	private LocationManager locationManager;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_googlemap);
		ButterKnife.bind(this);
		// Obtain the SupportMapFragment and get notified when the map is ready to be used.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// mMap stays null until onMapReady runs, so a search started earlier hands the task a null
		// map.
		mapFragment.getMapAsync(this);
	}

	/**
	 * Manipulates the map when it's available.
	 * The API invokes this callback when the map is ready to be used.
	 * Here the map is kept and location access is requested.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		try{
			mMap = googleMap;
			// mMap is assigned before enableMyLocation because initLocation, reached later through
			// the client callbacks, draws on it.
			enableMyLocation();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		stopGoogleApiClient();
		super.onDestroy();
	}

	private void enableMyLocation() {
		try{
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
				String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
						Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.ACCESS_NETWORK_STATE};
				// All five permissions must be held. If any is missing, the request goes out with
				// code 1 and the client starts only in onRequestPermissionsResult.
				if (EasyPermissions.hasPermissions(this, perms)) {
					// 初始化GoogleApiClient
					initGoogleApiClient();
				} else {
					// Do not have permissions, request them now
					EasyPermissions.requestPermissions(this, getString(R.string.permission_required_toast)
							,1, perms);
				}
			} else {
				initGoogleApiClient();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Needs request code 1, a non-empty result and every returned permission held. Otherwise
		// the client is never built and no location is shown.
		if (requestCode == 1 && grantResults.length > 0 && EasyPermissions.hasPermissions(this, permissions)) {
			initGoogleApiClient();
		}
	}

	@OnClick(R.id.btn_search)
	public void doGoogleMapSearch() {
		// The lookup runs only when OnlineJudgeUtil.getOnlineResult(34) is true; otherwise the
		// user gets a toast.
		if(OnlineJudgeUtil.getOnlineResult(34)){
			String locationName = editext.getText().toString();
			new GetLtnlngByAddress(this,mMap,bean).execute(locationName);
		}else{
			ToastView.show(getString(R.string.unable_search_map_tips));
		}
	}

	@OnClick(R.id.btn_confirm)
	public void doGoogleMapConfirm() {
		Intent mIntent = new Intent();
		// Same extra key and action as OpenBaiduMapActivity.doConfirm.
		mIntent.putExtra("mapResult",bean);
    	mIntent.setAction("android.mapResult.info");
    	sendBroadcast(mIntent);
    	finish();
	}
	
	
	@OnClick(R.id.changeMap)
	public void doTranformBaidu() {
		startActivity(new Intent(this,OpenBaiduMapActivity.class));
		finish();
	}


	@OnClick(R.id.reback)
	public void goback() {
		super.onBackPressed();
	}
	
	
	/**
	 * 初始化连接服务 定位
	 */
	protected void initGoogleApiClient() {
		try {
			// The client is built once and reused; each later call only reconnects it.
			if(mGoogleApiClient == null) {
				mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
			}
			mGoogleApiClient.connect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initLocation(Location location) {
		if( location == null ) {
			//通过地址管理器获取当前位置信息
    		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);                  
    		// The network provider is tried first, then GPS; with no fix from either, nothing
    		// below runs and the bean is left unchanged.
    		location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    		if(location == null) {
    			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);	
    		}
		}
    	if(location != null) {
			double lat = location.getLatitude();
			double lng = location.getLongitude();
    		// The task receives the raw coordinates, since the doubles are passed by value before
    		// the conversion below reassigns lat and lng.
    		new GetAddressByLtnlng(this,editext,bean).execute(lat,lng);
			Point poi = null;
			// Only positions inside China are converted; the bean, camera and marker all use the
			// converted values.
			if(!JudgeLocation.isLocationOutOfChina(lat, lng)) {
				poi = CoordinateConversion
						.wgs_gcj_encrypts(lat,lng);
				lat = poi.getLat();
				lng = poi.getLng();
			}
			bean.setLatitude(lat);
			bean.setLongitude(lng);
			// If the map calls fail, for example when mMap is still null, the user sees a toast
			// instead.
			try{
				// 显示我的位置
				mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
				mMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)));
			}catch (Exception e){
				ToastView.show(getString(R.string.nosupport_google_service));
			}
    	}
	}
	
	private void getGoogleLocationInfo(Bundle connectionHint) {
		try {
			// A null result here takes the LocationManager fallback in initLocation.
			Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    		initLocation(location);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    	Log.i("googleLocation","failed===" + connectionResult.toString());
    	// Passing null forces the LocationManager fallback.
    	initLocation(null);
	}

	@Override
	public void onConnected(@Nullable Bundle connectionHint) {
		getGoogleLocationInfo(connectionHint);
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		
	}
	
	/**
	 * 停止google服务
	 */
	private void stopGoogleApiClient() {
		// Null when permission was never granted, because the client is built only in
		// initGoogleApiClient.
		if(mGoogleApiClient != null) {
			mGoogleApiClient.disconnect();
		}
	}

}

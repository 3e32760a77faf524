/*
 * Lets the user pick a place on a Baidu map and hands it back through a broadcast. onCreate
 * initializes the SDK before inflating the layout, binds views, sets up the map, marker icon and
 * geocoder in initViewValue, and configures the location client, which onStart then starts. A
 * location fix or a successful address search recenters the map, replaces the marker, stops the
 * location client and overwrites the shared MapLocationBean. A search geocodes the typed text
 * within the city from the last fix, then reverse-geocodes the hit to get address parts. Confirm
 * broadcasts whatever the bean holds and finishes.
 */
package com.zalvonor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.MapLocationBean;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

public class OpenBaiduMapActivity extends BaseActivity implements OnGetGeoCoderResultListener{
	@BindView(R.id.bmapView)
	MapView mMapView;
    //显示地址信息
	@BindView(R.id.edit_adressIP)
	EditText mEditextAddress;
	//搜索
	@BindView(R.id.btn_search)
	Button btn_search;
	/**
	 * Created in initViewValue, so onDestroy's mSearch.destroy() relies on that method having run.
	 */
	private GeoCoder mSearch;
	private BaiduMap mBaiduMap;
	//确定
	@BindView(R.id.btn_confirm)
	Button btn_confirm;
	
	@BindView(R.id.changeMap)
	LinearLayout btn_layout_changeMap;
	
	/**定位客户端*/
	private LocationClient mLocClient;
	/**定位监听器*/
	private MyLocationListener mLocationListener;
	/**
	 * Marker icon loaded in initViewValue; addOverlayInMap uses it for every marker it places.
	 */
	private BitmapDescriptor bitmap;
	/**
	 * The result sent on confirm: the location listener and onGetReverseGeoCodeResult both
	 * overwrite it, so the last of them wins. Confirming before either has run sends a bean on
	 * which no setter was called.
	 */
	private MapLocationBean bean = new MapLocationBean();

	/**
	 * Stays "" until the first fix sets it from BDLocation.getCity(); doSearch passes it as the
	 * city of each geocode request.
	 */
	private String currCity = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//在使用SDK各组件之前初始化context信息，传入ApplicationContext 
		//注意该方法要再setContentView方法之前实现 
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_baidumap);
		ButterKnife.bind(this);
		// Order matters: initViewValue assigns mBaiduMap, which the location listener and
		// addOverlayInMap use. initLocation must finish inside onCreate because onStart, which
		// runs after it, calls mLocClient.start().
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
		initLocation();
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
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// Starts fixes every time the screen becomes visible; onStop stops them again.
    	mLocClient.start();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
    	mMapView.onDestroy();
    	stopLocationService();
    	mSearch.destroy();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	stopLocationService();
    }
    
    /**
     * The null checks let this run even if initViewValue or initLocation never assigned the
     * fields.
     */
    private void stopLocationService() {
    	if (mBaiduMap != null) {
    		mBaiduMap.setMyLocationEnabled(false);
    	}
    	if (mLocClient != null) {
    		mLocClient.stop();
    	}
    }
    
	@Override
	protected void initViewValue() {
		//图标数据
        bitmap = BitmapDescriptorFactory.
         fromResource(R.drawable.weizhi); 
		mBaiduMap = mMapView.getMap();
		// Starting zoom 19; setMapToSearch uses the same level for search results.
		MapStatusUpdate mapStatus = MapStatusUpdateFactory.zoomTo(19.0f);
	    mBaiduMap.setMapStatus(mapStatus);
	    //设置定位数据
	    MyLocationData locData = new MyLocationData.Builder()
	        .direction(100)
	        .latitude(CommonApplication.lat)
	        .longitude(CommonApplication.lng)
	        .build();
        mBaiduMap.setMyLocationData(locData);
        mBaiduMap.setMyLocationEnabled(true);
        //地址搜索
        mSearch = GeoCoder.newInstance();
        //设置监听器
        mSearch.setOnGetGeoCodeResultListener(this);
	}	
	
	@OnClick(R.id.btn_confirm)
	public void doConfirm() {
		Intent mIntent = new Intent();
		// Same extra key and action as OpenGoogleMapActivity.doGoogleMapConfirm, so one receiver
		// can take results from either map.
		mIntent.putExtra("mapResult",bean);
    	mIntent.setAction("android.mapResult.info");
    	sendBroadcast(mIntent);
		finish();
	}
	
	@OnClick(R.id.changeMap)
	public void doTranformToGoogle() {
		// finish() removes this screen, so Back from the Google map does not return here.
		startActivity(new Intent(this,OpenGoogleMapActivity.class));
		finish();
	}
	
	@OnClick(R.id.btn_search)
	public void doSearch() {
		InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);  
        inputmanger.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);  
		String address = mEditextAddress.getText().toString();
		// A request is sent only when ValidateUtil.validateEmpty returns false for the text. The
		// answer arrives later in onGetGeoCodeResult.
		if(!ValidateUtil.validateEmpty(address)) {
			mSearch.geocode(new GeoCodeOption().city(currCity).address(address));	
		}
	}
	
	@OnClick(R.id.my_location)
	public void doMyLocation() {
        //开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
	    // Needed because addOverlayInMap stops mLocClient after each fix. Restarting brings one
	    // new fix that recenters the map and refills the bean.
	    mLocClient.start();
	}
	
	
	/**
	 * 初始化定位相关代码
	 */
	private void initLocation() {
		// 定位初始化
        mLocClient = new LocationClient(this);
        mLocationListener = new MyLocationListener();
        mLocClient.registerLocationListener(mLocationListener);
        // bd09ll coordinates match the Baidu map, and a scan span of 4000 ms asks for a fix every
        // 4 seconds while the client runs.
        LocationClientOption option = new LocationClientOption();
        // 高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 打开gps
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 设置扫描间隔，单位是毫秒
        option.setScanSpan(4000);
        // Address and description data are requested because the listener reads city, district,
        // street and street number from each fix.
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        // 设置 LocationClientOption
        mLocClient.setLocOption(option);
	}
	
	
	/**
	 * 实现定位监听 位置一旦有所改变就会调用该方法
	 * 可以在此方法中获取经纬度
	 */
	private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
        	// The fix radius becomes the accuracy circle drawn around the location dot.
        	MyLocationData locData = new MyLocationData.Builder()
            .accuracy(location.getRadius())
            .latitude(location.getLatitude())
            .longitude(location.getLongitude())
            .build();
        	mBaiduMap.setMyLocationData(locData);
        	
        	
        	// 显示我的位置
        	LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        	// 设置地图中心点
        	MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(latLng);
        	mBaiduMap.animateMapStatus(mapStatus);
        	
        	// This also stops mLocClient, so each start yields one fix in practice.
        	addOverlayInMap(latLng);
        	
        	currCity = location.getCity();
        	// Parts are joined with no separator: district "D", street "S", number "7" give "DS7".
        	// The text box then shows the city in front, for example "CDS7".
        	final StringBuilder address =new StringBuilder();
        	//通过经纬度显示出地址名称
				address.append(location.getDistrict()).append(location.getStreet())
				.append(location.getStreetNumber());
			
        	bean.setCity(location.getCity());
			bean.setAddress(address.toString());
			bean.setLongitude(location.getLongitude());
			bean.setLatitude(location.getLatitude());
			
				// runOnUiThread runs the text update at once on the main thread, or posts it there
				// from any other thread.
				OpenBaiduMapActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mEditextAddress.setText(currCity + address.toString());
					}
				});
			
        }
	}
	/**
	 * A null or failed result shows a toast and stops. A hit is reverse-geocoded so that the next
	 * callback gets structured address parts for the bean.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result != null) {
			result.describeContents();
		}
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastView.show(getString(R.string.toast_map_cantfind));
			return;
		}
		if(result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(result.getLocation()));				
		}
	}
	/**
	 * Places the marker, jumps to it and fills the bean from the address components. The text box
	 * is left as typed.
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if ( result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR ) {
			ToastView.show(getString(R.string.toast_map_cantfind));
			return;
		}
		
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			addOverlayInMap(result.getLocation());
            //跳转到marker的位置
            setMapToSearch(result.getLocation());

			ReverseGeoCodeResult.AddressComponent ac = result.getAddressDetail();
			bean.setLatitude(result.getLocation().latitude);
			bean.setLongitude(result.getLocation().longitude);
			bean.setCity(ac.city);
			bean.setAddress(ac.district + ac.street + ac.streetNumber);

			return;
		}
	}
	
	/**
	 * 图层标注
	 */
	private void addOverlayInMap(LatLng latLng) {
		// clear() removes every overlay first, so the map shows at most one marker.
		mBaiduMap.clear();
        MarkerOptions options = new MarkerOptions().position(latLng)
        	      .icon(bitmap);
        mBaiduMap.addOverlay(options);
        // Stopping here keeps the next periodic fix from replacing a search marker, and it also
        // limits the listener to one fix per start.
        mLocClient.stop();
	}
	
	/**
	 * 经纬度跳转地图位置
	 * @param locationLatLng
	 */
    private void setMapToSearch(LatLng locationLatLng) {
        // Jumps without animation, unlike the animateMapStatus call used for location fixes.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(locationLatLng).zoom(19f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                builder.build()));
    }
}

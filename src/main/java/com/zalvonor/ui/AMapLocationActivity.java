/*
 * Lets the user pick a nearby place: it reads a city and a coordinate from the starting intent,
 * runs an AMap POI search within 2000 m of that point, and lists the hits. Each edit of the search
 * box with non-blank text starts a new asynchronous search. The listener keeps only the reply
 * whose query matches the latest one sent, then refills the list it shares with the adapter.
 * Tapping a row stores its coordinates in CommonApplication and returns the PoiBean to the caller
 * with RESULT_OK.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalvonor.adapter.AMapLocationAddressinfoAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.PoiBean;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationActivity extends BaseActivity {

    private String cityName;
    private double latitude;
    private double longitude;
    /**
     * Holds the current trimmed search text. It is null until the first edit, so the search
     * started from initViewValue passes null as its keyword.
     */
    private String poiQuery;
    private AMapLocationClient locationClient;
    private AMapLocation mLoc;
    /**
     * Holds the latest query sent. Every doSearchQuery call replaces it, and each reply's query is
     * compared with it so that replies to older searches are dropped.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AMapLocationAddressinfoAdapter aMapLocationAdapter;
    /**
     * This exact list instance is handed to the adapter in initViewValue. Results are written into
     * it with clear and addAll rather than by reassigning the field, so the adapter keeps seeing
     * them.
     */
    private List<PoiBean> poiBeans = new ArrayList<PoiBean>();
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.ev_search_query)
    EditText evSearchQuery;
    @BindView(R.id.rv_street_address)
    RecyclerView rvStreetAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_location);
        ButterKnife.bind(this);
        initProperty();
        // Intent extras must be read before initViewValue, which uses cityName to decide whether
        // to search at once.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // 退出时销毁定位
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = null;
        } catch (Exception e) {
        }
    }

    @Override
    protected void getIntentParamers() {
        cityName = getIntent().getStringExtra("city");
        // When the extras are missing, latitude and longitude default to 0, which centers the
        // search bound on 0,0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);

    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void initViewValue() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        layoutManager.setAutoMeasureEnabled(true);
        rvStreetAddress.setLayoutManager(layoutManager);

        aMapLocationAdapter = new AMapLocationAddressinfoAdapter(poiBeans);

        rvStreetAddress.setAdapter(aMapLocationAdapter);
        evSearchQuery.addTextChangedListener(textWatcher);
        aMapLocationAdapter.setOnItemClickListener(new AMapLocationAddressinfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PoiBean item) {
                // The picked coordinates are also stored in CommonApplication's static fields,
                // besides being returned in the result intent.
                CommonApplication.alilat = item.getLatitude();
                CommonApplication.alilong = item.getLongitude();

                Intent intent = new Intent();
                // The caller reads the selection from the "poiBean" extra. For putExtra to accept
                // it, PoiBean must be Serializable or Parcelable.
                intent.putExtra("poiBean", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first search runs only when a city was passed. With no city, the list stays empty
        // until the user types.
        if (!ValidateUtil.validateEmpty(cityName)) {
            doSearchQuery(cityName, latitude, longitude);
        }
    }

    /**
     * Builds a fresh query from the poiQuery field (not from a parameter) and the given city. It
     * asks for the first page of up to 30 items and fires the search asynchronously; results
     * arrive in onPoiSearchListener.
     */
    protected void doSearchQuery(String city, double latitude, double longitude) {
        query = new PoiSearch.Query(poiQuery, null, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 2000, true));//设置搜索区域为2公里
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means input of only spaces counts as empty and starts no search, while "
            // cafe " is searched as "cafe".
            poiQuery = s.toString().trim();
            if (!ValidateUtil.validateEmpty(poiQuery)) {
                // Every non-blank edit fires a search, so typing "abc" sends three queries, one
                // each for "a", "ab" and "abc".
                doSearchQuery(cityName, latitude, longitude);
            }
        }
    };
    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            // Any other result code is only logged and leaves the list as it is.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // A reply whose query does not equal the field is skipped without logging. For
                    // example, the reply for "ab" is dropped if it arrives after "abc" was sent.
                    if (result.getQuery().equals(query)) {// 是否是同一条
                        List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据
                        if (poiItems != null && poiItems.size() > 0) {
                            List<PoiBean> pois = new ArrayList<>();
                            // The shared list is cleared only once a non-empty page has arrived,
                            // so the old rows stay visible until new ones replace them.
                            poiBeans.clear();

                            PoiBean poiBean;
                            // Each PoiItem becomes a PoiBean with its title, its city, the
                            // coordinates from its LatLonPoint, and its snippet as the address
                            // details.
                            for (int i = 0; i < poiItems.size(); i++) {
                                PoiItem poiItem = poiItems.get(i);
                                poiBean = new PoiBean();
                                poiBean.setTitleName(poiItem.getTitle());
                                poiBean.setCityName(poiItem.getCityName());
                                poiBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                                poiBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                                poiBean.setAddressDetails(poiItem.getSnippet());
                                pois.add(poiBean);
                            }

                            poiBeans.addAll(pois);
                            // The whole list is redrawn because every row may have changed.
                            aMapLocationAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    Log.i("", "没有搜索结果");
                }
            } else {
                Log.i("", "搜索错误");
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

}

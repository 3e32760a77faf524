/*
 * Lets the user pick a city from an alphabetical list or a text search, and returns the choice to
 * the calling activity as result extras. Cities come from the application-wide cache in
 * CommonApplication; when that is empty they come from BasicAppBusiness, which then fills the
 * cache. setAdapter tags each city with an uppercase first pinyin letter, sorts by it and posts a
 * Handler message that refreshes CityListAdapter. The letter sidebar jumps to the first city under
 * a letter. Typing in the search box swaps the list for a filtered SearchCityAdapter over the same
 * mCityList.
 */
package com.zalvonor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.zalvonor.adapter.CityListAdapter;
import com.zalvonor.adapter.SearchCityAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.CityInfo;
import com.zalvonor.utils.PinYinKit;
import com.zalvonor.view.ClearEditText;
import com.zalvonor.view.MyLetterSortView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityListActivity extends BaseActivity {

    private InputMethodManager inputMethodManager;
    private CityListAdapter mAdapter;
    /**
     * Backing list for both adapters. setAdapter appends to it and sorts it in place.
     */
    private List<CityInfo> mCityList = new ArrayList<CityInfo>();
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.et_msg_search)
    ClearEditText mClearEditText;
    @BindView(R.id.right_letter)
    MyLetterSortView right_letter;
    @BindView(R.id.tv_mid_letters)
    TextView tv_mid_letter;
    @BindView(R.id.city_content_container)
    View mCityContainer;
    @BindView(R.id.search_content_container)
    FrameLayout mSearchContainer;
    @BindView(R.id.search_list)
    ListView mSearchListView;
    private BasicAppBusiness basicAppBusiness = BasicAppBusiness.shareInstance();
    private SearchCityAdapter mSearchCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lettersortcity);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registListen();
    }

    @Override
    protected void initProperty() {
        // Kept so the keyboard can be hidden when the list is touched.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapter wraps mCityList from the start, so it only needs updateListView once the
        // list is filled.
        mAdapter = new CityListAdapter(mCityList);
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        getDataCity();
    }

    @Override
    protected void initViewValue() {
        // The sidebar shows the letter being touched in tv_mid_letter.
        right_letter.setTextView(tv_mid_letter);
        // search_empty is shown whenever the search adapter has no rows, for example when no city
        // matches the query.
        mSearchListView.setEmptyView(findViewById(R.id.search_empty));
        mSearchContainer.setVisibility(View.GONE);
        listView.setAdapter(mAdapter);
    }


    @OnItemClick(R.id.list)
    public void doListViewItemClick(int position) {

        // The chosen city's country, area and city codes plus its name go back to the caller as
        // extras under the keys below.
        String sCountry = ((CityInfo) mAdapter.getItem(position)).getCountryCode();
        String sRegion = ((CityInfo) mAdapter.getItem(position)).getAreaCode();
        String sCityCode = ((CityInfo) mAdapter.getItem(position)).getCityCode();
        String sCityName = ((CityInfo) mAdapter.getItem(position)).getCityName();

        Intent intent = new Intent();
        intent.putExtra("countryCode", sCountry);
        intent.putExtra("areaCode", sRegion);
        intent.putExtra("sCityCode", sCityCode);
        intent.putExtra("sCityName", sCityName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.ll_back})
    public void doLLBack() {
        onBackPressed();
    }

    @OnTouch({R.id.list})
    public boolean doListViewOnTouch() {
        // Hides the keyboard once the user touches the list, unless the window's soft input mode
        // is STATE_HIDDEN or nothing has focus. The null check on getCurrentFocus guards the
        // getWindowToken call.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        // Returning false leaves the touch unconsumed, so the ListView still scrolls and delivers
        // item clicks.
        return false;
    }


    @OnItemClick(R.id.search_list)
    public void doSearchListItemClick(int position) {
        // Unlike the main list, a search hit returns only the city code and name.
        String sCityCode = mSearchCityAdapter.getItem(position).getCityCode();

        String sCityName = mSearchCityAdapter.getItem(position).getCityName();

        Intent intent = new Intent();
        intent.putExtra("sCityCode", sCityCode);
        intent.putExtra("sCityName", sCityName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void registListen() {
        // 右侧字母栏快速定位
        right_letter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection gives -1 when no city is under that letter, and then the
                // list stays where it is.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getDataCity() {
        List<CityInfo> CityInfos = new ArrayList<>();
        // The empty list is replaced at once by the cached list, which may be null or empty.
        CityInfos = CommonApplication.getInstance().getCityInfos();
        if (CityInfos != null && CityInfos.size() > 0) {
            setAdapter(CityInfos);
        } else {
            basicAppBusiness.getCitys(new SuccessListener<List<CityInfo>>() {
                @Override
                public void onSuccess(List<CityInfo> cityInfos) {
                    // The fetched cities replace the contents of the shared cache list, so later
                    // openings of this screen skip the network call.
                    CommonApplication.getInstance().getCityInfos().clear();
                    CommonApplication.getInstance().getCityInfos().addAll(cityInfos);
                    setAdapter(CommonApplication.getInstance().getCityInfos());
                }
            });
        }
    }


    /**
     * 为ListView填充数据
     */
    private void setAdapter(List<CityInfo> CityInfos) {
        for (CityInfo CityInfo : CityInfos) {
            // Only the first character of the name is converted. For example, a name whose first
            // character PinYinKit maps to "b" gets firstPY "B", and all cities with that letter
            // form one section.
            CityInfo.setFirstPY(PinYinKit.getPinYinHeadChar(CityInfo
                    .getCityName().charAt(0) + "").toUpperCase());
            mCityList.add(CityInfo);
        }

        // 根据a-z进行排序源数据
        Collections.sort(mCityList, new Comparator<CityInfo>() {

            @Override
            public int compare(CityInfo lhs, CityInfo rhs) {
                // Only the first letter is compared. Because Collections.sort is stable, cities
                // with the same letter keep the order they arrived in.
                return lhs.getFirstPY().compareTo(rhs.getFirstPY());
            }
        });
        // The refresh goes through mHandler instead of calling the adapter directly. It therefore
        // runs on the thread the handler was created on, whichever thread delivered the data.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 为listview填充数据
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // A new SearchCityAdapter is built on every text change over the full mCityList, so each
        // filter starts from all cities rather than narrowing the last result.
        mSearchCityAdapter = new SearchCityAdapter(mCityList);
        mSearchListView.setAdapter(mSearchCityAdapter);
        // 设置快速过滤
        mSearchListView.setTextFilterEnabled(true);
        // With no cities loaded or an empty query, the full list is shown again. INVISIBLE hides a
        // container without giving up its layout space.
        if (mCityList.size() >= 1
                && !TextUtils.isEmpty(filterStr)) {
            mCityContainer.setVisibility(View.INVISIBLE);
            mSearchContainer.setVisibility(View.VISIBLE);
            mSearchCityAdapter.getFilter().filter(filterStr);
        } else {
            mCityContainer.setVisibility(View.VISIBLE);
            mSearchContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only message code 0 is handled; other what values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mAdapter.updateListView(mCityList);
                    break;
            }
        }
    };

}

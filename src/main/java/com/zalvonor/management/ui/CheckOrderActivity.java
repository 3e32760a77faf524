/*
 * Shows the merchant's orders in a list that can be searched with typed or scanned text, and pages
 * in more rows as the user scrolls. getCheckOrders starts every search at page 1 and replaces the
 * list contents. The scroll listener calls loadNextPage when the last row is on screen; each page
 * is appended until an empty page sets hadShowAllData. searchInfo, currentPageNo and isloading are
 * shared by the first query and the paging calls. Scanner results arrive in onActivityResult:
 * RESULT_FLAG fills the search box and searches again, while RESULT_OK replaces one changed order.
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CheckOrderDataAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.constants.YoPointConstants;
import com.zalvonor.management.ui.scan.summiscan.ScanCodeBySumMiActivity;
import com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 核对订单
 */

public class CheckOrderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.lv_check_orderData)
    ListView lvCheckOrderData;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_hadShowAllTips)       //查询到底提示
    TextView hadShowAllTips;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_clear_input)
    LinearLayout llClearInput;

    /**
     * Wraps getPoList itself, so the list is changed in place and the adapter is then notified.
     */
    private CheckOrderDataAdapter dataAdapter;

    /**
     * Used to start the scanner, but onActivityResult branches only on resultCode and never checks
     * this code.
     */
    private final int REQUEST_CODE = 2;

    /**
     * Request code passed to EasyPermissions for the camera and location request made before
     * scanning.
     */
    private final int REQUESTPERMISSION_SCAN = 1;

    private List<GetPoResult> getPoList = new ArrayList<>();        //交易记录数据

    private CasherOrderSearchInfo searchInfo;                       //收银员查询订单参数

    /**
     * One-based number of the last page requested. getCheckOrders resets it to 1 and loadNextPage
     * pre-increments it, so the first scroll load asks for page 2.
     */
    private int currentPageNo;

    /**
     * Set by onScroll when the last row is visible and more data may exist; read by
     * onScrollStateChanged.
     */
    private boolean is_divide_page;
    /**
     * Becomes true after a page comes back empty, which stops further paging until getCheckOrders
     * resets it.
     */
    private boolean hadShowAllData;
    /**
     * Starts true so that no page load fires before the first query returns; both success
     * callbacks clear it.
     */
    private boolean isloading = true;
    /**
     * Footer row whose progress bar (loadingMore) is shown while a page is loading.
     */
    private View footer;
    private View loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order);
        ButterKnife.bind(this);
        // initProperty must run before getDatas, because the query callback calls
        // dataAdapter.notifyDataSetChanged.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back with no Intent is ignored.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            // The child activity returns an order under "getPoResult". It replaces the row with
            // the same txKeyid at the same position; if no row matches, the list is left as it
            // was.
            GetPoResult getPoResult = (GetPoResult) data.getExtras().getSerializable("getPoResult");
            for (int i = 0; i < getPoList.size(); i++) {
                if (getPoResult.getTxKeyid().equals(getPoList.get(i).getTxKeyid())) {
                    getPoList.remove(i);
                    getPoList.add(i,getPoResult);
                    break;
                }
            }
            dataAdapter.notifyDataSetChanged();
        }else if (resultCode == YoPointConstants.RESULT_FLAG){
            // setText also fires afterTextChanged, which updates the clear button; getCheckOrders
            // then reads the new text.
            String value = data.getStringExtra("codeValue");
            etSearch.setText(value);
            llClearInput.setVisibility(View.VISIBLE);
            getCheckOrders();
        }
    }

    @Override
    protected void initProperty() {
        dataAdapter = new CheckOrderDataAdapter(getPoList);
        lvCheckOrderData.setAdapter(dataAdapter);

        // The footer is counted in the ListView's total item count, so onScroll's last-row test
        // treats the footer as the last row.
        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        lvCheckOrderData.addFooterView(footer);
    }

    @Override
    protected void getDatas() {
        getCheckOrders();
    }

    @Override
    protected void initViewValue() {
        registerLoad();
        editTextListener();
    }

    /**
     * 查询所有订单
     */
    private void getCheckOrders() {
        // A new search object is built for each search, so later page loads reuse this search text
        // and merchant code.
        searchInfo = new CasherOrderSearchInfo();
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        searchInfo.setSearchValue(etSearch.getText().toString().trim());
        currentPageNo = 1;
        hadShowAllData = false;
        searchInfo.setReqPage("" + currentPageNo);
        Loading.show();
        CheckOrderBusiness.shareInstance().checkOrder(searchInfo, new SuccessListener<GetPoResult[]>() {
            @Override
            public void onSuccess(GetPoResult[] getPoResults) {
                Loading.cancel();
                // The old rows are cleared only when the response arrives, so they stay visible
                // while the request is in flight.
                if (getPoList != null && getPoList.size() > 0) {
                    getPoList.clear();
                }
                // Lets scroll paging start again.
                isloading = false;
                if (getPoResults == null || getPoResults.length <= 0) {
                    dataAdapter.notifyDataSetChanged();
                    tvNodata.setVisibility(View.VISIBLE);
                } else {
                    getPoList.addAll(Arrays.asList(getPoResults));
                    dataAdapter.notifyDataSetChanged();
                    tvNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 注册监听事件
     */
    private void registerLoad() {
        lvCheckOrderData.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Paging starts only when scrolling stops, the last row is visible, more data may
                // exist, and no load is running.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int totalCount) {
                // True when the visible rows reach the end. For example, first visible 5 plus 10
                // visible equals a total of 15.
                boolean loadComplete = i + i1 == totalCount;
                is_divide_page = loadComplete && !hadShowAllData;
                if (!loadComplete) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (loadComplete && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadNextPage() {
        // The one-second delay keeps the footer spinner on screen before the next page is
        // requested.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInfo.setReqPage("" + (++currentPageNo));
                CheckOrderBusiness.shareInstance().checkOrder(searchInfo, new SuccessListener<GetPoResult[]>() {
                    @Override
                    public void onSuccess(GetPoResult[] getPoResults) {
                        loadingMore.setVisibility(View.GONE);
                        // An empty page marks the end of the data and shows the all-loaded tip.
                        if (getPoResults.length > 0) {
                            getPoList.addAll(Arrays.asList(getPoResults));
                            // Hands the adapter the same list instance it already holds.
                            dataAdapter.setListData(getPoList);
                            hadShowAllTips.setVisibility(View.GONE);
                        } else {
                            hadShowAllData = true;
                            hadShowAllTips.setVisibility(View.VISIBLE);
                        }
                        isloading = false;
                    }
                });
            }
        }, 1000);
    }

    /**
     * 扫码
     */
    @OnClick(R.id.ll_scan)
    public void doScanClick() {
        // Scanning proceeds only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both camera and fine location must be granted before the scanner opens.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(context, perms)) {
                    doScanOperate();
                } else {
                    EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, perms);
                }
            } else {
                doScanOperate();
            }
        }
    }

    private void doScanOperate() {
        Intent intent = new Intent();
        // On the YOMO platform the SumMi scanner is opened; on every other platform the ZXing
        // scanner is opened.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            intent.setClass(this, ScanCodeBySumMiActivity.class);
        } else {
            intent.setClass(this, ScanCodeByZXingActivity.class);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 查询
     */
    @OnClick(R.id.btn_search)
    public void searchClick() {
        if (ButtonUtil.isFastClick()) {
            getCheckOrders();
        }
    }

    /**
     * 清空
     */
    @OnClick(R.id.ll_clear_input)
    public void clearInput(){
        // Clearing the text fires afterTextChanged, which reloads the list with an empty search.
        etSearch.setText("");
    }

    public void editTextListener(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the keyboard, runs a new search with empty text, and hides the
                // clear button. INVISIBLE keeps the button's layout space.
                if (editable.length() == 0){
                    hideKeyboardClick();
                    getDatas();
                    llClearInput.setVisibility(View.INVISIBLE);
                }else {
                    llClearInput.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Checks both permissions again, because this callback can fire when only some of them
        // were granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            doScanOperate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial shows a dialog that leads the user to the app's settings.
        new AppSettingsDialog.Builder(this)
                .setRationale(getString(R.string.permission_tip1))
                .build().show();
    }
}

/*
 * Shows a merchant's unsettled orders (pay status "0") and lets staff switch between a paged order
 * list and a table view hosted in NoSettleTableFragment. onCreate wires the views and registers
 * two broadcast receivers. It then loads the first order page and the table groups, whose first
 * response picks which of the two views is visible. Scrolling the list to the bottom fetches
 * further pages through the shared casherOrderSearchInfo. A keyword search or a scanned code
 * replaces the list, and a single match opens SettleOrderActivity directly. Clearing the keyword
 * reloads page one, and broadcasts from other screens refresh products or reload everything.
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.R2;
import com.zalvonor.management.adapter.SettlementAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.constants.YoPointConstants;
import com.zalvonor.management.ui.fragment.NoSettleTableFragment;
import com.zalvonor.management.ui.scan.summiscan.ScanCodeBySumMiActivity;
import com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so the camera and location request started by the scan
 * button reports back here.
 */
public class SettlementActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R2.id.tv_hadShowAllTips)
    TextView tv_hadShowAllTips;
    @BindView(R2.id.ll_searGroup)
    LinearLayout ll_searGroup;
    @BindView(R2.id.layout_select)
    LinearLayout layout_select;
    @BindView(R2.id.tv_search)
    TextView tv_search;
    @BindView(R2.id.ll_clearInput)
    LinearLayout llClearInput;
    @BindView(R2.id.et_keyword)
    EditText etKeyword;
    @BindView(R2.id.fl_setorder)
    FrameLayout fl_setorder;
    @BindView(R2.id.ll_byTables)
    LinearLayout llByTables;
    @BindView(R2.id.tv_not_settle_order)
    TextView tvNoSettleOrder;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R2.id.lv_allOrder)
    ListView lvAllOrder;
    @BindView(R2.id.tv_tips)
    TextView tvTips;

    /**
     * Set in initProperty, which must run before switchFragment or the table groups callback
     * touches the fragment.
     */
    private FragmentManager fragmentManager;
    private CheckOrderBusiness checkOrderBusiness = CheckOrderBusiness.shareInstance();
    /**
     * Shared query for the paged list: loadFirstPage resets it to page 1 and loadNextPage bumps
     * its page number, so both rely on the same instance.
     */
    private CasherOrderSearchInfo casherOrderSearchInfo = new CasherOrderSearchInfo();
    /**
     * Table names of the loaded orders, in the same order as mLists, handed by reference to
     * NoSettleTableFragment.
     */
    private List<String> noSettleTableLists = new ArrayList<>();
    private List<GetPoResult> mLists = new ArrayList<>();
    private Fragment currentFrament = null;
    /**
     * Last page requested; loadNextPage increments it before the call and steps it back when the
     * response is null.
     */
    private int currentPageNo;
    /**
     * Starts true so scrolling cannot page before a non-empty first page has arrived; only a
     * successful load sets it false.
     */
    private boolean isloading = true;
    /**
     * Set true when a load returned orders and false when it did not; doNotSettledOrderClick uses
     * it to choose between the list and the no-data text.
     */
    private boolean nodata;
    /**
     * True while the fragment container is showing; doNotSettledOrderClick reads it to decide
     * which view to switch to and then flips it.
     */
    private boolean isNoSettleTable;
    private SettlementAdapter settlementAdapter;
    /**
     * Recomputed on every scroll event and true only when the last row is visible and more pages
     * may exist.
     */
    private boolean is_divide_page;
    private View footer;
    private View loadingMore;
    private boolean hadShowAllData;
    private boolean showSettledOrder;
    /**
     * Intent extra forwarded to every SettlementAdapter this screen creates.
     */
    private boolean cancelOrderStatus;
    /**
     * Set after a keyword search so scrolling does not append normal pages to search results;
     * loadFirstPage clears it.
     */
    private boolean isSearch = false;
    /**
     * Request code for the scanner, though onActivityResult dispatches on the result code only.
     */
    private final int REQUEST_CODE = 3;
    private NoSettleTableFragment noSettleTableFragment;
    private List<TableGroupInfo> groupList = new ArrayList<>();
    private final int REQUESTPERMISSION_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        getIntentParamers();
        initProperty();
        // getDatas runs after initProperty, so the fragment already exists when the table groups
        // callback calls setTableData.
        getDatas();
        initViewValue();
        editTextListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        etKeyword.setText("");
        // When the keyword had text, clearing it goes through the TextWatcher, which reloads page
        // one; the fragment's unpaid table numbers are refreshed separately.
        noSettleTableFragment.refreshUnpaidTableNo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if a receiver is not registered, and the empty catch keeps
        // teardown from crashing in that case.
        try {
            unregisterReceiver(refreshReceiver);
            unregisterReceiver(refreshGetDataReceiver);
        } catch (Exception e) {
        }
    }

    private void switchToSetOrder() {
        // Builds and shows the fragment only when none exists, leaving an existing instance in
        // place.
        if (null == noSettleTableFragment) {
            noSettleTableFragment = new NoSettleTableFragment(noSettleTableLists);
            switchFragment(noSettleTableFragment);
        }
    }

    @Override
    protected void initProperty() {
        fragmentManager = getSupportFragmentManager();
        // Both receivers are registered as not exported, so only broadcasts from this app reach
        // them.
        ContextCompat.registerReceiver(this, refreshReceiver, new IntentFilter("action.refresh_settlementList"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, refreshGetDataReceiver, new IntentFilter("action.refresh.getdata"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The footer row holds the progress bar shown while a further page loads, and it counts in
        // the list's totalItemCount.
        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        lvAllOrder.addFooterView(footer);
        if (null == settlementAdapter) {
            settlementAdapter = new SettlementAdapter(context, mLists);
            lvAllOrder.setAdapter(settlementAdapter);
        }
        settlementAdapter.setSettlementCancelOrderStatus(cancelOrderStatus);
        // A new fragment is built and added unconditionally here, and both it and loadFirstPage
        // share the noSettleTableLists instance.
        noSettleTableFragment = new NoSettleTableFragment(noSettleTableLists);
        switchFragment(noSettleTableFragment);
    }

    @Override
     protected void getIntentParamers() {
        cancelOrderStatus = getIntent().getBooleanExtra("cancelOrderStatus", false);
        showSettledOrder = getIntent().getBooleanExtra("showSettledOrder", false);
    }

    @Override
    protected void getDatas() {
        // Starts the first-page order request before asking for table groups; the two callbacks
        // can arrive in either order.
        initData();
        TableManageBusiness.shareInstance().getTableGroups(new SuccessListener<List<TableGroupInfo>>() {
            @Override
            public void onSuccess(List<TableGroupInfo> list) {
                // On the first load these flags feed the toggle below, which flips isNoSettleTable. Setting it true
                // here makes the toggle show the plain order list. Leaving it false makes it show
                // the table fragment. With no table groups at all, the order list is always shown.
                boolean firstLoad = groupList.isEmpty();
                groupList.clear();
                if (list.size() > 0) {
                    if (showSettledOrder && firstLoad)
                        isNoSettleTable = true;
                    groupList.addAll(list);
                } else {
                    showSettledOrder = true;
                    if (firstLoad)
                        isNoSettleTable = true;
                }
                if (firstLoad)
                    doNotSettledOrderClick();
                // An "All" entry with only a description is put at the front, which also keeps
                // groupList non-empty so later refreshes are not treated as a first load.
                TableGroupInfo tableGroupInfo = new TableGroupInfo();
                tableGroupInfo.setGroupDesc(getResources().getString(R.string.takeaway_All));
                groupList.add(0, tableGroupInfo);
                // The fragment gets the shared groupList itself, including the "All" entry.
                if (noSettleTableFragment != null)
                    noSettleTableFragment.setTableData(groupList);
            }
        });
    }

    @Override
    protected void initViewValue() {
        // Scroll paging is attached here, after onCreate has already started the first-page
        // request.
        registerLoad();
        // The tip text must contain at least six quote marks (double or single); fewer makes
        // symbolLists.get throw.
        String newstr = tvTips.getText().toString();
        int yellowColor = getResources().getColor(R.color.assist_yellow);
        int blueColor = getResources().getColor(R.color.assist_lightblue);
        int redColor = getResources().getColor(R.color.main_red);
        SpannableString spanString = new SpannableString(newstr);
        List<Integer> symbolLists = new ArrayList<>();
        // Collects the index of every quote mark. For a"bc"d'e'f"g" the indices are 1, 4, 6, 8, 10
        // and 12.
        int i = 0;
        while (i < newstr.length()) {
            String s = newstr.substring(i, i + 1);
            if (s.equals("\"") || s.equals("'")) {
                symbolLists.add(i);
            }
            i++;
        }
        // Each span starts one past an opening mark and ends exclusively at the closing mark. With
        // the indices above, yellow covers bc, blue covers e and red covers g, and the quotes stay
        // uncolored.
        spanString.setSpan(new ForegroundColorSpan(yellowColor), symbolLists.get(0)+1, symbolLists.get(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(blueColor), symbolLists.get(2)+1, symbolLists.get(3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(redColor), symbolLists.get(4)+1, symbolLists.get(5), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spanString);
        // Runs before the table groups response arrives, so a shown-settled request starts in
        // table-view state and the first toggle switches to the order list.
        if (showSettledOrder)
            isNoSettleTable = true;
    }

    private void initData() {
        loadFirstPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a scanner result and a result from
        // SettleOrderActivity are told apart by RESULT_FLAG versus RESULT_OK, not by request code.
        if (null != data) {
            if (resultCode == YoPointConstants.RESULT_FLAG) {
                String orderNo = data.getStringExtra("codeValue");
                etKeyword.setText(orderNo);
                // A scanned code is treated like a typed keyword, so an empty code ends the search
                // early.
                doSearchClick();
            } else if (resultCode == RESULT_OK) {
                // RESULT_OK carries the key id of an order cancelled on the next screen, which is
                // dropped from the list locally without reloading.
                String cancelOrder = data.getStringExtra("cancelOrder");
                for (int i = 0; i < mLists.size(); i++) {
                    if (mLists.get(i).getTxKeyid().equals(cancelOrder))
                        mLists.remove(i);
                }
                settlementAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadFirstPage() {
        // Resets paging and leaves search mode, so scrolling appends normal pages again after this
        // load.
        currentPageNo = 1;
        hadShowAllData = false;
        isSearch = false;
        casherOrderSearchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        // Pay status "0" limits the query to unsettled orders; detail lines are not requested for
        // the list.
        casherOrderSearchInfo.setPayStatus("0");
        casherOrderSearchInfo.setReqPage(currentPageNo + "");
        casherOrderSearchInfo.setGetDetail(false);
        Loading.show();
        checkOrderBusiness.checkOrder(casherOrderSearchInfo, new SuccessListener<GetPoResult[]>() {
            @Override
            public void onSuccess(GetPoResult[] getPoResults) {
                Loading.cancel();
                // Only a non-empty response replaces the list; an empty or null one leaves earlier
                // rows in mLists and hides the list view.
                if (null != getPoResults && getPoResults.length > 0) {
                    mLists.clear();
                    noSettleTableLists.clear();
                    mLists.addAll(Arrays.asList(getPoResults));
                    for (GetPoResult getPoResult : getPoResults) {
                        noSettleTableLists.add(getPoResult.getTableName());
                    }
                    // The list is forced visible only when the settled-order flag is set;
                    // otherwise its visibility stays as the current view left it.
                    if (showSettledOrder) {
                        lvAllOrder.setVisibility(View.VISIBLE);
                    }
                    settlementAdapter.notifyDataSetChanged();
                    // Opening the paging gate here means further pages load only after a non-empty
                    // first page.
                    isloading = false;
                    tv_nodata.setVisibility(View.GONE);
                    nodata = true;
                } else {
                    nodata = false;
                    lvAllOrder.setVisibility(View.GONE);
                    // In table view the no-data text stays hidden, because the fragment occupies
                    // that space.
                    if (!isNoSettleTable)
                        tv_nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R2.id.tv_not_settle_order)
    public void doNotSettledOrderClick() {
        // If the table view is showing (true), this switches to the order list and retitles the
        // screen; otherwise it shows the fragment container. The label on this button always names
        // the view it will switch to.
        if (isNoSettleTable) {
            isNoSettleTable = false;
            llByTables.setVisibility(View.VISIBLE);
            fl_setorder.setVisibility(View.GONE);
            tv_title.setText(getString(R.string.settle_not_settled_order));
            tvNoSettleOrder.setText(getString(R.string.settle_not_settled_table));
            // With no orders loaded the list is hidden and the no-data text shown instead.
            if (nodata)
                tv_nodata.setVisibility(View.GONE);
            else {
                tv_nodata.setVisibility(View.VISIBLE);
                lvAllOrder.setVisibility(View.GONE);
            }
        } else {
            isNoSettleTable = true;
            fl_setorder.setVisibility(View.VISIBLE);
            llByTables.setVisibility(View.GONE);
            tvNoSettleOrder.setText(getString(R.string.settle_not_settled_byorder));
            // Attaches another keyword watcher each time the table view is entered.
            editTextListener();
        }
    }

    @OnClick(R2.id.ll_scan)
    public void doScanClick() {
        // The scan proceeds only when ButtonUtil.isFastClick returns true, which debounces
        // repeated taps.
        if (ButtonUtil.isFastClick()) {
            // Below Android M permissions are granted at install, so the scanner opens without a
            // runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(context, perms)) {
                    doScanSettlementOperate();
                } else {
                    // Request code REQUESTPERMISSION_SCAN is passed to EasyPermissions, and the
                    // outcome lands in onPermissionsGranted or onPermissionsDenied.
                    EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, perms);
                }
            } else {
                doScanSettlementOperate();
            }
        }
    }

    private void doScanSettlementOperate() {
        Intent intent = new Intent();
        // The scanner class depends on the build platform; the chosen scanner is expected to
        // return the code as "codeValue" with RESULT_FLAG.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOPOINT) {
            intent = new Intent(this, ScanCodeByZXingActivity.class);
        } else if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            intent = new Intent(this, ScanCodeBySumMiActivity.class);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R2.id.tv_search)
    public void doSearchClick() {
        // A blank or whitespace-only keyword does nothing, and the text is sent untrimmed when it
        // passes.
        if (ValidateUtil.validateEmpty(etKeyword.getText().toString().trim()))
            return;
        if (ButtonUtil.isFastClick()) {
            Loading.show();
            // Uses a fresh query with no page number instead of casherOrderSearchInfo, so the
            // paged query keeps its state for later.
            final CasherOrderSearchInfo cas = new CasherOrderSearchInfo();
            cas.setMemberCode(LocalParamers.shareInstance().getMertCode());
            cas.setPayStatus("0");
            cas.setSearchValue(etKeyword.getText().toString());
            checkOrderBusiness.checkOrder(cas, new SuccessListener<GetPoResult[]>() {
                @Override
                public void onSuccess(GetPoResult[] getPoResults) {
                    if (null != getPoResults){
                        mLists.clear();
                        Loading.cancel();
                        // With exactly one match, its full order is fetched by key id and opened
                        // in SettleOrderActivity with request code 1. The list is still filled
                        // with that one row behind it.
                        if (getPoResults.length == 1){
                            final CasherOrderSearchInfo searchInfo = new CasherOrderSearchInfo();
                            searchInfo.setReqPage("1");
                            searchInfo.setTxKeyid(getPoResults[0].getTxKeyid());
                            tv_nodata.setVisibility(View.GONE);
                            // The detail request is queued on the global handler with zero delay
                            // instead of being called inline.
                            CommonApplication.golbleHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ProductBusiness.shareInstance().getSettleOrderGetPoResult(searchInfo, new SuccessListener<GetPoResult>() {
                                        @Override
                                        public void onSuccess(GetPoResult getPoResult) {
                                            Intent intent = new Intent(context, SettleOrderActivity.class);
                                            intent.putExtra("GetPoResult", getPoResult);
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                }
                            }, 0);
                        }
                        mLists.addAll(Arrays.asList(getPoResults));
                        settlementAdapter.notifyDataSetChanged();
                        noSettleTableLists.clear();
                        for (GetPoResult getPoResult : getPoResults) {
                            noSettleTableLists.add(getPoResult.getTableName());
                        }
                        // Blocks scroll paging until loadFirstPage runs again, for example when
                        // the keyword is cleared.
                        isSearch = true;
                    }
                    // Called again so the loading dialog closes even when the response is null.
                    Loading.cancel();
                }
            });
        }
    }

    @OnClick(R2.id.layout_selectPersons)
    public void hideKeyboardClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the tapped view's window token to close the soft keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R2.id.ll_clearInput)
    public void onClearClick() {
        etKeyword.setText("");
    }

    public void editTextListener() {
        etKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    llClearInput.setVisibility(View.INVISIBLE);//输入框没有内容时隐藏清除按钮并重新加载第一页
                    // Reloading here is how search mode ends, since loadFirstPage clears isSearch
                    // and resets paging to page 1.
                    initData();
                } else {
                    llClearInput.setVisibility(View.VISIBLE);//输入框有内容时显示清除按钮
                }
            }
        });
    }

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras name an order key id and its new product list; without a list the
            // broadcast is ignored.
            List<YoShopProduceInfo> tempList = (List<YoShopProduceInfo>) intent.getSerializableExtra("yoShopProduceInfoList");
            String getPoResultKeyId = intent.getStringExtra("getPoResultKeyId");
            if (tempList == null)
                return;
            for (int i = 0; i < mLists.size(); i++) {
                // Every row whose key id matches gets the new products as an array.
                if (mLists.get(i).getTxKeyid().equals(getPoResultKeyId))
                    mLists.get(i).setProdAry(tempList.toArray(new YoShopProduceInfo[tempList.size()]));
            }
            // A new adapter replaces the old one instead of a notify call, so the cancel-order
            // flag is set on it again; later notify calls go to this new instance.
            settlementAdapter = new SettlementAdapter(BaseActivity.context, mLists);
            settlementAdapter.setSettlementCancelOrderStatus(cancelOrderStatus);
            lvAllOrder.setAdapter(settlementAdapter);
        }
    };

    BroadcastReceiver refreshGetDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads page one and the table groups; because groupList already holds the "All"
            // entry, the view is not toggled again.
            getDatas();
        }
    };

    private void loadNextPage() {
        // Waits one second before asking for the next page, posting to the handler of the thread
        // that called it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page number is incremented before the request, so the first call asks for
                // page 2. A null response steps the number back, so the same page is asked again.
                casherOrderSearchInfo.setReqPage("" + (++currentPageNo));
                checkOrderBusiness.checkOrder(casherOrderSearchInfo, new SuccessListener<GetPoResult[]>() {
                    @Override
                    public void onSuccess(GetPoResult[] getPoResults) {
                        if (null != getPoResults) {
                            loadingMore.setVisibility(View.GONE);
                            // This page's table names are added to the table list.
                            mLists.addAll(Arrays.asList(getPoResults));
                            settlementAdapter.notifyDataSetChanged();
                            for (GetPoResult getPoResult : getPoResults) {
                                noSettleTableLists.add(getPoResult.getTableName());
                            }
                            // An empty page marks the end, which stops onScroll from allowing more
                            // paging and shows the all-loaded tip at the bottom.
                            if (Arrays.asList(getPoResults).size() <= 0) {
                                hadShowAllData = true;
                            }
                            isloading = false;
                            nodata = true;
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            currentPageNo--;
                            nodata = false;
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                        // Reopens the paging gate whether or not the page came back, so the next
                        // idle scroll at the bottom can retry.
                        isloading = false;
                    }
                });
            }
        }, 1000);
    }

    private void registerLoad() {
        lvAllOrder.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断listView已经停止滚动并且最后可视的条目等于adapter的条目个数
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //未在加载且不是搜索结果时加载下一页
                    if (!isloading && !isSearch) {
                        isloading = true;
                        loadingMore.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 计算最后可见条目之后的位置
                int lastVisibleItemPosition = firstVisibleItem + visibleItemCount;
                // 滚动到底部且还没有加载完所有数据时允许分页
                is_divide_page = (lastVisibleItemPosition == totalItemCount) && !hadShowAllData;
                // The all-loaded tip hides whenever the bottom is out of view and shows only at
                // the bottom after an empty page.
                if (lastVisibleItemPosition != totalItemCount)
                    tv_hadShowAllTips.setVisibility(View.GONE);
                if (lastVisibleItemPosition == totalItemCount && hadShowAllData) {
                    tv_hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * @param to 新的Fragment
     */
    public void switchFragment(Fragment to) {
        // Switching to the fragment already shown is a no-op.
        if (currentFrament != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The first fragment is added into fl_setorder; later ones hide the current one and
            // then show or add the target, so earlier fragments stay attached.
            if (currentFrament == null) {
                transaction.add(R.id.fl_setorder, to);
            } else if (to.isAdded()) {
                transaction.hide(currentFrament).show(to);
            } else {
                transaction.hide(currentFrament).add(R.id.fl_setorder, to);
            }
            // Allowing state loss lets this commit run after the activity state is saved, at the
            // cost that the change may not survive a restore.
            transaction.commitAllowingStateLoss();
            currentFrament = to;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Both permissions are checked again because this callback can fire when only some of the
        // requested ones were granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            doScanSettlementOperate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial shows a dialog that points the user to the app's system settings.
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_tip1)).build().show();
    }
}

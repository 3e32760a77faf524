/*
 * Shows one product group's catalogue as a paged grid for placing an order, with an optional
 * batch-selection bar. onCreateView reads the group code from groplist at position, builds a
 * SetOrderAdapter over the datas list and loads page one. Scrolling to the end while more data may
 * exist triggers loadNextPage, which takes the page from ProduceCache when no keyword is set and
 * otherwise from ProductBusiness. setData, setSalesOpearteType and setSelectProdKeyIdMapToAdapter
 * only store values that onCreateView reads, so they reach the adapter only when called before the
 * view is built; setSelectGroupName and showSalesLayoutStatue also update views that already
 * exist.
 */
package com.zalvonor.management.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.ProduceChildGroupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class SetOrderFragment extends Fragment{

    private ProductBusiness productBusiness = ProductBusiness.shareInstance();
    private GridView gvSetOrder;
    private View  loadProgressBar;
    private List<YoShopProduceInfo> datas = new ArrayList<>();
    private SetOrderAdapter setOrderAdapter;

    /**
     * Page last requested: getFirstData sets 1 and loadNextPage increments before each request, so
     * the first scroll load asks for page 2.
     */
    private int currentPageNo;
    /**
     * Set by onScroll when the last item is visible and more data may remain; onScrollStateChanged
     * reads it to start a load once scrolling stops.
     */
    private boolean is_divide_page;
    /**
     * Becomes true only when a network page comes back null or empty, and is reset by
     * getFirstData; a cached page never sets it.
     */
    private boolean hadShowAllData;
    private TextView tv_nodata;
    private LinearLayout layout_classify,ll_salesOperate;
    private TextView tv_GrpName;
    private String grpCode;
    private String selectGrpName;
    private final String inSale = "0";
    private String sellFlag = "0",searchKeyWord;//默认为只看在售字样
    private int isHasYoShopTable;
    private boolean isSelectTakeaway;
    private ReceiptAddressBean receiptBean;
    private String peopleNum,tableName,tableno;
    private int sales_type = 3;//浏览销售商品类型
    /**
     * Handed to the adapter at construction in onCreateView; a later
     * setSelectProdKeyIdMapToAdapter call changes only this field.
     */
    private Map<String,String> selectProdIdMap = new HashMap<>();
    private TextView tv_finish;
    private CheckBox all_checkbox;
    /**
     * Kept so initView can apply the selection-bar visibility when showSalesLayoutStatue ran
     * before the view existed.
     */
    private boolean isShow= false;
    private int position;
    private ProduceChildGroupDialog dialog;
    private List<YoShopProdGroupInfo> groplist;

    private GetPoResult getPo;
    public SetOrderFragment(){}

    /**
     * Android recreates fragments through the no-argument constructor, which leaves position at 0
     * and groplist and getPo null; onCreateView then skips the group lookup and grpCode stays
     * null.
     */
    public SetOrderFragment(int position, List<YoShopProdGroupInfo> groplist,GetPoResult getPo){
        this.position = position;
        this.groplist = groplist;
        this.getPo = getPo;
    }

    /**
     * Values are only stored here; onCreateView passes them to the adapter, so this must run
     * before the view is created to take effect.
     */
    public void setData(String tableName, String tableno, int isHasYoShopTable, boolean isSelectTakeaway, ReceiptAddressBean receiptBean, String peopleNum){
        this.tableName = tableName;
        this.tableno = tableno;
        this.isHasYoShopTable = isHasYoShopTable;
        this.isSelectTakeaway = isSelectTakeaway;
        this.receiptBean = receiptBean;
        this.peopleNum = peopleNum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setorder_fragment, container, false);
        layout_classify = (LinearLayout) view.findViewById(R.id.layout_classify);

        loadProgressBar = view.findViewById(R.id.loadProgressBar);
        tv_GrpName = (TextView) view.findViewById(R.id.tv_GrpName);
        tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
        gvSetOrder = (GridView) view.findViewById(R.id.gv_setorder);

        ll_salesOperate = (LinearLayout) view.findViewById(R.id.ll_salesOperate);
        all_checkbox = (CheckBox) view.findViewById(R.id.all_checkbox);
        tv_finish = (TextView) view.findViewById(R.id.tv_finish);

        // Setup runs only while the fragment is attached; otherwise the inflated layout is
        // returned with no adapter or listeners.
        if (isAdded()){

            // position must be a valid index into groplist; with a null or empty list grpCode
            // stays null and requests carry no group.
            if (groplist != null && groplist.size() > 0){
                tv_GrpName.setText(groplist.get(position).getGrpName());
                grpCode = groplist.get(position).getGrpCode();
            }

            // The adapter receives the datas list that later first-page and next-page loads fill,
            // plus sales_type and the selection map as they are at this moment.
            setOrderAdapter = new SetOrderAdapter(datas,getPo,sales_type,selectProdIdMap);
            gvSetOrder.setAdapter(setOrderAdapter);

            // The adapter now exists, so this sends the request for page one of on-sale products.
            showFirstPageData(inSale);
            // Runs after the name from groplist is shown, so a name given earlier through
            // setSelectGroupName replaces it.
            initView();
            setOrderAdapter.setData(tableName, tableno, isHasYoShopTable, isSelectTakeaway,receiptBean,peopleNum);

            layout_classify.setVisibility(View.VISIBLE);
            registClssifyClickListener();
            registAllCheckListener();
            registConfirmListener();
        }

        return view;
    }

    /**
     * 初始化列表滚动分页及显示状态
     */
    private void initView() {
        gvSetOrder.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 状态改变调用的方法
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading waits until scrolling stops, so a fling past the end requests a page
                // once rather than on every onScroll callback.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    loadNextPage();
                }
            }

            /**
             * firstVisibleItem: 第一个可见条目的position(从0开始)
             * visibleItemCount:当前界面可见的条目的个数
             * totalItemCount:所有的条目
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // With 8 as the first visible position, 4 visible and 12 in total, 8 + 4 = 12 so
                // the end is reached and paging is allowed unless all data was already shown.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {// 显示到了最后一个条目，没有还要显示的条目，加载下一页
                    is_divide_page = (!hadShowAllData);
                } else {
                    is_divide_page = false;
                }
            }
        });
        if (!ValidateUtil.validateEmpty(selectGrpName)){
            tv_GrpName.setText(selectGrpName);
        }

        if (isShow){
            ll_salesOperate.setVisibility(View.VISIBLE);
        }else {
            ll_salesOperate.setVisibility(View.GONE);
        }
    }

    /**
     * 上拉加载下一页
     */
    private void loadNextPage() {
        loadProgressBar.setVisibility(View.VISIBLE);
        CasherProdSearchInfo info = new CasherProdSearchInfo();
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        info.setGrpCode(grpCode);
        info.setStopSellFlag(sellFlag);
        info.setSearchKeyWords(searchKeyWord);
        // The counter is advanced before the cache lookup and the request, and is not moved back
        // when the result is empty.
        currentPageNo++;
        info.setReqPage("" + currentPageNo);
        info.setDetail(false);
        // The key joins the group code and page number as text, for example group "A1" and page 2
        // give "A12".
        String key = info.getGrpCode() + info.getReqPage();
        List<YoShopProduceInfo> preNextProdLst = ProduceCache.getInstance().getPreNextProdLst(key);
        loadProgressBar.setVisibility(View.GONE);
        // A cached page is appended without a network call and never marks the end of the data.
        // The cache holds unfiltered pages, so it is used only when no keyword is set.
        if (ValidateUtil.validateEmpty(searchKeyWord) && preNextProdLst != null && preNextProdLst.size() > 0) {
            datas.addAll(preNextProdLst);
            setOrderAdapter.refreshData();
        } else {
            Loading.show();
            productBusiness.getProducts(info, new SuccessListener<List<YoShopProduceInfo>>() {
                @Override
                public void onSuccess(List<YoShopProduceInfo> data) {
                    loadProgressBar.setVisibility(View.GONE);
                    // Results are appended after the items already shown; a null or empty page
                    // marks the end so later scrolls stop requesting.
                    if (data != null && data.size() > 0) {
                        datas.addAll(data);
                        setOrderAdapter.refreshData();
                    } else {
                        hadShowAllData = true;
                    }
                    Loading.cancel();
                }
            });
        }
    }

    /**
     * 显示第一页的数据
     */
    public void showFirstPageData(String sellFlag) {
        // The flag is stored even before the view exists; the request itself is sent only once
        // onCreateView has built the adapter.
        this.sellFlag = sellFlag;
        if (setOrderAdapter != null) {
            getFirstData();
        }
    }

    /**
     * 请求第一页的数据
     */
    private void getFirstData() {
        // Resets paging so the next scroll load asks for page 2 and the end-of-data mark is
        // cleared; no page number is set on this request.
        currentPageNo = 1;
        hadShowAllData = false;
        sellFlag = sellFlag;
        CasherProdSearchInfo info = new CasherProdSearchInfo();
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        info.setGrpCode(grpCode);
        info.setStopSellFlag(sellFlag);
        info.setDetail(false);
        info.setSearchKeyWords(searchKeyWord);
        getProducts(info);
    }

    /**
     * Replaces the grid contents with the first page, using clear and addAll on the current datas
     * list; a null result leaves the items and the no-data hint as they were.
     */
    private void getProducts(CasherProdSearchInfo info) {
        Loading.show();
        productBusiness.getProducts(info, false, false,
                new SuccessListener<List<YoShopProduceInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProduceInfo> data) {
                        if (data != null) {
                            datas.clear();
                            datas.addAll(data);
                            setOrderAdapter.notifyDataSetChanged();
                            if (data.size() > 0) {
                                tv_nodata.setVisibility(View.GONE);
                            } else {
                                tv_nodata.setVisibility(View.VISIBLE);
                            }
                        }
                        Loading.cancel();
                    }
                });
    }

    /**
     * 按关键字重新查询在售商品的第一页
     */
    public void showSearchData(){
        // Forces the on-sale flag before requesting, so a keyword set through setSearchKeyWord
        // restarts from page one of on-sale products.
        sellFlag = "0";
        getFirstData();
    }

    private void registAllCheckListener(){
        all_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If the box was checked, showSalesLayoutStatue's setChecked(false) also reaches
                // here and passes false to the adapter.
                setOrderAdapter.setAllCheckStatue(isChecked);
            }
        });
    }

    private void registConfirmListener(){
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("action.confirm.salesOperate");
                // The broadcast carries only its action string, with no extras.
                BaseActivity.context.sendBroadcast(intent);
            }
        });
    }

    private void registClssifyClickListener(){
        layout_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, given this fragment's tab position and the
                // top-level group list.
                dialog = new ProduceChildGroupDialog(BaseActivity.context, R.style.MyAlertDialog);
                dialog.setTabPosition(position);
                dialog.setFirstGroupList(groplist);
                dialog.show();
            }
        });
    }

    public void setSalesOpearteType(int type){
        // Read only when the adapter is built in onCreateView, so a later call does not reach an
        // existing adapter.
        this.sales_type = type;
    }

    public void showSalesLayoutStatue(boolean isShow){
        this.isShow = isShow;
        // These views are null until onCreateView runs; in that case only isShow is stored and
        // initView applies it.
        if (ll_salesOperate != null && all_checkbox != null){
            if (isShow){
                ll_salesOperate.setVisibility(View.VISIBLE);
            }else {
                ll_salesOperate.setVisibility(View.GONE);
            }
            // Each show or hide of the bar resets the select-all box.
            all_checkbox.setChecked(false);
        }
    }

    public void setSelectProdKeyIdMapToAdapter(Map<String,String> selectProdIdMap){
        this.selectProdIdMap = selectProdIdMap;
    }

    /**
     * Applies the same rule as after a first-page load, for callers that change datas themselves.
     */
    public void noDataTip(){
        if (datas.size() > 0){
            tv_nodata.setVisibility(View.GONE);
        }else {
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    public List<YoShopProduceInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the list that getDatas returns and that the next-page and first-page loads add to.
     */
    public void setDatas(List<YoShopProduceInfo> datas) {
        this.datas = datas;
    }

    public SetOrderAdapter getSetOrderAdapter() {
        return setOrderAdapter;
    }

    public void setSetOrderAdapter(SetOrderAdapter setOrderAdapter) {
        this.setOrderAdapter = setOrderAdapter;
    }

    public boolean isHadShowAllData() {
        return hadShowAllData;
    }

    public void setHadShowAllData(boolean hadShowAllData) {
        this.hadShowAllData = hadShowAllData;
    }

    /**
     * Stored for initView and shown at once if the view already exists.
     */
    public void setSelectGroupName(String name){
        selectGrpName = name;
        if (tv_GrpName != null){
            tv_GrpName.setText(name);
        }
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    /**
     * Only stored; the next getFirstData or loadNextPage sends it, and while it is non-empty
     * loadNextPage skips the page cache.
     */
    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }
}

/*
 * Shows one product group's products in a paged grid for order setup, with a select-all box and a
 * confirm button that hands the batch action back to the hosting activity. onCreateView picks the
 * group code from the group list at the given position, or from saved state, and binds an adapter
 * over the shared datas list. It then loads page 1 through getProducts, which replaces the
 * contents of datas. Scrolling to the bottom and stopping loads the next page, taken from the
 * product cache when no search keyword is set and otherwise from the network, and appends it to
 * datas. The activity drives the fragment through showFirstPageData, setSearchKeyWord with
 * showSearchData, and showSalesLayoutStatue.
 */
package com.zalvonor.management.ui.orderFragment;

import android.content.Context;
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
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.orderAdapter.SetOrderNewAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.management.ui.SetOrderNewActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.ProduceChildGroupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetOrderNewFragment extends Fragment {

    /**
     * Number of the last page requested. getFirstData sets it to 1 and loadNextPage pre-increments
     * it, so the first scroll-triggered load asks for page 2.
     */
    private int currentPageNo;
    private LinearLayout layout_classify, ll_salesOperate;
    private TextView tv_GrpName, tv_nodata, tv_finish;
    private ProductBusiness productBusiness = ProductBusiness.shareInstance();
    /**
     * Backing list for the adapter built in onCreateView. Loads change it in place with clear and
     * addAll and then refresh the adapter.
     */
    private List<YoShopProduceInfo> datas = new ArrayList<>();
    /**
     * Set in onScroll when the last item is visible and more data may exist; read when scrolling
     * stops to decide whether to load the next page.
     */
    private boolean is_divide_page;
    /**
     * Becomes true once a network next-page request returns null or an empty list. It blocks
     * further paging until getFirstData clears it.
     */
    private boolean hadShowAllData;
    private View loadProgressBar;
    private SetOrderNewAdapter setOrderAdapter;
    private GridView gvSetOrder;
    private ProduceChildGroupDialog dialog;
    private String grpCode;
    /**
     * Stop-sell filter sent with every request. It starts at "0", the same value as inSale, which
     * onCreateView uses for the first load.
     */
    private String sellFlag = "0";
    /**
     * Copied into the adapter when the adapter is created. Later calls to setSalesOpearteType
     * change only this field.
     */
    private int sales_type=3;
    /**
     * This map reference is given to the adapter at creation. Assigning a new map through
     * setSelectProdKeyIdMapToAdapter afterwards does not change the map the adapter holds.
     */
    private Map<String,String> selectProdIdMap = new HashMap<>();//选中修改的商品
    private CheckBox all_checkbox;//全选
    /**
     * Remembers whether the batch-operation bar should show, so initView can apply a value that
     * was set before the view existed.
     */
    private boolean isShow=false;
    private SetOrderNewActivity setOrderNewActivity;
    /**
     * Index into groplist for this fragment's group; it is also passed to the category dialog as
     * its tab.
     */
    private int position;
    private List<YoShopProdGroupInfo> groplist;
    private String searchKeyWord;
    private GetPoResult getPo;
    private String selectGrpName;

    private final String inSale="0";


    /**
     * The context is cast to SetOrderNewActivity, so any other context type throws
     * ClassCastException. The group list and order result stored here are used by onCreateView.
     */
    public SetOrderNewFragment(Context context, int position, List<YoShopProdGroupInfo> groplist, GetPoResult getPo) {
        super();
        this.setOrderNewActivity = (SetOrderNewActivity) context;
        this.position=position;
        this.groplist=groplist;
        this.getPo=getPo;


    }

    /**
     * Leaves the group list and order result null; the activity is taken in onAttach. With a null
     * group list, no group name is set and grpCode comes from the saved state, if any.
     */
    public SetOrderNewFragment() {
        super();
    }

    /**
     * Picks up the activity again when the fragment is recreated through the no-argument
     * constructor. The instanceof check leaves the field unchanged for any other host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SetOrderNewActivity) {
            setOrderNewActivity = (SetOrderNewActivity) context;
        }
    }

    /**
     * Saving grpCode lets a fragment recreated without a group list still query the same group.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("grpCode", grpCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setorder_fragment, container, false);
        layout_classify = view.findViewById(R.id.layout_classify);
        loadProgressBar = view.findViewById(R.id.loadProgressBar);
        tv_GrpName = view.findViewById(R.id.tv_GrpName);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        gvSetOrder = view.findViewById(R.id.gv_setorder);
        ll_salesOperate=view.findViewById(R.id.ll_salesOperate);
        all_checkbox=view.findViewById(R.id.all_checkbox);
        tv_finish=view.findViewById(R.id.tv_finish);
        if (isAdded()){
            // A non-empty group list takes priority over saved state. position must be a valid
            // index, or get throws IndexOutOfBoundsException.
            if (groplist!=null&&groplist.size()>0){
                tv_GrpName.setText(groplist.get(position).getGrpName());
                grpCode = groplist.get(position).getGrpCode();
            } else if (savedInstanceState != null) {
                grpCode = savedInstanceState.getString("grpCode");
            }
            // The adapter must exist before showFirstPageData runs, because that method skips
            // loading while setOrderAdapter is null.
            setOrderAdapter=new SetOrderNewAdapter(datas,getPo,sales_type,selectProdIdMap);
            gvSetOrder.setAdapter(setOrderAdapter);
            // Overrides any flag stored earlier with "0". The request is asynchronous, so the
            // listeners below are registered before the result arrives.
            showFirstPageData(inSale);
            initView();
            layout_classify.setVisibility(View.VISIBLE);
            registClssifyClickListener();
            registAllCheckListener();
            registConfirmListener();

        }
        return view;
    }

    private void initView(){
        gvSetOrder.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading only when scrolling has settled with the last row visible means a fling
                // calls loadNextPage once, when it stops, rather than on every onScroll callback.
                if (is_divide_page && scrollState == SCROLL_STATE_IDLE) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Example: with first visible item 12, 8 items visible and 20 in total, 12 + 8 ==
                // 20, so the flag is set; if hadShowAllData is true it stays false.
                is_divide_page = (firstVisibleItem + visibleItemCount == totalItemCount) && !hadShowAllData;
            }
        });
        // Applies a group name chosen through setSelectGroupName before the view existed.
        if (!ValidateUtil.validateEmpty(selectGrpName)){
            tv_GrpName.setText(selectGrpName);
        }
        //判断是否显示统一修改布局
        if (isShow){
            ll_salesOperate.setVisibility(View.VISIBLE);
        }else {
            ll_salesOperate.setVisibility(View.GONE);
        }
    }





    /**
     * Builds the same query as getFirstData plus the next page number. It then tries the product
     * cache under the key group code + page and falls back to the network. Both sources append to
     * datas instead of replacing it.
     */
    private void loadNextPage(){
        loadProgressBar.setVisibility(View.VISIBLE);
        CasherProdSearchInfo searchModel = new CasherProdSearchInfo();
        searchModel.setMemberCode(LocalParamers.shareInstance().getMertCode());
        searchModel.setGrpCode(grpCode);
        searchModel.setStopSellFlag(sellFlag);
        // Pre-increment: after getFirstData has set page 1, the first call sends "2".
        searchModel.setReqPage(String.valueOf(++currentPageNo));
        searchModel.setDetail(false);
        searchModel.setSearchKeyWords(searchKeyWord);// 搜索关键字

        // Example: group "A01" and page "3" give the key "A013". The keyword is not part of the
        // key.
        String key = searchModel.getGrpCode() + searchModel.getReqPage();
        ProduceCache produceCache = ProduceCache.getInstance();
        List<YoShopProduceInfo> prodLst = produceCache.getPreNextProdLst(key);
        //先进缓存里面取，如果有数据，直接显示，不需要请求网络
        loadProgressBar.setVisibility(View.GONE);
        // The cache is used only when the search keyword is empty and the cached page has items. A
        // keyword search or a cache miss always goes to the network.
        if (ValidateUtil.validateEmpty(searchKeyWord) && prodLst != null && prodLst.size() > 0) {
            datas.addAll(prodLst);
            setOrderAdapter.refreshData();
        }else {
            Loading.show();
            productBusiness.getProducts(searchModel, new SuccessListener<List<YoShopProduceInfo>>() {
                @Override
                public void onSuccess(List<YoShopProduceInfo> produceInfoList) {
                    loadProgressBar.setVisibility(View.GONE);
                    // A null or empty page marks the end of the data, so onScroll stops flagging
                    // further loads; the items already shown stay.
                    if (produceInfoList != null && produceInfoList.size() > 0) {
                        datas.addAll(produceInfoList);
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
     * Stores the sell flag and reloads from page 1. Before onCreateView has built the adapter, it
     * only stores the flag.
     */
    public void showFirstPageData(String type){
        sellFlag = type;
        if (setOrderAdapter!=null){
            getFirstData();
        }
    }

    /**
     * Resets the page counter and the end-of-data flag, then requests without setting a page
     * number. Unlike loadNextPage, it never reads the cache.
     */
    private void getFirstData(){
        currentPageNo = 1;
        hadShowAllData = false;
        sellFlag = sellFlag;

        CasherProdSearchInfo searchModel = new CasherProdSearchInfo();
        searchModel.setMemberCode(LocalParamers.shareInstance().getMertCode());
        searchModel.setGrpCode(grpCode);
        searchModel.setStopSellFlag(sellFlag);
        searchModel.setDetail(false);
        searchModel.setSearchKeyWords(searchKeyWord);// 搜索关键字
        getProducts(searchModel);
    }

    /**
     * Replaces datas with the result and switches the empty-state text on or off. A null result
     * leaves the current items and the empty text as they were. The dialog opens before the
     * request and closes when the success callback runs.
     */
    private void getProducts(CasherProdSearchInfo searchModel) {
        Loading.show();
        productBusiness.getProducts(searchModel, false, false, new SuccessListener<List<YoShopProduceInfo>>() {
            @Override
            public void onSuccess(List<YoShopProduceInfo> list) {
                if (list != null) {
                    // Clearing in place keeps the same list object that the adapter was built
                    // over.
                    datas.clear();
                    datas.addAll(list);
                    setOrderAdapter.notifyDataSetChanged();
                    if (list.size()>0) {
                        tv_nodata.setVisibility(View.GONE);
                    }else {
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }
                Loading.cancel();
            }
        });
    }


    /**
     * 搜索调用
     */
    public void showSearchData(){
        // Always resets the sell flag to "0" and reloads from page 1 with the current
        // searchKeyWord, so setSearchKeyWord must be called first.
        sellFlag="0";
        getFirstData();
    }



    /**
     * 全选,单独选择
     */
    private void registAllCheckListener(){
        all_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change of the box's state is forwarded to the adapter. This includes the
                // reset to unchecked in showSalesLayoutStatue.
                setOrderAdapter.setAllCheckStatue(isChecked);
            }
        });
    }

    /**
     * 完成
     */
    private void registConfirmListener() {
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The batch operation itself runs in the activity; the fragment only forwards the
                // tap.
                setOrderNewActivity.requestSalesOperate();
            }
        });
    }

    /**
     * 选择类别
     */
    private void registClssifyClickListener() {
        layout_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets this tab's position and the full top-level group list.
                dialog = new ProduceChildGroupDialog(BaseActivity.context, R.style.MyAlertDialog);
                dialog.setTabPosition(position);
                dialog.setFirstGroupList(groplist);
                dialog.show();
            }
        });
    }

    /**
     * 下架上架回调
     * @param sales_type
     */
    public void setSalesOpearteType(int sales_type){
        // Only stores the value; the adapter keeps the value it received when it was created.
        this.sales_type=sales_type;
    }

    /**
     * 显示
     * @param isShow
     */
    public void showSalesLayoutStatue(boolean isShow){
        // The flag is stored first so initView can apply it later. Once the views exist, the
        // method toggles the bar and unchecks select-all, which passes false to the adapter if the
        // box was checked.
        this.isShow=isShow;
        if (ll_salesOperate!=null&&all_checkbox!=null){
            if (isShow) {
                ll_salesOperate.setVisibility(View.VISIBLE);
            }else {
                ll_salesOperate.setVisibility(View.GONE);
            }
            all_checkbox.setChecked(false);
        }

    }
    /**
     * 商品ID
     * @param selectProdIdMap
     */
    public  void setSelectProdKeyIdMapToAdapter(Map<String, String> selectProdIdMap){
        this.selectProdIdMap=selectProdIdMap;
    }

    //for empty text

    public void noDataTip() {
        // Same empty-state rule as getProducts, but based on whatever datas holds now.
        if (datas.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    public List<YoShopProduceInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<YoShopProduceInfo> datas) {
        // Later loads fill the new list. The adapter still holds the list it was given at
        // creation.
        this.datas = datas;
    }

    public SetOrderNewAdapter getSetOrderAdapter() {
        return setOrderAdapter;
    }

    public void setSetOrderAdapter(SetOrderNewAdapter setOrderAdapter) {
        this.setOrderAdapter = setOrderAdapter;
    }

    public boolean isHadShowAllData() {
        return hadShowAllData;
    }

    public void setHadShowAllData(boolean hadShowAllData) {
        this.hadShowAllData = hadShowAllData;
    }

    public void setSelectGroupName(String name) {
        // tv_GrpName is null before onCreateView, so the name is also kept in selectGrpName for
        // initView to apply.
        selectGrpName = name;
        if (tv_GrpName != null) {
            tv_GrpName.setText(name);
        }
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        // Read by the next getFirstData or loadNextPage call; a non-empty keyword also turns off
        // the page cache.
        this.searchKeyWord = searchKeyWord;
    }
}

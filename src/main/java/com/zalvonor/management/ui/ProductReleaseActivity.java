/*
 * Shows a paged list of a merchant's products, optionally limited to one booth, and lets the user
 * search it by name, add or edit products, and batch delete, recommend or discount the checked
 * rows. The first page fills mList, a search fills searchResults, and isSearch decides which list
 * the adapter shows and which page counter and end flag the scroll listener advances. Each batch
 * action calls YoShopProdBusiness; on success the adapter is updated, and when searching the same
 * change is copied into mList so it still matches after the search ends. onCreate's call order
 * matters: the footer is attached before any adapter, and boothInfo is read from the intent before
 * the first page request uses its keyid.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdDiscInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ProductReleaseAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopProdBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

/**菜品上架
 *
 */
public class ProductReleaseActivity extends BaseActivity{
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they must not be used before that
     * call.
     */
    @BindView(R.id.tv_search)           TextView tv_search;
    @BindView(R.id.etKeyword)           EditText etKeyword;
    @BindView(R.id.llClearInput)        LinearLayout llClearInput;
    @BindView(R.id.lv_productsRelease)  ListView lv_productsRelease;
    @BindView(R.id.chb_allSelect)       CheckBox chb_allSelect;//复选框
    @BindView(R.id.rl_allDel)           RelativeLayout rl_allDel;//删除
    @BindView(R.id.rl_productDiscount)  RelativeLayout rl_productDiscount;//折扣
    @BindView(R.id.rl_productHot)       RelativeLayout rl_productHot;//推荐
    @BindView(R.id.tv_allDel)           TextView tv_allDel;
    @BindView(R.id.tv_productDiscount)  TextView tv_productDiscount;
    @BindView(R.id.tv_productHot)       TextView tv_productHot;
    @BindView(R.id.tv_hotCount)         TextView tv_hotCount;//推荐
    @BindView(R.id.tv_delCount)         TextView tv_delCount;//删除
    @BindView(R.id.tv_disCount)         TextView tv_disCount;//折扣
    @BindView(R.id.ll_down)             LinearLayout ll_down;
    @BindView(R.id.ll_discount)         LinearLayout ll_discount;//折扣弹出层
    @BindView(R.id.tv_nodata)           TextView tv_nodata;
    @BindView(R.id.tv_Booths_Code)      TextView tv_Booths_Code;
    @BindView(R.id.tv_edit)             TextView tv_edit;
    @BindView(R.id.tv_hadShowAllTips)   TextView tv_hadShowAllTips;
    @BindView(R.id.et_putDiscount)      EditText et_putDiscount;//填写折扣
    /**
     * Stays null until a first page with rows, a search with results, an added product or an
     * emptied keyword; ensureAdapter creates it on demand.
     */
    private ProductReleaseAdapter       adapter;
    private View                        footer;
    /**
     * Progress bar inside the footer row, shown while a next-page request is pending and hidden
     * when it answers.
     */
    private View                        loadingMore;//加载更多布局
    private YoShopProdBusiness          business = YoShopProdBusiness.shareInstance();
    /**
     * Holds only the rows of the current keyword, page after page; mList holds every loaded
     * product of the full list.
     */
    private List<YoShopProdManageInfo>  searchResults = new ArrayList<>(); //搜索结果集
    private List<YoShopProdManageInfo>  mList = new ArrayList<>();
    /**
     * Reused for every page of the current search: prodName and memberCode stay set, and only
     * reqPage changes as pages are added.
     */
    private YoShopManageSearchInfo      searchInfo = new YoShopManageSearchInfo();//搜索条件
    private YoShopManageSearchInfo      searchAllInfo = new YoShopManageSearchInfo();
    /**
     * Recomputed on every onScroll: true only while the last row is visible and the shown list's
     * end flag is not set.
     */
    private boolean                     is_divide_page;//是否分页
    /**
     * One-based page counters, incremented just before each next-page request.
     */
    private int                         currentPageNo;
    private int                         searchPageNo;
    private boolean                     hadShowAllData;//是否加载所有数据
    private boolean                     hadShowAllSearchData;
    /**
     * Starts true so no next-page request can fire until a first page or search has returned rows;
     * each page response sets it back to false.
     */
    private boolean                     isloading = true;
    private String                      boothsName;//传递来的商家标题
    /**
     * Becomes true only after a search returns rows, and false again when the keyword field is
     * emptied.
     */
    private boolean                     isSearch;
    /**
     * Default empty object unless the intent supplies one; its keyid filters the first-page query.
     */
    private BoothInfo                   boothInfo = new BoothInfo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productrelease);
        ButterKnife.bind(this);
        // The footer is added here before any adapter is set on the list, and getIntentParamers
        // must run before getDatas because loadFirstPage reads boothInfo.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onStop() {
        // Leaving the screen drops edit mode: both panels hidden, batch buttons disabled, label
        // back to edit, counts zeroed.
        ll_down.setVisibility(View.GONE);
        ll_discount.setVisibility(View.GONE);
        setEnabledVal(false);
        // The adapter is touched only when mList has rows, since with no rows loaded it may not
        // have been created.
        if(mList.size()>0){
            adapter.setEditStatus(false);//设为非编辑状态
        }
        // If the box was checked, this change fires the select-all listener, which unchecks every
        // row in the adapter and enables the batch buttons again.
        chb_allSelect.setChecked(false);
        tv_edit.setText(getString(R.string.edit));
        setCountVal(0);
        super.onStop();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; the returned product travels under the key
        // "YoShopProdManageInfo". Code 2 comes from doAddNewProduce, code 0 marks an edited
        // product.
        if(resultCode==RESULT_OK){
            Bundle extras = data.getExtras();
            YoShopProdManageInfo info = (YoShopProdManageInfo) extras.getSerializable("YoShopProdManageInfo");
            switch (requestCode){
                case 0://修改菜品
                    // While searching, the entry with the same keyid is swapped in both lists, so
                    // the edit still shows after the search ends. Removing at i and adding at i
                    // keeps its position.
                    if(isSearch){
                        for (int i = 0; i < searchResults.size(); i++) {//修改搜索数组
                            if (info.getKeyid().equals(searchResults.get(i).getKeyid())) {
                                searchResults.remove(i);
                                searchResults.add(i,info);
                            }
                        }
                        for (int i = 0; i < mList.size(); i++) {//修改集合
                            if (info.getKeyid().equals(mList.get(i).getKeyid())) {
                                mList.remove(i);
                                mList.add(i,info);
                            }
                        }
                        adapter.setListData(searchResults);
                    }else{
                        for (int i = 0; i < mList.size(); i++) {//修改集合
                            if (info.getKeyid().equals(mList.get(i).getKeyid())) {
                                mList.remove(i);
                                mList.add(i,info);
                            }
                        }
                        adapter.setListData(mList);
                    }
                    break;
                case 2://添加菜品
                    // A new product goes to the end of mList. Clearing the keyword fires
                    // afterTextChanged, which shows mList again and sets isSearch to false.
                    mList.add(info);
                    ensureAdapter();
                    tv_edit.setClickable(true);
                    tv_nodata.setVisibility(View.GONE);
                    lv_productsRelease.setVisibility(View.VISIBLE);
                    adapter.setListData(mList);
                    etKeyword.setText("");//清空文本
                    break;
            }
        }
    }

    @Override
    protected void initProperty() {
        // The footer is inflated once and stays attached; loadingMore is its progress bar.
        footer=View.inflate(this,R.layout.layout_listview_footer,null);
        loadingMore=footer.findViewById(R.id.loadProgressBar);
        lv_productsRelease.addFooterView(footer);
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
     // A flag value of 1 means the screen was opened for one booth: its name is shown and its
     // BoothInfo comes from the extras. Otherwise the booth label is hidden.
     if(1 == intent.getFlags()){
         tv_Booths_Code.setVisibility(View.VISIBLE);
         boothsName = intent.getStringExtra("boothsName");
         tv_Booths_Code.setText(boothsName);
         boothInfo = (BoothInfo) extras.getSerializable("boothInfo");
     }else{
         tv_Booths_Code.setVisibility(View.GONE);
     }

    }

    @Override
    protected void getDatas() {
        // Cancelled in the loadFirstPage callback.
        Loading.show();
        loadFirstPage();
    }

    @Override
    protected void initViewValue() {
        // Batch buttons start disabled; only a change of the select-all box enables them.
        setEnabledVal(false);
        tv_edit.setText(getString(R.string.edit));
        registerListener();
    }

    /**控件的所有监听事件*/
    public void registerListener(){
        registerCheckListener();//复选框监听
        doAllDeleteProduceListener();//批量删除
        doProduceRecommedListener();//设为推荐
        doSetDiscountListener();//设置折扣
        editTextListener();//搜索框监听

        registerLoad();
    }

    private void registerLoad(){

        lv_productsRelease.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override//滚动状态改变时触发(空闲、惯性、拖动)
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page is requested only when scrolling stops with the last row shown, the shown
                // list not exhausted and no request pending. isloading is set first so later idle
                // events send no duplicates. Example: while searching with searchPageNo at 1, the
                // next idle event sets it to 2 and asks for page "2".
                if(is_divide_page&&scrollState==SCROLL_STATE_IDLE&&!isloading){//当停止滚动时要做的其他事情

                    isloading=true;
                    loadingMore.setVisibility(View.VISIBLE);
                    if(isSearch) {
                        searchInfo.setReqPage(++searchPageNo + "");
                        loadNextPage(searchInfo);
                    }else {
                        searchAllInfo.setReqPage(++currentPageNo + "");
                        loadNextPage(searchAllInfo);
                    }
                }
            }

            @Override//滚动时触发
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The footer counts in totalItemCount. Example: with 10 products plus footer,
                // first visible 5 and 6 visible gives 11 == 11, so the footer row is on screen.
                boolean isLastItem=firstVisibleItem+visibleItemCount==totalItemCount;//当滚动到最后一条数据
                if(isSearch){
                    is_divide_page=isLastItem&&!hadShowAllSearchData;

                }else{
                    is_divide_page=isLastItem&&!hadShowAllData;
                }
                //隐藏提示
                if (!isLastItem){
                    tv_hadShowAllTips.setVisibility(View.GONE);
                }
                // This tip checks the end-of-data flag of the list currently shown.
                if(isLastItem&&(isSearch?hadShowAllSearchData:hadShowAllData)){
                    tv_hadShowAllTips.setVisibility(View.VISIBLE);//已加载所有数据
                }
            }
        });


    }

    /**
     * The parameter shadows the searchInfo field; the caller passes searchInfo or searchAllInfo
     * according to isSearch.
     */
    private void loadNextPage(final YoShopManageSearchInfo searchInfo){

        // The request is posted on the main thread after 1000 ms, so the progress bar shows for at
        // least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              business.getYoShopProds(searchInfo, new SuccessListener<List<YoShopProdManageInfo>>() {
                  @Override
                  public void onSuccess(List<YoShopProdManageInfo> result) {
                      loadingMore.setVisibility(View.GONE);
                      // Rows are added to the list matching isSearch when the answer arrives; an
                      // empty page marks that list exhausted, after which onScroll stops setting
                      // is_divide_page for it.
                      if(result.size()>0){//有数据
                          if(isSearch){
                              searchResults.addAll(result);
                              adapter.setListData(searchResults);
                          }else{
                              mList.addAll(result);					//把最新的数据继续添加进集合中
                              adapter.setListData(mList);
                          }
                          tv_hadShowAllTips.setVisibility(View.GONE);
                      }else{
                          if(isSearch){
                              hadShowAllSearchData=true;			//没有返回数据时,说明已经加载完所有数据
                          }else {
                              hadShowAllData=true;
                          }
                          tv_hadShowAllTips.setVisibility(View.VISIBLE);
                      }
                      // Cleared in both branches, so the next idle scroll can ask again unless the
                      // list is now exhausted.
                      isloading=false;					 //加载完成，把标记改为false
                  }
              });

            }
        }, 1000);
    }

    /**查询数据*/
    private void loadFirstPage() {

        // Restarts the full list at page 1 with its end flag cleared; findAll "1", the booth keyid
        // and the merchant code stay in searchAllInfo for later pages.
        currentPageNo = 1;
        hadShowAllData=false;

        searchAllInfo.setReqPage(currentPageNo+"");
        searchAllInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        searchAllInfo.setBoothKeyid(boothInfo.getKeyid());
        searchAllInfo.setFindAll("1");


        business.getYoShopProds(searchAllInfo, new SuccessListener<List<YoShopProdManageInfo>>() {
                @Override
                public void onSuccess(List<YoShopProdManageInfo> list) {
                    Loading.cancel();
                    // On an empty first page isloading keeps its value, so scrolling cannot
                    // trigger a next-page request.
                    if (list.size() > 0) {
                        mList.clear();
                        mList.addAll(list);
                        // The adapter is created here when the first page is non-empty, or
                        // later by ensureAdapter.
                        adapter = new ProductReleaseAdapter(mList,ArouterBaseActivity.context);
                        lv_productsRelease.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Cleared only when rows arrived, which lets scroll paging start.
                        isloading = false;
                        tv_nodata.setVisibility(View.GONE);
                        lv_productsRelease.setVisibility(View.VISIBLE);
                    }else{
                        tv_nodata.setVisibility(View.VISIBLE);
                        lv_productsRelease.setVisibility(View.GONE);
                    }
                }
            });
    }

    /**搜索*/
    @OnClick(R.id.tv_search)
    public void doSearchClick(){
        // isFastClick drops repeated taps; a blank keyword after trimming returns before any
        // request.
        if(ButtonUtil.isFastClick()){//防止重复点击
            if(ValidateUtil.validateEmpty(etKeyword.getText().toString().trim())){
                return;
            }
            Loading.show();
            hideKeyboard();            //隐藏键盘
            // A new search starts at page 1 with its end flag cleared; the keyword set below stays
            // in searchInfo for following pages.
            searchPageNo = 1;
            hadShowAllSearchData = false;
            searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
            searchInfo.setReqPage(searchPageNo + "");
            searchInfo.setProdName(etKeyword.getText().toString().trim());

            business.getYoShopProds(searchInfo, new SuccessListener<List<YoShopProdManageInfo>>() {
                @Override
                public void onSuccess(List<YoShopProdManageInfo> result) {
                    Loading.cancel();
                    // When the search finds nothing, searchResults and isSearch keep their
                    // previous values and only the no-data text is shown.
                    if (result.size()>0){
                        searchResults.clear();
                        searchResults.addAll(result);
                        isloading = false;
                        tv_nodata.setVisibility(View.GONE);
                        lv_productsRelease.setVisibility(View.VISIBLE);
                        ensureAdapter();
                        adapter.setListData(searchResults);
                        // Set after the adapter switches lists, so later scrolling pages through
                        // the search counters.
                        isSearch = true;
                    }else{
                        tv_nodata.setVisibility(View.VISIBLE);
                        lv_productsRelease.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @OnClick(R.id.llClearInput)
    public void onClearClick(){
        etKeyword.setText("");
    }

    public void editTextListener(){
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field by any route, clear button, added product or typing, returns
                // to the full list: clear button and keyboard hidden, mList shown, search mode
                // left.
                if (s.length() == 0) {
                    llClearInput.setVisibility(View.INVISIBLE);
                    hideKeyboard();
                    ensureAdapter();
                    adapter.setListData(mList);
                    isSearch = false;
                    tv_nodata.setVisibility(View.GONE);
                    lv_productsRelease.setVisibility(View.VISIBLE);
                } else {
                    llClearInput.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**全选*/
    private void registerCheckListener(){
        chb_allSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change of the box enables the batch buttons in black, unchecking included.
                setEnabledVal(true);
                setColorVal(Color.BLACK);
                adapter.setAllChecked(isChecked);
            }
        });
    }

    /**跳转到添加商品界面*/
    @OnClick(R.id.tv_add_new)
    public void doAddNewProduce(){
        if(ButtonUtil.isFastClick()){//防止重复点击
            Intent intent = new Intent(ProductReleaseActivity.this,AddProductRelaseActivity.class);
           intent.putExtra("boothInfo",boothInfo);
            startActivityForResult(intent,2);
        }

    }

    /**编辑*/
    @OnClick(R.id.tv_edit)
    public void doEditProduce() {
        // The label's current text decides the mode; it is compared with the edit and finish
        // string resources.
        String str = tv_edit.getText().toString();
          // With no products loaded the edit label is made unclickable; adding a product makes it
          // clickable again.
          if (mList.size() == 0){
                tv_edit.setClickable(false);
            }else {
                if (getString(R.string.edit).equals(str)) {
                    tv_edit.setText(getString(R.string.finish));
                    ll_down.setVisibility(View.VISIBLE);
                    // Entering edit mode greys out the batch buttons until select-all is used.
                    setEnabledVal(false);
                    setColorVal(Color.parseColor("#D3D3D3"));
                    adapter.setEditStatus(true);
                } else if (getString(R.string.finish).equals(str)) {
                    tv_edit.setText(getString(R.string.edit));
                    ll_down.setVisibility(View.GONE);
                    ll_discount.setVisibility(View.GONE);
                    adapter.setEditStatus(false);
                }
                adapter.notifyDataSetChanged();
            }
        }

    /**删除*/
    public void doAllDeleteProduceListener(){
        rl_allDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // Keyids are taken before the request and kept in a final array so the
                        // success callback can prune mList with them.
                        final String[] kIds = adapter.getCheckedItemsKeyIds();
                        adapter.getCheckedItems();
                        if (kIds.length > 0) {
                            RemoveInfo removeinfo = new RemoveInfo();//商品ID集合
                            removeinfo.setKeyids(kIds);
                            Loading.show();
                            business.deleteProd(removeinfo, new SuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void avoid) {
                                    Loading.cancel();
                                    adapter.deleteCheckedItems();//页面更新
                                    // While searching, mList is pruned by the deleted keyids so
                                    // the full list matches after the search ends. Walking
                                    // backward keeps removals from shifting rows not yet visited.
                                    if(isSearch){
                                        for (int i = mList.size()-1; i >=0; i--) {
                                            YoShopProdManageInfo info = mList.get(i);
                                            for (String key : kIds) {
                                                if (key.equals(info.getKeyid())) {
                                                    mList.remove(info);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            ToastView.show(getText(R.string.please_choose));
                            return;
                        }
                    }
                });
            }
        });
    }

    /**填写折扣确定*/
    @OnClick(R.id.tv_sureDiscount)
    public void doSetDiscout(){
        // Without checked rows a toast is shown and no request is sent; the fast-click check
        // applies only when rows are checked.
        final String[] kIds = adapter.getCheckedItemsKeyIds(); //获取选中菜品id
        if (kIds.length > 0){
            if(ButtonUtil.isFastClick()) {//防止重复点击
                final String disCount = et_putDiscount.getText().toString(); //填写的折扣
                // The text must pass validateZeroToHundred; the input field is cleared after
                // either outcome.
                if(ValidateUtil.validateZeroToHundred(disCount)){
                    YoShopProdDiscInfo info = new YoShopProdDiscInfo();//商品ID集合
                    info.setDiscount(disCount);
                    info.setKeyids(kIds);
                    business.setProdsDiscount(info, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            adapter.setCheckedItemsDiscont(disCount);
                            // While searching, the new rate is also written into the matching
                            // mList items so the full list matches later.
                            if(isSearch){//当处于搜索状态时
                                for (YoShopProdManageInfo info : mList) {
                                    for (String id : kIds) {
                                        if (info.getKeyid().equals(id)) {
                                            info.setDiscRate(disCount);
                                        }
                                    }
                                }
                            }
                            // The discount panel closes only after the server accepted the rate.
                            ll_discount.setVisibility(View.GONE);
                        }
                    });
                }else{
                    ToastView.show(getString(R.string.prorelase_inputhundrediin));
                }
                   et_putDiscount.setText("");
            }
        }else{
            ToastView.show(getText(R.string.please_choose));
            return;
        }
    }

    /**设为推荐*/
    public void doProduceRecommedListener(){
        rl_productHot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same pattern as discount: collect checked keyids, send them, then mark the rows
                // recommended in the adapter.
                final String[] kIds = adapter.getCheckedItemsKeyIds();//菜品id
                if (kIds.length > 0){
                    RemoveInfo removeinfo = new RemoveInfo();
                    removeinfo.setKeyids(kIds);
                    Loading.show();
                    business.setProdsRecommend(removeinfo, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            adapter.setCheckedItemsRecmd();//修改状态
                            // While searching, the matching mList items are also marked
                            // recommended so the full list matches later.
                            if(isSearch){//当处于搜索状态时
                                for (YoShopProdManageInfo info : mList) {
                                    for (String id : kIds) {
                                        if (info.getKeyid().equals(id)) {
                                            info.setRecmdStatus(true);
                                        }
                                    }
                                }
                            }
                            Loading.cancel();
                        }
                    });
                }else{
                    ToastView.show(getText(R.string.please_choose));
                    return ;
                }
            }
        });
    }


    /**折扣按钮*/
    public void doSetDiscountListener(){
        rl_productDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the discount panel between gone and visible; any other visibility is
                // left unchanged.
                int status = ll_discount.getVisibility();
                if(status==View.GONE){
                    ll_discount.setVisibility(View.VISIBLE);
                } else if (status==View.VISIBLE){
                    ll_discount.setVisibility(View.GONE);
                }
            }
        });

    }


    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // Hides the soft keyboard attached to the keyword field's window; flag 0 adds no extra
        // conditions.
        imm.hideSoftInputFromWindow(etKeyword.getWindowToken(), 0);

    }

    /**
     * Creates the adapter over mList only when missing; callers then pass the list to show through
     * setListData.
     */
    private void ensureAdapter(){
        if(adapter == null){
            adapter = new ProductReleaseAdapter(mList,ArouterBaseActivity.context);
            lv_productsRelease.setAdapter(adapter);
        }
    }

    /**
     * Writes the same count into all three batch labels, e.g. 3 gives "(3)".
     */
    public void setCountVal(int count){
        tv_delCount.setText("(" + count + ")");
        tv_hotCount.setText("(" + count + ")");
        tv_disCount.setText("(" + count + ")");
    }

    /**
     * Greys or blacks the three batch labels together, matching the enabled state set by
     * setEnabledVal.
     */
    public void setColorVal(int color){
        tv_allDel.setTextColor(color);
        tv_productDiscount.setTextColor(color);
        tv_productHot.setTextColor(color);
    }

    /**
     * Enables or disables the delete, discount and recommend buttons as one group.
     */
    public void setEnabledVal(boolean b){
        rl_allDel.setEnabled(b);
        rl_productDiscount.setEnabled(b);
        rl_productHot.setEnabled(b);
    }

}

/*
 * Runs the order-taking screen: it loads product groups, builds one SetOrderFragment per group
 * inside a ViewPager with a tab strip, and keeps a shopping-cart count badge up to date. In
 * onCreate, views are bound first; then intent extras are read and broadcast receivers registered;
 * then groups load asynchronously, and only their success callback builds the pages. Table choice,
 * takeaway address and supplementary-order data (getPo) arrive through intent extras or
 * child-activity results, and are handed to the fragments and the cart screen. A sales-on /
 * sales-off mode shares one selected-product map with every fragment and adapter, and a confirm
 * broadcast sends that selection to the server.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderPagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OtherFeeBusiness;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.localcache.GroupCache;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.management.ui.fragment.SetOrderFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetOrderActivity extends BaseActivity {
    @BindView(R.id.tv_table_no) TextView tvTableNo;//桌号
    @BindView(R.id.her_refresh) Button bntRefresh;//刷新
    @BindView(R.id.iv_delivery) ImageView ivDelivery;//外卖
    @BindView(R.id.et_search)   EditText etSearch;//搜索
    @BindView(R.id.btn_search)  Button btnSearch;//搜索按钮
    @BindView(R.id.tv_salesON)  TextView tvSalesOn;
    @BindView(R.id.tv_salesOff) TextView tvSalesOff;
    @BindView(R.id.tv_cartProdNumb) TextView tvCartProdNumb;//购物车商品数量
    @BindView(R.id.tablayout)   PagerSlidingTabStrip tabs;
    @BindView(R.id.layout_shop_cart) LinearLayout layoutShopcart; //购物车
    @BindView(R.id.setorder_pager)//view pager
    ViewPager pager;
    @BindView(R.id.rl_search_slide_label) LinearLayout slideLabel;
    @BindView(R.id.ll_select_tableno)LinearLayout llSelectTableno;
    @BindView(R.id.ll_clear_input) LinearLayout llClearInput;


    private YoShopBusiness business = YoShopBusiness.shareInstance();
    private ProductBusiness productBusiness = ProductBusiness.shareInstance();
    private TableManageBusiness tableManageBusiness = TableManageBusiness.shareInstance();//判断是否有开台
    private List<YoShopProdGroupInfo> groupList = new ArrayList<>();
    private SetOrderPagerAdapter setOrderPagerAdapter;
    private List<SetOrderFragment> fragmentList = new ArrayList<>();

    /**
     * Table mode: 1 means a table was picked from the list and 0 means manual input. The default
     * -2 matches neither branch in goShoppingCart and initMerchantFragment, so the table number
     * they pass stays empty.
     */
    private int isHasYoShopTable = -2; //0为手动输入至店   1为选择桌号
    private String peopleNum;            //输入至店的就餐人数
    private String tableNoInput  = "";   //输入至店的桌号
    private String tableKeyId;    //点击进入就餐桌桌号的桌号key
    private String tableName;
    /**
     * Holds SALESON_OPRATE or SALESOFF_OPRATE once a sales button is pressed.
     * requestSalesOperateBusiness reads it later to choose between resell and suspend.
     */
    private int sales_type;
    private int selectIndex;
    /**
     * Set to "1" by the sales-on button and "0" by the sales-off button, then passed to every
     * fragment's showFirstPageData.
     */
    private String sellFlag;
    private GetPoResult getPo;
    private MertFreightInfo mertFreightInfo;
    private ReceiptAddressBean receiptBean;
    /**
     * The first two values are the modes stored in sales_type. NORMAL_OPRATE is pushed to
     * fragments and adapters after a successful sales request, to leave selection mode.
     */
    private final int SALESON_OPRATE = 1;
    private final int SALESOFF_OPRATE = 2;
    private final int NORMAL_OPRATE = 3;
    /**
     * Shared selection: the same map instance is handed to each fragment and its adapter, so their
     * selections collect here. The values become the product list sent to resell or suspend. It is
     * cleared on each mode switch and after each successful request.
     */
    private Map<String, String> selectProdIdMap = new HashMap<>();
    /**
     * inSale is the flag passed to showFirstPageData after a sales request and on cache refresh;
     * stopSale is not read in this class.
     */
    private final String inSale = "0";
    private final String stopSale = "1";

    private boolean isSelectTakeaway = false; //是否是选择的外卖到达，到先入右侧，落单为外卖
    private boolean takeawayOrder = false;

    /**
     * Returns the current takeaway address. It may be null until one comes from the launching
     * intent, from doDeliveryClick, or from the takeaway result.
     */
    public ReceiptAddressBean getReceiptBean() {
        return receiptBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder);
        // Must run before initProperty, because etSearch is null until ButterKnife binds it.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        // Starts the asynchronous group load; the pager is filled only when that request succeeds.
        getDatas();
        initViewValue();
        // Shows the count of whatever is already in the shared cart. When getPo was passed, the
        // cart was just cleared, so this shows 0.
        showShopcartProdCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that exception is swallowed here. Because all five calls share one try
        // block, a failure also skips the unregister calls after it.
        try {
            unregisterReceiver(refreshShopcartCountReceiver);
            unregisterReceiver(refreshProBuyCountReceiver);
            unregisterReceiver(getSelectItemGroupReceiver);
            unregisterReceiver(salesOperateConfirmReceiver);
            unregisterReceiver(showTableReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initProperty() {
        etSearch.addTextChangedListener(textWatcher);
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        getPo = (GetPoResult) intent.getSerializableExtra("getPoResult");
        takeawayOrder = intent.getBooleanExtra("takeawayOrder", false);
        receiptBean = (ReceiptAddressBean) intent.getSerializableExtra("receiptBean");
        mertFreightInfo = (MertFreightInfo) intent.getSerializableExtra("mertFreightInfo");
        isHasYoShopTable = intent.getIntExtra("isHasYoShopTable", -2);
        peopleNum = intent.getStringExtra("peopleNum");
        isSelectTakeaway = intent.getBooleanExtra("isSelectTakeaway",false);
        // A non-null getPo marks a supplementary order. Its cart starts empty so that earlier
        // items are not mixed in.
        if (null != getPo){ //补单时清空购物车
            business.clearCarts();
        }
        if (isHasYoShopTable == 1) {
            llSelectTableno.setVisibility(View.VISIBLE);
        } else {
            llSelectTableno.setVisibility(View.GONE);
        }

        // The table fields are read from this same intent only when the caller sets a non-empty
        // activitySource extra.
        if (!ValidateUtil.validateEmpty(intent.getStringExtra("activitySource"))){
            setTableInformation(intent);
        }
        //刷新购物车数量
        ContextCompat.registerReceiver(this, refreshShopcartCountReceiver, new IntentFilter("action.refresh.SetOrdershopcartCount"), ContextCompat.RECEIVER_NOT_EXPORTED);
        //刷新商品列表
        ContextCompat.registerReceiver(this, refreshProBuyCountReceiver, new IntentFilter("action.refresh.proList"), ContextCompat.RECEIVER_NOT_EXPORTED);
        /**选中分组,根据点击的分组显示对应的商品**/
        ContextCompat.registerReceiver(this, getSelectItemGroupReceiver, new IntentFilter("action.selectedGroup.produce"), ContextCompat.RECEIVER_NOT_EXPORTED);
        /**选择 售卖/沽清 确定后调用接口**/
        ContextCompat.registerReceiver(this, salesOperateConfirmReceiver, new IntentFilter("action.confirm.salesOperate"), ContextCompat.RECEIVER_NOT_EXPORTED);
        /**重新显示选择桌号并清空外卖地址**/
        ContextCompat.registerReceiver(this, showTableReceiver, new IntentFilter("action.refresh.setOrder"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void getDatas() {
        // The fee request and the group request are started one after the other; this method does
        // not wait for the fee request.
        OtherFeeBusiness.shareInstance().getOtherFeeInfoByMerchantCode();
        getProGroups();
    }

    private void reLoadData() {
        // A negative counter is reset to 0 before the reload. Ordering is switched off in
        // GroupCache, and the product preload starts on the global handler after a 1000 ms delay.
        if(ProduceCache.GetProdDataJobRunerRunning < 0){
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }
        GroupCache.setIsAllowOrder(false);
        CommonApplication.golbleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductBusiness.shareInstance().preLoadDataToMemory();
            }
        }, 1000);
    }

    /**
     * Fills the caller's two-element array with the cart layout's x and y in window coordinates,
     * as getLocationInWindow requires.
     */
    public void setLocationVal(int[] location) {
        layoutShopcart.getLocationInWindow(location);
    }

    @Override
    protected void initViewValue() {
        // In supplementary-order mode, the table name comes from getPo, and the delivery, table
        // picker, sales and refresh controls are hidden.
        if (null != getPo){
            tvTableNo.setText(getPo.getTableName());
            tableName = getPo.getTableName();
            ivDelivery.setVisibility(View.GONE);
            llSelectTableno.setVisibility(View.GONE);
            tvSalesOn.setVisibility(View.GONE);
            tvSalesOff.setVisibility(View.GONE);
            bntRefresh.setVisibility(View.GONE);
        }

        // A takeaway order hides the delivery icon. The table picker keeps its visibility but
        // stops responding to clicks.
        if (takeawayOrder){
            ivDelivery.setVisibility(View.GONE);
            llSelectTableno.setClickable(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Request code 1 is the cart screen and 17 is the table
        // picker; both return table data. Code 2 is the takeaway form.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setTableInformation(data);
                    break;
                case 2: //外卖到达
                    receiptBean = (ReceiptAddressBean) data.getSerializableExtra("receiptBean");
                    mertFreightInfo = (MertFreightInfo) data.getSerializableExtra("mertFreightInfo");
                    // A non-empty receiver name means the form was filled, so the order switches
                    // to takeaway and the table picker is hidden. An empty name switches back, but
                    // the picker is shown again only outside supplementary-order mode.
                    if (!ValidateUtil.validateEmpty(receiptBean.getReceiverName())){
                        isSelectTakeaway = true; //点击外卖到达,并填写信息以后,先入外卖方式右侧页面
                        llSelectTableno.setVisibility(View.GONE);
                    }else{ //填写取消时
                        isSelectTakeaway = false;
                        if(null == getPo){
                            llSelectTableno.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 17:
                    setTableInformation(data);
                    break;
            }
        }
    }

    /**
     * Order matters: the fragments must exist before the pager adapter is built over fragmentList.
     */
    private void showPage() {
        initMerchantFragment();
        setPageAndTabs();
    }

    //选择桌号
    @OnClick(R.id.ll_select_tableno)public void selectTableNoClick(){
        // Proceeds only when ButtonUtil.isFastClick() returns true; the same guard is used by the
        // other buttons.
        if (ButtonUtil.isFastClick()) {
            tableManageBusiness.getTableStatus(new SuccessListener<TableStatusEnum>() {
                @Override
                public void onSuccess(TableStatusEnum tse) {
                    // Table mode 1 is set only when open tables exist, and the picker result
                    // returns under request code 17. A NoOpenTable status shows a toast, and any
                    // other status does nothing.
                    if (TableStatusEnum.HasOpenTable == tse) {
                        isHasYoShopTable = 1;
                        Intent intent = new Intent(SetOrderActivity.this,SetOrderTableNoActivity.class);
                        startActivityForResult(intent,17);
                    }else if (TableStatusEnum.NoOpenTable == tse){
                        ToastView.show(getString(R.string.setorder_no_tableno));
                    }
                }
            });
        }
    }

    //查询
    @OnClick(R.id.btn_search) public void searchClick() {
        if (ButtonUtil.isFastClick()) {
            // Searching before the groups load would have no fragment to show results in, so the
            // click is ignored until then.
            if (fragmentList.size() > 0) {
                getSearchData(etSearch.getText().toString().trim());
            }
        }
    }

    //打开购物车
    @OnClick(R.id.layout_shop_cart)
    public void goShoppingCart() {
        // The cart total comes from the shared business cart. With nothing in it, the cart screen
        // is not opened and a toast is shown instead.
        if(business.getCarts().size() > 0){  //购物车数量大于0
            String tableNo = "";
            if (ButtonUtil.isFastClick()) {
                // Same table-number rule as initMerchantFragment: tableKeyId in picked-table mode,
                // tableNoInput in manual mode, otherwise an empty string.
                if (1 == isHasYoShopTable){
                    tableNo = tableKeyId;
                }else if(isHasYoShopTable == 0){
                    tableNo = tableNoInput;
                }

                Intent intent = new Intent(SetOrderActivity.this, SetOrderCartActivity.class);
                intent.putExtra("tableName", tableName);
                intent.putExtra("tableno", tableNo);
                intent.putExtra("peopleNum",peopleNum);
                intent.putExtra("isHasYoShopTable",isHasYoShopTable);
                intent.putExtra("isSelectTakeaway",isSelectTakeaway);
                intent.putExtra("receiptBean", receiptBean);
                intent.putExtra("mertFreightInfo", mertFreightInfo);
                intent.putExtra("getPoResult", getPo);
                intent.putExtra("takeawayOrder", takeawayOrder);
                // Opened with request code 1, so a successful return goes through
                // setTableInformation.
                startActivityForResult(intent, 1);
            }
        }else{
            ToastView.show(getString(R.string.setorder_cart_null));
        }
    }

    //分类栏目清空输入框
    @OnClick(R.id.ll_clear_input)public void onClearClick(){
        // Setting an empty text fires textWatcher. That hides this clear button and runs
        // getSearchData with an empty keyword.
        etSearch.setText("");
    }

    //获取分类栏
    private void getProGroups() {
        // Loading is cancelled only inside the success callback. An empty or null list leaves
        // groupList unchanged and builds no pages.
        Loading.show();
        business.getYoShopProdGroups(new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> list) {
                Loading.cancel();
                if (null != list && list.size() > 0) {
                    // Groups are appended, and page i is later built from groupList index i, so
                    // the two lists stay index-aligned.
                    groupList.addAll(list);
                    showPage();
                }
            }
        });
    }

    private void getSearchData(String keyWord) {
        if (null != fragmentList && fragmentList.size() > 0) {
            // Search results always go to the first page. The tab strip and pager are moved to
            // position 0 so that page is visible.
            SetOrderFragment fragment1 = fragmentList.get(0);
            tabs.setSelectedPosition(0);
            pager.setCurrentItem(0);
            fragment1.setSearchKeyWord(keyWord);
            fragment1.showSearchData();
        }
    }

    //更新(刷新)商品列表
    private void updateSelectGroupFragment(final String indexGroupName, String grpCode) {
        Loading.show();
        CasherProdSearchInfo info = new CasherProdSearchInfo(); //查询商品列表请求参数类
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        info.setGrpCode(grpCode);
        productBusiness.getProducts(info, new SuccessListener<List<YoShopProduceInfo>>() {
            @Override
            public void onSuccess(List<YoShopProduceInfo> list) {
                // The fragment is looked up when the response arrives, so it is whatever page is
                // current at that moment. getSelectItemGroupReceiver moves the pager to the tapped
                // tab right after starting this request.
                SetOrderFragment fragment = fragmentList.get(pager.getCurrentItem()); //当前页面
                fragment.setSelectGroupName(indexGroupName);
                // The page's product list is replaced in place, not appended to, and its adapter
                // is notified only if the fragment has already created one.
                fragment.getDatas().clear();
                fragment.getDatas().addAll(list);
                if (fragment.getSetOrderAdapter() != null) {
                    fragment.getSetOrderAdapter().notifyDataSetChanged();
                }
                fragment.setHadShowAllData(false);
                fragment.noDataTip(); /*设置无数据提示*/
                Loading.cancel();
            }
        });
    }


    /**
     * Triggered by "action.refresh.SetOrdershopcartCount". It redraws every page's list so the
     * cart quantities match, then refreshes the badge.
     */
    BroadcastReceiver refreshShopcartCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (SetOrderFragment fragment : fragmentList) {
                if (fragment.getSetOrderAdapter() != null) {
                    fragment.getSetOrderAdapter().notifyDataSetChanged();
                }
            }

            showShopcartProdCount();
        }
    };

    /**
     * 显示购物车商品数量
     */
    private void showShopcartProdCount() {
        // Sums each cart line's quantity, parsed from its cartNum string. For lines with cartNum
        // "2" and "3" the badge shows "5"; an empty cart shows "0". A non-numeric cartNum throws
        // NumberFormatException.
        int sumCount = 0;
        List<YoShopProduceBean> carts = business.getCarts();
        for (YoShopProduceBean bean : carts) {
            int count = Integer.valueOf(bean.getCartNum());
            sumCount += count;
        }
        tvCartProdNumb.setText(sumCount + "");
    }

    //显示购物车的总消费
    private double showShopCardMessage(){
        // Returns the cart total that doDeliveryClick passes to the takeaway form as
        // cartTotalCost.
        double sumAmount = 0;
        List<YoShopProduceBean> carts = business.getCarts();
        for (YoShopProduceBean bean : carts) {
            int count = Integer.valueOf(bean.getCartNum());
            double price; //显示价格
            if (!ValidateUtil.validateEmpty(bean.getMarketPrice())){
                price = Double.valueOf(bean.getMarketPrice());
            }else{
                price = Double.valueOf(bean.getProdPrice());
            }
            double prodAmount = 0;//商品总价格

            //商品总价格 = 销售价*数量
            prodAmount = count * Double.valueOf(bean.getProdPrice());
            sumAmount += prodAmount;

            ProduceOptionCartTotalVo prod = null;
            double matchTotalAmt = 0.0;
            // Lines without a specKeyId take their option total from the bean itself. Lines with
            // one use the spec's option total plus the match-purchase amount; a match amount of 5
            // would turn the 24 above into 29.
            if(ValidateUtil.validateEmpty(bean.getSpecKeyId())){
                //无规格时的选项总计
                prod = business.getOptionsTotalInfo(bean);
            }else{
                //规格选项总计
                prod = business.getSpecOptionCartTotal(bean.getSpecKeyId());
                //搭配购
                matchTotalAmt = business.getMatchAmt(bean.getSpecKeyId());
            }
            sumAmount += Double.valueOf(prod.getTotalAmount())+matchTotalAmt;
        }
        return sumAmount;
    }

    //设置桌号信息,人数信息
    private void setTableInformation(Intent data){
        // A null result intent changes nothing. Missing extras set the matching fields to null.
        if (null != data){
            tableKeyId = data.getStringExtra("tableKeyId");
            tableName = data.getStringExtra("tableName");
            peopleNum = data.getStringExtra("peopleNum");
            tvTableNo.setText(tableName);
            // Keeps the supplementary order's table name in step with the newly chosen table.
            if(null != getPo){
                getPo.setTableName(tableName);
            }
        }
    }

    /**
     * Triggered by "action.refresh.proList". Its handling is the same as
     * refreshShopcartCountReceiver's.
     */
    BroadcastReceiver refreshProBuyCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (SetOrderFragment Sfragment : fragmentList) {
                if (Sfragment.getSetOrderAdapter() != null) {
                    Sfragment.getSetOrderAdapter().notifyDataSetChanged();
                }
            }
            showShopcartProdCount();
        }
    };

    BroadcastReceiver getSelectItemGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String selectedGrpCode = intent.getStringExtra("selectedGrpCode");
            String selectedGrpName = intent.getStringExtra("selectedGroupName");
            // A missing tabItemPosition defaults to the first tab. The product request starts
            // before the pager moves, and its response fills whichever page is current when it
            // arrives.
            int tabItemPosition = intent.getIntExtra("tabItemPosition", 0);
            updateSelectGroupFragment(selectedGrpName, selectedGrpCode);
            tabs.setSelectedPosition(tabItemPosition);
            tabs.updateTabStyles();
            pager.setCurrentItem(tabItemPosition);
        }
    };

    BroadcastReceiver salesOperateConfirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sends the current selection using the mode chosen earlier by doSalesOnClick or
            // doSalesOffClick.
            requestSalesOperateBusiness();
        }
    };

    BroadcastReceiver showTableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Leaves takeaway mode: the table picker becomes visible and clickable again, and the
            // address is blanked.
            llSelectTableno.setVisibility(View.VISIBLE);
            llSelectTableno.setClickable(true);
            isSelectTakeaway = false;
            setNullReceiptBean();
        }
    };

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Records the selected page and redraws its list, so quantities changed on other pages
            // show up here.
            selectIndex = position;
            fragmentList.get(position).getSetOrderAdapter().notifyDataSetChanged();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    //初始化fragment
    private void initMerchantFragment() {
        String tableNo = "";
        if (1 == isHasYoShopTable){
            tableNo = tableKeyId;
        }else if(isHasYoShopTable == 0){
            tableNo = tableNoInput;
        }
        // One fragment per group, with fragment i built for groupList index i. Table and takeaway
        // values are copied in at build time, so later changes reach the fragments only through
        // other calls.
        for (int i = 0; i < groupList.size(); i++) {
            SetOrderFragment fragment = new SetOrderFragment(i, groupList,getPo);
            fragment.setData(tableName, tableNo,isHasYoShopTable,isSelectTakeaway,receiptBean,peopleNum);
            fragmentList.add(fragment);
        }
    }

    /**
     * 设置Pager和Tab
     */
    private void setPageAndTabs() {
        ViewPager pager = (ViewPager) findViewById(R.id.pager);

        // The adapter is created once over fragmentList and groupList; later calls only notify it
        // of changes.
        if (setOrderPagerAdapter == null) {
            setOrderPagerAdapter = new SetOrderPagerAdapter(getSupportFragmentManager(), fragmentList, groupList);
        } else {
            setOrderPagerAdapter.notifyDataSetChanged();
        }

        // Keeps one page on each side of the current page alive in the pager.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(setOrderPagerAdapter);
        tabs.setViewPager(pager);
        tabs.setOnPageChangeListener(new PageChangeListener());
        setTabsValue();
    }

    private void setTabsValue() {
        // Tab sizes are pixel values read from dimension resources.
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(true);
        // 设置Tab的分割线是透明的
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        // 设置Tab标题文字的大小
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));
        //设置Tab指示器的颜色
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        //设置选中Tab文字的颜色
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        //设置Tab的背景
        tabs.setTabBackground(R.color.white);
        // 设置Tab栏的背景色
        tabs.setBackgroundColor(getResources().getColor(R.color.bg_tab));
    }

    // 售卖
    @OnClick(R.id.tv_salesON)
    public void doSalesOnClick() {
        if (ButtonUtil.isFastClick()) {
            // Enters sales-on mode; the flag "1" is what doSalesOperate hands to the fragments.
            sales_type = SALESON_OPRATE;
            sellFlag = "1";
            doSalesOperate();
        }
    }

    // 沽取
    @OnClick(R.id.tv_salesOff)
    public void doSalesOffClick() {
        if (ButtonUtil.isFastClick()) {
            // Enters sales-off mode, with the flag "0" handed to the fragments.
            sales_type = SALESOFF_OPRATE;
            sellFlag = "0";
            doSalesOperate();
        }
    }

    //点击外卖到达
    @OnClick(R.id.iv_delivery)
    public void doDeliveryClick(){
        if (ButtonUtil.isFastClick()){
            // An empty address object is created on the first tap, so the takeaway form always
            // receives one.
            if (null == receiptBean){
                receiptBean = new ReceiptAddressBean();
            }
            Intent intent = new Intent(SetOrderActivity.this,TakeAwayActivity.class);
            intent.putExtra("receiptBean",receiptBean);
            // The current cart total is passed along, and the result comes back under request code
            // 2.
            intent.putExtra("cartTotalCost",showShopCardMessage());
            intent.putExtra("tableName",tableName); //带入当前桌位名
            startActivityForResult(intent,2);
        }
    }

    /* 售卖、沽清 操作*/
    private void doSalesOperate(){
        // The active mode's button turns dark gray while the other keeps its normal color;
        // initSaleOperateView later restores both.
        if (sales_type == SALESON_OPRATE) {
            tvSalesOff.setBackgroundColor(getResources().getColor(R.color.back_red));
            tvSalesOn.setBackgroundColor(getResources().getColor(R.color.dark_gray));

        } else if (sales_type == SALESOFF_OPRATE) {
            tvSalesOn.setBackgroundColor(getResources().getColor(R.color.btn_stop));
            tvSalesOff.setBackgroundColor(getResources().getColor(R.color.dark_gray));
        }
        // Selections from the previous mode are dropped, so resell and suspend never share a
        // product list.
        selectProdIdMap.clear(); //售卖与沽清切换时，清空已选kayId;
        for (int i = 0; i < fragmentList.size(); i++) {
            SetOrderFragment fragment = fragmentList.get(i);
            // Each page gets the name of the group at its own index, the shared selection map, the
            // selection layout and the current mode. It then reloads its first page using
            // sellFlag.
            fragment.setSelectGroupName(groupList.get(i).getGrpName());
            fragment.showSalesLayoutStatue(true);
            fragment.setSelectProdKeyIdMapToAdapter(selectProdIdMap);
            if (fragment.getSetOrderAdapter() != null) {
                fragment.getSetOrderAdapter().setSelectProdKeyIdMapToAdapter(selectProdIdMap);
                fragment.getSetOrderAdapter().setSalesOpearteType(sales_type);
            }
            fragment.showFirstPageData(sellFlag);
        }
    }
    //售卖、沽清 网络请求
    //返回,重置选择数据,取消选择样式
    private void requestSalesOperateBusiness() {
        // Collects the selected product values from the map into the list sent to the server. If
        // no mode was chosen, sales_type matches neither branch and nothing is sent.
        List<String> list = new ArrayList<>();
        for (String s : selectProdIdMap.values()) {
            list.add(s);
        }
        if (sales_type == SALESON_OPRATE) {
            business.resell(list, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // After a successful resell, the buttons are reset and the selection is
                    // cleared. Every page then returns to NORMAL_OPRATE and reloads its first page
                    // with the in-sale flag.
                    initSaleOperateView();
                    selectProdIdMap.clear();
                    for (int i = 0; i < fragmentList.size(); i++) {
                        SetOrderFragment fragment = fragmentList.get(i);
                        fragment.setSelectGroupName(groupList.get(i).getGrpName());
                        fragment.showSalesLayoutStatue(false);
                        fragment.setSalesOpearteType(NORMAL_OPRATE);
                        if (fragment.getSetOrderAdapter() != null){
                            fragment.getSetOrderAdapter().setSalesOpearteType(NORMAL_OPRATE);
                        }
                        fragment.showFirstPageData(inSale); //这里在售的标识是0
                    }
                }
            });
        } else if (sales_type == SALESOFF_OPRATE) {
            business.suspend(list, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // The suspend path resets the view in the same way as the resell path above.
                    initSaleOperateView();
                    selectProdIdMap.clear();
                    for (int i = 0; i < fragmentList.size(); i++) {
                        SetOrderFragment fragment = fragmentList.get(i);
                        fragment.setSelectGroupName(groupList.get(i).getGrpName());
                        fragment.showSalesLayoutStatue(false);
                        if (fragment.getSetOrderAdapter() != null){
                            fragment.getSetOrderAdapter().setSalesOpearteType(NORMAL_OPRATE);
                        }
                        fragment.setSalesOpearteType(NORMAL_OPRATE);
                        fragment.showFirstPageData(inSale);//这里在售的标识是0
                    }
                }
            });
        }
    }

    //设置空地址
    private void setNullReceiptBean() {
        // The address fields are blanked but the object is kept, so getReceiptBean still returns
        // it afterwards.
        if (null != receiptBean){
            receiptBean.setAddress("");
            receiptBean.setContactNumber("");
            receiptBean.setFretKeyId("");
            receiptBean.setReceiverName("");
        }
    }


    //重置售卖/沽清钮样式
    private void initSaleOperateView() {
        // Restores the default colors: btn_stop on the sales-on button and back_red on the
        // sales-off button.
        tvSalesOn.setBackgroundColor(getResources().getColor(R.color.btn_stop));
        tvSalesOff.setBackgroundColor(getResources().getColor(R.color.back_red));
    }

    @OnClick({R.id.her_refresh})
    protected void refreshCacheData() {
        Loading.show();
        // The reload runs only while ProduceCache.dialog is false. The preloaded product data is
        // emptied and ordering is disabled. Each page then reloads its first page in sale, and
        // reLoadData schedules the preload.
        if (ProduceCache.dialog == false) {
            ProductBusiness.shareInstance().emptyPreLoadData();
            GroupCache.setIsAllowOrder(false);
            for (SetOrderFragment fragment : fragmentList) {
                fragment.showFirstPageData(inSale);//这里在售的标识是0
            }

            reLoadData();

        }
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // INVISIBLE rather than GONE keeps the clear button's space in the layout when the
            // text is empty.
            if (s.length() > 0) {
                llClearInput.setVisibility(View.VISIBLE);
            }else{
                llClearInput.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit runs a search on the first page with the untrimmed text, including the
            // empty text left after clearing. getSearchData ignores edits made before the pages
            // exist.
            getSearchData(s.toString());
        }
    };
}

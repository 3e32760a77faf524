/*
 * Runs an order-taking screen. Product groups are fetched and turned into one pager fragment per
 * group. Products the user picks go into produceSpecVoList, the in-memory cart that is shared by
 * reference with ProduceSpecVoCache, the cart adapter and the spec dialogs. The cart panel prices
 * that list with tax, service, packing and delivery fees. On submit the cart is either appended to
 * an existing order, when a GetPoResult arrived in the launch intent, or sent as a new order, and
 * then a receipt is printed. The same screen also switches products between on-sale and stopped,
 * searches the first group, and reloads cached product data.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.YoShopPoHeaderInfo;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderPagerAdapter;
import com.zalvonor.management.adapter.orderAdapter.SetOrderCartNewAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OldOrderShoppingBusiness;
import com.zalvonor.management.business.OperateSpecProduceBusiness;
import com.zalvonor.management.business.OtherFeeBusiness;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.constants.AdapterConstants;
import com.zalvonor.management.constants.dim.CartStateEnum;
import com.zalvonor.management.localcache.GroupCache;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.management.localcache.ProduceSpecVoCache;
import com.zalvonor.management.localcache.TableCache;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.management.ui.orderFragment.SetOrderNewFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.view.CustomSwitchButton;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.management.view.SetOrderDialogView;
import com.zalvonor.management.view.ShowCallNoDialogView;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点单页面
 */
public class SetOrderNewActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;//菜品页面
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.rl_orderCart)
    RelativeLayout rl_orderCart;
    @BindView(R.id.set_order_layout_tableno)
    LinearLayout llSelectTableno;//用餐信息显示页面
    @BindView(R.id.set_order_tableno)
    TextView tvTableNo;//餐台号显示
    @BindView(R.id.set_order_layout_shopcart)
    LinearLayout layoutShopcart;//购物车布局页面
    /**
     * showCartFee writes the goods total plus every extra fee here, prefixed with currencyCode.
     */
    @BindView(R.id.set_order_tv_prod_total)
    TextView tvProdTotal;//购物车中商品合计金额（包含所有费用）
    /**
     * showCartFee writes the goods subtotal here, before any fee is added.
     */
    @BindView(R.id.set_order_custom_add)
    TextView tvOrginFee;//未包含任何费用的菜品总额
    @BindView(R.id.set_order_custom_fee)
    TextView tvServiceFee;//服务费
    /**
     * showCartFee writes the tax label and the stripped tax rate here, for example "Tax 8%".
     */
    @BindView(R.id.set_order_shopcart_layout_others_fee)
    TextView tvTaxfee;//税率
    /**
     * showCartFee writes the computed tax amount here, not a discount.
     */
    @BindView(R.id.settle_discount_products_fee)
    TextView tvDiscountFee;//税费
    /**
     * showCartFee writes the computed service fee here; it shows 0.00 while the free-service
     * switch is on.
     */
    @BindView(R.id.settle_discount_products_kickbacks)
    TextView tvAfterDisTotal;//服务费金额
    @BindView(R.id.rcy_product)
    RecyclerView rcyProduct;//购物车中具体的商品显示
    @BindView(R.id.set_order_shopcart_prod_total)
    TextView tvProdnum;//购物车中商品个数显示
    @BindView(R.id.set_order_shopcart_cartid)
    TextView tvCartProdNumb;//商品个数显示
    @BindView(R.id.iv_delivery)
    ImageView ivDelivery;//配送
    @BindView(R.id.tv_salesOff)
    TextView tvSalesOff;//停售
    @BindView(R.id.tv_salesOn)
    TextView tvSalesOn;//恢复销售
    @BindView(R.id.set_order_confirm)
    TextView confirm;//提交点单或者提交订单
    /**
     * Bound by a numeric resource id. showCartFee writes the sum of the extra fees here, even when
     * no fee settings are available.
     */
    @BindView(2131428688)
    TextView tvOtherTotalFee;//其他费用合计
    /**
     * Shown and hidden by showOtherFeeGroupClick together with the arrow in ivOtherFeeIndicate.
     */
    @BindView(2131427857)
    LinearLayout llDiscountDetail;//其他费用明细
    @BindView(R.id.btn_refresh)
    Button bntRefresh;//刷新
    @BindView(R.id.rl_other_fee_group)
    RelativeLayout rlOtherFeeGroup;//其他费用分组显示
    @BindView(R.id.iv_other_fee_indicate)
    ImageView ivOtherFeeIndicate;//其他费用指示箭头
    @BindView(R.id.settle_order_tv_place_order_layout)
    TextView tvPlaceOrder;//订餐及本单打印时间
    @BindView(R.id.sbnt_packing_switch)
    CustomSwitchButton sbntPacking;
    @BindView(R.id.set_order_toword)
    LinearLayout slideLabel;
    @BindView(R.id.edit_search)
    EditText etSearch;
    @BindView(R.id.ll_clear_input)
    LinearLayout llClearInput;
    @BindView(R.id.btn_search)
    Button btnSearch;
    private SetOrderPagerAdapter setOrderPagerAdapter;


    //获取数据工具类
    private YoShopBusiness business = YoShopBusiness.shareInstance();
    private TableManageBusiness tableManageBusiness = TableManageBusiness.shareInstance();

    //所有菜品分组
    private List<YoShopProdGroupInfo> groupList = new ArrayList<>();
    /**
     * Holds one fragment per entry of groupList, in the same order, so the pager position, tab
     * index and group index all match.
     */
    private List<SetOrderNewFragment> fragmentList = new ArrayList<>();


    //具体商品列表适配器
    private SetOrderCartNewAdapter cartNewAdapter;


    /**
     * Comes from the launch intent or from a table-selection result. When it is non-empty,
     * commitOrder sends it as the table of a dine-in order.
     */
    private String tableKeyId;//添加订单的餐台的Id
    private String tableName;//添加订单的餐台的名称
    private String peopleNum;//添加订单的用餐人数


    /**
     * Non-null puts the screen in add-to-existing-order mode. initViewValue hides the table,
     * delivery, sale and refresh controls, and confirm() routes to addOrder instead of setOrder.
     */
    private GetPoResult getPo;//代表已有的订单，跳转到该页面加菜操作

    //点单或者调整订单原始标志
    private final int SALESON_OPRATE = 1;//恢复销售
    private final int SALESOFF_OPRATE = 2;//停售
    private final int NORMAL_OPRATE = 3;//常规操作
    private int sales_type;//1代表销售。2代表停售
    /**
     * The same map instance is handed to every fragment and its adapter in doSalesOperate. Its
     * values are the product key ids sent to resell or suspend, and it is cleared before each new
     * selection and after each successful call.
     */
    private Map<String, String> selectProdIdMap = new HashMap<>();

    private final String inSale = "0";//在售状态
    private final String stopSale = "1";//停售状态
    /**
     * Set to "1" by the resume button and to "0" by the stop button, matching stopSale and inSale,
     * then passed to showFirstPageData for each fragment.
     */
    private String sellFlag;//在售或者停售标记

    /**
     * Becomes true only when a returned address has a non-empty receiver name, or when the launch
     * intent says so. commitOrder reads receiptBean's fields when this flag is true.
     */
    private boolean isSelectTakeaway = false;//是否选择了外卖
    private boolean isFreeService;//是否免服务费
    private boolean freeStatus;//本地存储的选中的免服务费状态

    /**
     * When present, showCartFee adds feeValue as a flat amount and applies taxValue as a
     * percentage of the goods total. Both are counted only outside dine-in.
     */
    private MertFreightInfo mertFreightInfo;//选中的配送收费标准

    /**
     * When true, initViewValue hides the delivery button and makes the table row unclickable.
     */
    private boolean takeawayOrder = false;//判断是不是外卖点单。TRUE代表是外卖点单
    /**
     * Set only by placeOrderClick. commitOrder sends it when it is non-empty.
     */
    private String printTime;//点单时间
    private ReceiptAddressBean receiptBean;//选中的外卖收货地址
    /**
     * Starts empty and is changed only when the remark dialog is confirmed. Both new orders and
     * added dishes send it.
     */
    private String remark = "";

    private boolean isChangeOrderPage;

    /**
     * Kept ordered by sortLevel: lower levels come first, and items with level 100 always sit at
     * the tail. Other views read the same instance, so clear it in place and never replace it.
     */
    private ArrayList<ProduceSpecVo> produceSpecVoList = new ArrayList<>();//购物车中的菜品

    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();

    private String currencyCode = "$";//货币代码
    /**
     * Holds the first item created by the latest loadCartsToPackOrderVos or splittingProducts
     * call. showOrderDialogView hands it to the dialog.
     */
    private ProduceSpecVo currentSpecVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before initProperty attaches the search watcher.
        // getIntentParamers must set getPo before initViewValue picks the mode. initViewValue
        // creates cartNewAdapter, which every add method relies on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder);
        ButterKnife.bind(this);
        initProperty();//初始化数据
        getIntentParamers();//获取传递过来的参数
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered, for example if onCreate
        // failed before getIntentParamers ran, so the exception is swallowed.
        try {
            this.unregisterReceiver(getSelectItemGroupReceiver);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 17 both carry table data; code 2 is the result of TakeAwayActivity
        // started by doDeliveryClick. Results that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://设置餐台号
                case 17:
                    setTableInformation(data);
                    break;
                case 2://获取设置外卖地址
                    getreceiptBeanByIntent(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initProperty() {
        // Registers the same list instance rather than a copy, so any change to the cart is
        // visible through ProduceSpecVoCache as well.
        ProduceSpecVoCache.getInstance().setProduceSpecVos(produceSpecVoList);
        // freeStatus starts from the saved switch state and is what the order sends.
        freeStatus = LocalParamers.shareInstance().isFreeService();//是否免服务费
        // The watcher runs a search on every edit, including the clearing done by onClearClick.
        etSearch.addTextChangedListener(textWatcher);
    }

    @Override
    protected void getIntentParamers() {
        Intent data = getIntent();
        //获取订单信息。有值的话代表是已有订单要进行加菜的操作
        getPo = (GetPoResult) data.getSerializableExtra("getPoResult");
        takeawayOrder = data.getBooleanExtra("takeawayOrder", false);
        tableName = data.getStringExtra("tableName");//接受餐台号
        peopleNum = data.getStringExtra("peopleNum");//人数
        mertFreightInfo = (MertFreightInfo) data.getSerializableExtra("mertFreightInfo");
        //外卖是否选择了地址
        isSelectTakeaway = data.getBooleanExtra("isSelectTakeaway", false);
        receiptBean = (ReceiptAddressBean) data.getSerializableExtra("receiptBean");
        isChangeOrderPage = data.getBooleanExtra("isChangeOrderPage", false);



        // Reads tableKeyId, tableName and peopleNum from the launch intent again. tableName and
        // peopleNum get the same extras read just above, and tvTableNo is filled.
        setTableInformation(data);//获取餐台，人数等数据
        // The dining-info row is visible only when a table id was passed in. initViewValue hides
        // it again in add-dish mode.
        if (!ValidateUtil.validateEmpty(tableKeyId)) {
            llSelectTableno.setVisibility(View.VISIBLE);//用餐信息
        } else {
            llSelectTableno.setVisibility(View.GONE);//用餐信息
        }
        // Stays registered until onDestroy. Other screens select a group by sending this action
        // with the group code, the group name and the tab position.
        registerReceiver(getSelectItemGroupReceiver, new IntentFilter("action.selectedGroup.produce"));
    }


    BroadcastReceiver getSelectItemGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing tabItemPosition extra defaults to 0, the first group. The products are
            // requested first, then the tab strip and the pager move to that index.
            String selectGrpCode = intent.getStringExtra("selectedGrpCode");
            String groupName = intent.getStringExtra("selectedGroupName");
            int index = intent.getIntExtra("tabItemPosition", 0);
            updateSelectGroupFragment(groupName, selectGrpCode);
            tabs.setSelectedPosition(index);
            tabs.updateTabStyles();
            pager.setCurrentItem(index);
        }
    };


    /**
     * 更新显示对应的商品分组
     */
    private void updateSelectGroupFragment(final String groupName, final String selectGrpCode) {
        //获取商品列表
        Loading.show();
        // Limits the product query to the current merchant and the selected group code.
        CasherProdSearchInfo searchInfo = new CasherProdSearchInfo();
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        searchInfo.setGrpCode(selectGrpCode);
        ProductBusiness.shareInstance().getProducts(searchInfo, new SuccessListener<List<YoShopProduceInfo>>() {
            @Override
            public void onSuccess(List<YoShopProduceInfo> result) {
                // Picks the fragment from the pager's current item at the moment the callback
                // runs, not from the broadcast index.
                SetOrderNewFragment setOrderFragment = fragmentList.get(pager.getCurrentItem());
                setOrderFragment.setSelectGroupName(groupName);
                // Clears and refills, in place, the list that getDatas returns, then notifies the
                // fragment's adapter if it exists.
                List<YoShopProduceInfo> prodList = setOrderFragment.getDatas();
                prodList.clear();
                prodList.addAll(result);
                if (setOrderFragment.getSetOrderAdapter() != null) {
                    setOrderFragment.getSetOrderAdapter().notifyDataSetChanged();
                }
                // Resets the fragment's "all data shown" flag so paging can continue, and lets
                // noDataTip react to an empty result.
                setOrderFragment.setHadShowAllData(false);
                setOrderFragment.noDataTip();
                Loading.cancel();
            }
        });
    }

    @Override
    protected void getDatas() {
        // The result is discarded here. showCartFee calls the same method again whenever it needs
        // the tax, service and packing rates.
        OtherFeeBusiness.shareInstance().getOtherFeeInfoByMerchantCode();//获取其他费用信息
        getProGroups();//获取商品分组
    }

    @Override
    protected void initViewValue() {
        // In add-dish mode the table name comes from the existing order and overrides any
        // tableName extra.
        if (getPo != null) {
            tvTableNo.setText(getPo.getTableName());
            tableName = getPo.getTableName();
            ivDelivery.setVisibility(View.GONE);
            llSelectTableno.setVisibility(View.GONE);
            tvSalesOn.setVisibility(View.GONE);
            tvSalesOff.setVisibility(View.GONE);
            bntRefresh.setVisibility(View.GONE);
            confirm.setText(getString(R.string.settle_add_dish));//提交加菜
        } else {
            tvPlaceOrder.setVisibility(View.VISIBLE);//订餐及本单打印时间
            confirm.setText(getString(R.string.setorder_confirm));
        }
        if(takeawayOrder){
            ivDelivery.setVisibility(View.GONE);
            llSelectTableno.setClickable(false);
        }

        // Sets the switch from the saved state before attaching the listener. A later toggle
        // stores the new state and reprices the cart immediately.
        sbntPacking.setChecked(freeStatus);
        sbntPacking.setOnCheckedChangeListener(new CustomSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomSwitchButton button, boolean checked) {
                isFreeService = checked;
                freeStatus = checked;
                LocalParamers.shareInstance().saveFreeServiceStatus(checked);
                showCartFee();
            }
        });

        // Creates cartNewAdapter and the swipe and drag handling. Products must not be added
        // before this point, because addProduceSpecVo calls the adapter.
        setOrderCartData();

    }

    /**
     * 展示商品费用信息
     */
    private void showCartFee() {
        // Worked example: goods 50.00, tax rate "8", service rate "10", switch off, dine-in. Tax
        // is 4.00 and service is 5.00, so the extra fees are 9.00 and the total is 59.00.
        double totalFee = getOrderTotalAmount();
        double currentTotal = 0;
        // When no fee settings are returned, the fee rows keep their old text and currentTotal
        // stays 0, so the total equals the goods amount.
        OtherFeeInfo otherFeeInfo = OtherFeeBusiness.shareInstance().getOtherFeeInfoByMerchantCode();
        if (otherFeeInfo != null) {
            //税率费
            double tax = Double.valueOf(otherFeeInfo.getTaxRate()) * totalFee * 0.01;//税率费用
            tvTaxfee.setText(getString(R.string.new_order_tax_Fee));
            tvTaxfee.append(" ");
            tvTaxfee.append(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getTaxRate()) + "%");

            //服务费
            tvServiceFee.setText(getString(R.string.order_prod_serviceFee));
            tvServiceFee.append(" ");
            tvServiceFee.append(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getServiceRate()) + "%");
            tvOrginFee.setText(currencyCode);
            tvOrginFee.append(AdapterConstants.ONESPACE);
            tvOrginFee.append(YpNumberUtil.doubleFormatStr_2(totalFee) + "");

            //显示税费
            tvDiscountFee.setText(currencyCode);
            tvDiscountFee.append(AdapterConstants.ONESPACE);
            tvDiscountFee.append(YpNumberUtil.doubleFormatStr_2(tax) + "");
            double service = 0;//服务费
            // Service is charged only when freeStatus is false, the same flag that commitOrder
            // sends with the order.
            if (!freeStatus) {
                service = Double.valueOf(otherFeeInfo.getServiceRate()) * totalFee * 0.01;
            }
            //服务费金额
            tvAfterDisTotal.setText(YpNumberUtil.doubleFormatStr_2(service) + "");
            double packageFee = 0;//打包费


            //物流费信息
            String mertFreightFlag = "0";//物流标志为0代表是堂食
            // A new order counts as dine-in ("0"). An existing order uses its own use-way value,
            // and a null value does not equal "0", so it is priced as non-dine-in.
            if (getPo != null) {
                mertFreightFlag = getPo.getUseWay();
            }

            double deliveryFee = 0;//物流费用
            double deliveryTaxFee = 0;//物流税费
            // The delivery tax is a percentage of the goods total, not of the delivery fee. With
            // goods 50, feeValue "5" and taxValue "10", both amounts are 5.00.
            if (mertFreightInfo != null) {
                deliveryFee = Double.valueOf(mertFreightInfo.getFeeValue());
                if (!ValidateUtil.validateEmpty(mertFreightInfo.getTaxValue())) {
                    deliveryTaxFee = Double.valueOf(mertFreightInfo.getTaxValue()) * totalFee * 0.01;
                }
            }


            //打包费（外卖获取配置价格的自取打包费或者堂食多选的打包费）
            if (receiptBean != null || !"0".equals(mertFreightFlag)) {
                packageFee = produceSpecVoList.size() * Double.valueOf(otherFeeInfo.getPackingFee());
            }

            // Dine-in only adds tax and service. Otherwise the example above becomes 4 + 5 + 3 + 5
            // + 5 = 22.00 in fees and 72.00 in total.
            if (receiptBean == null && "0".equals(mertFreightFlag)) {//堂食
                currentTotal = tax + service;
            } else {
                currentTotal = tax + service + packageFee + deliveryTaxFee+deliveryFee;
            }


        }
        //显示总费用
        tvOtherTotalFee.setText(currencyCode + YpNumberUtil. doubleFormatStr_2(currentTotal));
        tvProdTotal.setText(currencyCode + YpNumberUtil.doubleFormatStr_2((totalFee + currentTotal)));
    }


    /**
     * 商品规格数量选择框
     *
     * @param info
     */
    public void showOrderDialogView(YoShopProduceInfo info) {
        showOrderDialogView(info, null);
    }

    public void showOrderDialogView(YoShopProduceInfo info, String qty) {
        // The dialog gets the live cart list in order mode, so additions it makes land directly in
        // produceSpecVoList.
        final SetOrderDialogView orderDialogView = new SetOrderDialogView(context, R.style.MyAlertDialog, CartStateEnum.order);
        orderDialogView.setProduceSpecVos(produceSpecVoList);
        // With a quantity, the product is put into the cart right away and the dialog edits
        // currentSpecVo. Without one, the dialog only knows the product.
        if (qty != null) {
            loadCartsToPackOrderVos(info, qty);
            orderDialogView.setOrderVo(currentSpecVo);
        } else {
            orderDialogView.setYoShopProduceInfo(info);

        }
        // Called in both branches, after any setOrderVo call.
        orderDialogView.setYoShopProduceInfo(info);
        orderDialogView.show();
        orderDialogView.setOnAddListener(new SetOrderDialogView.OnAddListener() {
            @Override
            public void getAddProduceSpecVo(ProduceSpecVo vo) {
                // A returned item whose prodCount is above 0 is expanded into that many single
                // copies, inserted at its sort position, and then the original is removed.
                // Otherwise it is inserted as a single sorted item. For example, a count of 3
                // becomes three lines with quantity 1 and count 0.
                if (haveQuantityOfProducts(vo)) {
                    splittingProducts(vo);
                    produceSpecVoList.remove(vo);
                } else {
                    addProduceSpecVo(vo);
                }
            }
        });
        // After the dialog changes quantities, the badge and every product list are refreshed.
        orderDialogView.setOnUpDataListener(new SetOrderDialogView.OnUpDataListener() {
            @Override
            public void upDataListener() {
                upProdNum();
            }
        });

    }

    private void reLoadData() {
        // Clamps a negative job counter back to 0, blocks ordering through GroupCache, and
        // schedules the product preload one second later on the application handler.
        if (ProduceCache.GetProdDataJobRunerRunning < 0) {
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }
        GroupCache.setIsAllowOrder(false);
        CommonApplication.golbleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductBusiness.shareInstance().preLoadDataToMemory();
            }
        }, 1000L);
    }


    /**
     * 获取商品分组信息
     */
    private void getProGroups() {
        Loading.show();
        business.getYoShopProdGroups(new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> result) {
                Loading.cancel();
                // A null or empty group list leaves groupList and the pager empty. The loading
                // indicator is cancelled first either way.
                if (result != null && result.size() > 0) {
                    groupList.addAll(result);
                    showPage();
                }
            }
        });

    }

    /**
     * Fragments must exist before the pager adapter is built over fragmentList.
     */
    private void showPage() {
        initMerchantFragment();
        setPageAndTabs();
    }

    //获取商品购物车的位置信息
    public void setLocationVal(int[] locationVal) {
        // Fills the caller's array, which must hold at least two ints, with the cart layout's x
        // and y coordinates in the window.
        layoutShopcart.getLocationInWindow(locationVal);
    }

    private void initMerchantFragment() {
        for (int i = 0; i < groupList.size(); i++) {
            // Each fragment receives its index, the whole group list and the existing order, if
            // any.
            SetOrderNewFragment setorderFragment = new SetOrderNewFragment(this, i, groupList, getPo);
            fragmentList.add(setorderFragment);
        }
    }


    //添加购物车
    public void addProduceSpecVo(ProduceSpecVo produceSpecVo) {
        // Sorted insert: the item goes in front of the first line whose level is not lower than
        // its own, or in front of the first level-100 line. With levels [1, 3, 100], level 2 goes
        // to index 1 and level 5 goes to index 2. Level 100 is appended.
        int sortLevel = produceSpecVo.getSortLevel();
        if (sortLevel != 100) {
            int index = 0;
            for (ProduceSpecVo item : produceSpecVoList) {
                if (sortLevel <= item.getSortLevel() || item.getSortLevel() == 100) {
                    break;
                }
                index++;
            }
            // Only the new item's index is recorded; the other items' stored indexes are not
            // changed.
            produceSpecVo.setIndex(index);
            produceSpecVoList.add(index, produceSpecVo);
            // The new line is highlighted and scrolled into view, so cartNewAdapter must already
            // exist.
            cartNewAdapter.setSelectPosition(index);
            rcyProduct.smoothScrollToPosition(index);
        } else {
            produceSpecVo.setIndex(produceSpecVoList.size());
            produceSpecVoList.add(produceSpecVo);
            cartNewAdapter.setSelectPosition(produceSpecVoList.size() - 1);
            if (produceSpecVoList.size() > 0) {
                rcyProduct.smoothScrollToPosition(produceSpecVoList.size() - 1);
            }
        }
        upProdNum();
    }

    public void loadCartsToPackOrderVos(YoShopProduceInfo info, String qty) {
        // A null or empty qty adds nothing, but the badge and lists are still refreshed at the
        // end.
        double weigh = 1;
        int count = 0;
        int index = 0;
        if (!ValidateUtil.validateEmpty(qty)) {
            weigh = Double.valueOf(qty);

            //整数数量且不合并打印时，逐个添加
            if (qty.indexOf(".") == -1 && !info.isPrintMergeStatus()) {
                // Package or option products become a single line carrying the count, for example
                // qty "4" gives one line with prodCount 4.
                if ("1".equals(info.getPackFlag()) || "1".equals(info.getOptFlag())) {
                    ProduceSpecVo newSpecVo = operateSpecProduceBusiness.createNewOrderVo(
                            info, 1);
                    newSpecVo.setProdCount(Integer.parseInt(qty));
                    currentSpecVo = newSpecVo;
                    addProduceSpecVo(newSpecVo);
                } else {
                    // Plain products become qty separate lines of 1.00 each. Only the first line
                    // computes the sort position, and the others follow it contiguously.
                    count = Integer.valueOf(qty);
                    for (int i = 0; i < count; i++) {
                        ProduceSpecVo newSpecVo = operateSpecProduceBusiness.createNewOrderVo(
                                info, 1.00);
                        if (i == 0) {
                            currentSpecVo = newSpecVo;
                            int sortLevel = newSpecVo.getSortLevel();
                            if (sortLevel != 100) {
                                for (ProduceSpecVo item : produceSpecVoList) {
                                    if (sortLevel <= item.getSortLevel() || item.getSortLevel() == 100) {
                                        break;
                                    }
                                    index++;
                                }
                            } else {
                                index = produceSpecVoList.size();
                            }
                        }
                        // With levels [1, 3], level 2 and qty "3", index is 1 and the lines land
                        // at 1, 2 and 3, giving [1, 2, 2, 2, 3].
                        int position = index + i;
                        newSpecVo.setIndex(position);
                        produceSpecVoList.add(position, newSpecVo);
                    }
                    // Highlights and scrolls to the last inserted copy, index + count - 1, which
                    // is 3 in the example above.
                    cartNewAdapter.setSelectPosition(index + count - 1);
                    rcyProduct.smoothScrollToPosition(index + count - 1);
                }
            } else {

                ProduceSpecVo newSpecVo = operateSpecProduceBusiness.createNewOrderVo(
                        info, weigh);
                currentSpecVo = newSpecVo;
                addProduceSpecVo(newSpecVo);
            }
        }


        upProdNum();
    }

    public void splittingProducts(ProduceSpecVo vo) {
        // Each copy gets quantity 1 and count 0, so it is no longer treated as a counted package
        // line. This method does not refresh the badge itself.
        int count = vo.getProdCount();
        int index = 0;
        for (int i = 0; i < count; i++) {
            ProduceSpecVo newSpecVo;
            newSpecVo = operateSpecProduceBusiness.copyOrderVo(vo);
            newSpecVo.setProdQty(1);
            newSpecVo.setProdCount(0);
            if (i == 0) {
                currentSpecVo = newSpecVo;
                int sortLevel = newSpecVo.getSortLevel();
                // Same sort-position search as addProduceSpecVo. Level 100 starts the copies at
                // the tail.
                if (sortLevel != 100) {
                    for (ProduceSpecVo item : produceSpecVoList) {
                        if (sortLevel <= item.getSortLevel() || item.getSortLevel() == 100) {
                            break;
                        }
                        index++;
                    }
                } else {
                    index = produceSpecVoList.size();
                }
            }
            int position = index + i;
            newSpecVo.setIndex(position);
            produceSpecVoList.add(position, newSpecVo);
        }
        cartNewAdapter.setSelectPosition(index + count - 1);
        rcyProduct.smoothScrollToPosition(index + count - 1);
    }

    public void addProduceSpecVo(YoShopProduceInfo info, String qty) {
        //单品无规格默认传值
        loadCartsToPackOrderVos(info, qty);
    }

    //购物车无规则加菜
    public void addProduceSpecVoByProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        //单品无规格默认传值
        double prodQty = 1;
        // Adds exactly one unit through the sorted insert, with no spec dialog.
        ProduceSpecVo newSpecVo = operateSpecProduceBusiness.createNewOrderVo(
                yoShopProduceInfo, prodQty);
        addProduceSpecVo(newSpecVo);
    }

    //更新底部购物车数量
    public void upProdNum() {
        // Shows the unit count from getCartProdsNum and redraws every fragment's product list, so
        // per-product counts shown there match the cart.
        tvCartProdNumb.setText(getCartProdsNum() + "");
        //更新所有fragment商品列表的界面
        for (SetOrderNewFragment fragment : fragmentList) {
            if (fragment.getSetOrderAdapter() != null) {
                fragment.getSetOrderAdapter().notifyDataSetChanged();
            }
        }
    }

    private int getCartProdsNum() {
        int prodNum = 0;
        for (ProduceSpecVo specVo : produceSpecVoList) {
            // Plain products count as 1 per line. Package or option lines count their prodCount
            // when it is above 0, and 1 otherwise. For example, [plain, package with count 4,
            // package with count 0] gives 6.
            if (!"1".equals(specVo.getYoShopProduceInfo().getPackFlag()) && !"1".equals(specVo.getYoShopProduceInfo().getOptFlag())) {
                prodNum++;
            } else if (haveQuantityOfProducts(specVo)) {
                prodNum += specVo.getProdCount();
            } else {
                prodNum++;
            }
        }
        return prodNum;
    }

    /**
     * 销售操作
     */
    private void doSalesOperate() {
        // The colours show which of the resume and stop modes is active. Values other than the two
        // sale modes leave the colours unchanged.
        switch (sales_type) {
            case SALESON_OPRATE://如果选择销售操作，把显示停售的背景色变成红色
                tvSalesOff.setBackgroundColor(getResources().getColor(R.color.back_red));
                tvSalesOn.setBackgroundColor(getResources().getColor(R.color.dark_gray));
                break;
            case SALESOFF_OPRATE://如果选择停售操作，把恢复销售的背景变成红色
                tvSalesOn.setBackgroundColor(getResources().getColor(R.color.btn_stop));
                tvSalesOff.setBackgroundColor(getResources().getColor(R.color.dark_gray));
                break;
        }
        //清空之前选中的商品映射
        selectProdIdMap.clear();
        //显示所有商品的点击框
        for (int i = 0; i < fragmentList.size(); i++) {
            SetOrderNewFragment fragment = fragmentList.get(i);
            // groupList and fragmentList share indexes, so fragment i gets the name of group i.
            fragment.setSelectGroupName(groupList.get(i).getGrpName());
            fragment.showSalesLayoutStatue(true);
            fragment.setSelectProdKeyIdMapToAdapter(selectProdIdMap);
            if (fragment.getSetOrderAdapter() != null) {//设置是否显示选择框
                fragment.getSetOrderAdapter().setSelectProdKeyIdMapToAdapter(selectProdIdMap);
                fragment.getSetOrderAdapter().setSalesOpearteType(sales_type);
            }
            // Reloads page one with the sale filter. Fragments built before the adapter existed
            // get the map and type only through the fragment setters above.
            fragment.showFirstPageData(sellFlag);
        }
    }

    /**
     * 请求停售或者恢复销售之后的接口
     */
    public void requestSalesOperate() {
        // Copies the selected key ids into a list. An empty selection is still sent.
        List<String> prodKeyIds = new ArrayList<>();
        for (String prodId : selectProdIdMap.values()) {
            prodKeyIds.add(prodId);
        }
        if (sales_type == SALESON_OPRATE) {//恢复销售
            business.resell(prodKeyIds, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {


                    // After a successful resell, the button colours, the selection and the
                    // checkbox mode are reset, and each fragment reloads page one with filter "0".
                    initSaleOperateView();
                    selectProdIdMap.clear();
                    //回复销售后不显示商品选择框，重新查询数据
                    for (int i = 0; i < fragmentList.size(); i++) {
                        SetOrderNewFragment fragment = fragmentList.get(i);
                        fragment.setSelectGroupName(groupList.get(i).getGrpName());
                        fragment.showSalesLayoutStatue(false);
                        fragment.setSalesOpearteType(NORMAL_OPRATE);
                        if (fragment.getSetOrderAdapter() != null) {//设置是否显示选择框
                            fragment.getSetOrderAdapter().setSalesOpearteType(NORMAL_OPRATE);
                        }
                        fragment.showFirstPageData("0");//默认从第一页开始加载数据
                    }
                }
            });
        } else if (sales_type == SALESOFF_OPRATE) {//停售
            business.suspend(prodKeyIds, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // A successful suspend runs the same reset as resell. Failures have no handler
                    // here, so the selection mode stays on.
                    initSaleOperateView();
                    //停售后不显示商品选择框，重新查询数据
                    selectProdIdMap.clear();
                    for (int i = 0; i < fragmentList.size(); i++) {
                        SetOrderNewFragment fragment = fragmentList.get(i);
                        fragment.setSelectGroupName(groupList.get(i).getGrpName());
                        fragment.showSalesLayoutStatue(false);
                        if (fragment.getSetOrderAdapter() != null) {//设置是否显示选择框
                            fragment.getSetOrderAdapter().setSalesOpearteType(NORMAL_OPRATE);
                        }
                        fragment.setSalesOpearteType(NORMAL_OPRATE);
                        fragment.showFirstPageData("0");
                    }
                }
            });
        }
    }

    /**
     * 销售操作后，恢复销售栏的背景
     */
    private void initSaleOperateView() {
        // Restores the default colours of both sale buttons.
        tvSalesOn.setBackgroundColor(getResources().getColor(R.color.btn_stop));
        tvSalesOff.setBackgroundColor(getResources().getColor(R.color.back_red));
    }


    /**
     * 获取商品的总价格
     *
     * @return
     */
    private double getOrderTotalAmount() {
        // Sums each line's amount; an empty cart gives 0. Fees are added on top by showCartFee.
        double totalCost = 0;
        for (ProduceSpecVo vo : produceSpecVoList) {
            totalCost += vo.getOrderTotalAmountD();
        }

        return totalCost;
    }

    public void setOrderCartData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The cart panel measures itself from its items, and setHasFixedSize tells RecyclerView
        // that item changes do not resize the view.
        layoutManager.setAutoMeasureEnabled(true);
        rcyProduct.setLayoutManager(layoutManager);
        rcyProduct.setHasFixedSize(true);

        cartNewAdapter = new SetOrderCartNewAdapter(this, produceSpecVoList);
        rcyProduct.setAdapter(cartNewAdapter);

        cartNewAdapter.setmItemClickListener(new SetOrderCartNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProduceSpecVo specVo) {
                // Tapping a cart line opens a cart-mode dialog that edits that same item in place.
                // The highlight is cleared, and the panel is repriced when the dialog reports a
                // change.
                final SetOrderDialogView orderDialogView = new SetOrderDialogView(context, R.style.MyAlertDialog, CartStateEnum.cart);
                orderDialogView.setOrderVo(specVo);
                orderDialogView.setYoShopProduceInfo(specVo.getYoShopProduceInfo());
                orderDialogView.setProduceSpecVos(produceSpecVoList);
                orderDialogView.show();
                cartNewAdapter.setSelectPosition(-1);
                orderDialogView.setOnUpDataListener(new SetOrderDialogView.OnUpDataListener() {
                    @Override
                    public void upDataListener() {
                        updateCart();
                    }
                });

            }
        });
        ItemTouchHelper orderCartTouch = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            // Tracks the last gesture: 0 none, 1 drag, 2 swipe. clearView reads it, and it is not
            // reset after use.
            int swiped = 0;

            //滑动方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Lines can be dragged up or down to reorder and swiped left or right to delete.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            //拖动响应
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Swaps the two list entries, then gives the dragged item the level of its upper
                // neighbour, or of its lower one when it is at the top. For example, an item with
                // level 9 that lands below one with level 1 becomes level 1, so later sorted
                // inserts respect the manual order.
                Collections.swap(produceSpecVoList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                cartNewAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                int targetAdapterPosition = viewHolder.getAdapterPosition();
                int addNum = 0;
                if (targetAdapterPosition > 0) {
                    addNum = produceSpecVoList.get(targetAdapterPosition - 1).getSortLevel();
                } else if (targetAdapterPosition < produceSpecVoList.size() - 1) {
                    addNum = produceSpecVoList.get(targetAdapterPosition + 1).getSortLevel();
                }
                produceSpecVoList.get(targetAdapterPosition).setSortLevel(addNum);
                swiped = 1;
                return false;
            }

            //侧滑响应
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Removes the swiped line from the shared list and redraws. updateCart hides the
                // panel when this leaves the cart empty and reprices it otherwise.
                produceSpecVoList.remove(viewHolder.getAdapterPosition());
                cartNewAdapter.setSelectPosition(-1);
                cartNewAdapter.notifyDataSetChanged();
                swiped = 2;
                upProdNum();
                updateCart();
            }


            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //选中时
                super.onSelectedChanged(viewHolder, actionState);
                // ItemTouchHelper calls this with a null holder when a gesture ends, hence the
                // null check before greying the row.
                if (viewHolder!=null&&viewHolder.itemView!=null)
                viewHolder.itemView.setBackgroundResource(R.color.bg_grey);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //未选中时

                if (viewHolder!=null&&viewHolder.itemView!=null)
                viewHolder.itemView.setBackgroundResource(R.color.white);
                // After a drag or a plain release the highlight is cleared. After a swipe it is
                // skipped, because onSwiped already cleared and redrew.
                if (swiped != 2) {
                    cartNewAdapter.setSelectPosition(-1);
                    cartNewAdapter.notifyDataSetChanged();
                }
            }

        });
        orderCartTouch.attachToRecyclerView(rcyProduct);
    }

    private void updateCart() {
        // An empty cart shows a badge of 0 and hides the panel, and fees are not recomputed.
        if (produceSpecVoList.size() == 0) {
            tvCartProdNumb.setText("0");
            tvCartProdNumb.setText(produceSpecVoList.size() + "");
            rl_orderCart.setVisibility(View.GONE);
            return;
        }
        upDataCart();
        String productNum = getString(R.string.products_amt);
        // Replaces the "N" placeholder in the string resource with the number of cart lines, not
        // units. For example, three lines give "3".
        productNum = productNum.replace("N", produceSpecVoList.size() + "");
        tvProdnum.setText(productNum);
        showCartFee();
    }

    private void setTableInformation(Intent data) {
        // A null intent changes nothing. In add-dish mode the new table name is also written into
        // the existing order.
        if (data != null) {
            tableKeyId = data.getStringExtra("tableKeyId");
            tableName = data.getStringExtra("tableName");
            peopleNum = data.getStringExtra("peopleNum");
            tvTableNo.setText(tableName);//餐台号信息
            if (getPo != null) {
                getPo.setTableName(tableName);
            }
        }
    }

    private void getreceiptBeanByIntent(Intent data) {
        receiptBean = (ReceiptAddressBean) data.getSerializableExtra("receiptBean");
        mertFreightInfo = (MertFreightInfo) data.getSerializableExtra("mertFreightInfo");
        // Takeaway counts as chosen only when the receiver name is non-empty. Otherwise the screen
        // returns to dine-in and shows the table row, unless it is in add-dish mode. showCartFee
        // keys its takeaway fees on receiptBean being non-null, not on this flag.
        if (receiptBean != null && !ValidateUtil.validateEmpty(receiptBean.getReceiverName())) {
            isSelectTakeaway = true;
            llSelectTableno.setVisibility(View.GONE);
        } else {
            isSelectTakeaway = false;
            if (getPo == null) {
                llSelectTableno.setVisibility(View.VISIBLE);
            }
        }

    }


    //更新购物车中的商品信息
    public void upDataCart() {
        // Called before setOrderCartData has built the adapter, it does nothing.
        if (cartNewAdapter != null) {
            cartNewAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Counts units of one product across all cart lines, matched by prodKeyId. For a package
     * product, lines with counts 2 and 0 give 3, while a plain product counts 1 per line.
     */
    public int calProdNum(YoShopProduceInfo yp) {
        int packNum = 0;
        if (produceSpecVoList != null && produceSpecVoList.size() > 0) {
            for (ProduceSpecVo vo : produceSpecVoList) {
                if (vo.getYoShopProduceInfo() != null
                        && yp.getProdKeyId().equals(vo.getYoShopProduceInfo().getProdKeyId())) {
                    if ("1".equals(yp.getPackFlag()) || "1".equals(yp.getOptFlag())) {
                        if (haveQuantityOfProducts(vo)) {
                            packNum += vo.getProdCount();
                        } else {
                            packNum += 1;
                        }
                    } else {
                        packNum += 1;
                    }
                }
            }
        }
        return packNum;
    }

    //判断是否有一个打包商品添加了数量。
    private boolean haveQuantityOfProducts(ProduceSpecVo vo) {

        // A positive prodCount marks a package line whose count was set, as opposed to a single
        // unit.
        if (vo.getProdCount() > 0) {
            //打包商品可以设置数量。
            return true;
        }
        return false;

    }


    /**
     * 加菜提交
     */
    private void addOrder() {
        // Records the operator and remark, and disables the confirm button until either callback
        // runs.
        CasherProdDetailInfo addOrderInfo = new CasherProdDetailInfo();
        addOrderInfo.setOpt(LocalParamers.shareInstance().getAuthName());
        addOrderInfo.setRemark(remark);
        Loading.show();
        confirm.setClickable(false);
        OldOrderShoppingBusiness.shareInstance().oldOrderShopping(
                produceSpecVoList,
                getPo, addOrderInfo, new SuccessListener<GetPoResult>() {
                    @Override
                    public void onSuccess(GetPoResult result) {
                        Loading.cancel();

                        // Clears the carts held by business; produceSpecVoList itself is not
                        // cleared here.
                        business.clearCarts();
                        //打印加菜小票
                        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
                            printOrder(result);
                        } else {
                            ypPrintOrder(result);
                        }
                        confirm.setClickable(true);
                        if (isChangeOrderPage) {
                            // The same intent is first broadcast as an implicit copy, because its
                            // component is removed and its action matches listeners. It then
                            // restarts ChangeOrderActivity, clearing the screens above it.
                            Intent intent = new Intent(SetOrderNewActivity.this, ChangeOrderActivity.class);
                            intent.putExtra("getPoResult", result);
                            intent.setAction("action.switch.toOrderDetail");
                            sendBroadcast(new Intent(intent).setComponent(null));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            finish();
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        Loading.cancel();
                        ToastView.showNormalTips(error.getErrorMessage());
                        confirm.setClickable(true);
                    }
                });
    }

    /**
     * 提交订单
     */
    private void setOrder() {
        // New orders need a confirmation; placeOrderClick skips this and calls commitOrder
        // directly.
        AlertView.showConfirmDialog(getString(R.string.setorder_confirm_tip), new ComfirmListener() {
            @Override
            public void doComfirm() {
                commitOrder();
            }
        });
    }

    //提交订单
    public void commitOrder() {
        YoShopPoHeaderInfo poHeaderInfo = new YoShopPoHeaderInfo();
        // Dine-in sends the table and guest count only when they are non-empty. Takeaway sends the
        // address fields and uses type "1" for pickup and "2" for delivery.
        if (!isSelectTakeaway) {
            if (!ValidateUtil.validateEmpty(tableKeyId)) {
                poHeaderInfo.setTableKeyid(tableKeyId);
            }
            if (!ValidateUtil.validateEmpty(peopleNum)) {
                poHeaderInfo.setGstQty(peopleNum);
            }
            poHeaderInfo.setOrderPackType("0");//0代表堂食
        } else {
            // receiptBean must be non-null here; isSelectTakeaway only becomes true together with
            // a bean that has a receiver name.
            poHeaderInfo.setRevName(receiptBean.getReceiverName());
            poHeaderInfo.setContactTel(receiptBean.getContactNumber());
            poHeaderInfo.setRevAddress(receiptBean.getYsorderAddress());
            poHeaderInfo.setFretKeyId(receiptBean.getFretKeyId());

            if (receiptBean.isPickUp()) {
                poHeaderInfo.setOrderPackType("1");
            } else {//送餐
                poHeaderInfo.setOrderPackType("2");
            }
        }

        if (!ValidateUtil.validateEmpty(printTime)) {
            poHeaderInfo.setPrintTime(printTime);
        }

        confirm.setClickable(false);//禁止点击
        poHeaderInfo.setRemark(remark);
        poHeaderInfo.setMertCode(LocalParamers.shareInstance().getMertCode());
        // Sends freeStatus, the saved switch state that also drives the displayed fees.
        poHeaderInfo.setFreeServiceStatus(freeStatus);

        Loading.show();
        //提交订单信息
        business.setOrder(poHeaderInfo, produceSpecVoList, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult m) {
                Loading.cancel();
                if (m != null) {
                    // The call number dialog is shown and the receipt printed straight away.
                    // Navigation waits for the dialog's confirm: the screen finishes when there
                    // are no tables, and otherwise the table screen is brought to the front.
                    ShowCallNoDialogView.showInputNumbDialog(m.getCallNo(), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            TableStatusEnum tableStatus = TableCache.getInstance().getTableStatus();
                            if (TableStatusEnum.NoTable == tableStatus) {
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(SetOrderCartActivity.context, SetOrderTableNoActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        }
                    });
                    if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
                        printOrder(m);
                    } else {
                        ypPrintOrder(m);
                    }
                }
                // Runs even when the result is null, so the button is always re-enabled after a
                // response.
                confirm.setClickable(true);//允许点击
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.showNormalTips(error.getErrorMessage());
                confirm.setClickable(true);
            }
        });
    }

    /**
     * 下单时，打印小票的操作
     *
     * @param info
     */
    private void printOrder(GetPoResult info) {
        //直接打印
        List<String> printDatas = info.getPrintDatas();
        // The print list is read and then cleared on the result object; the print task keeps the
        // list it was given. Both outcome callbacks are empty.
        info.setPrintDatas(null);
        PrintUtil.getInstance().startAsynncTaskAddOrderPrint(printDatas, new UiExecute() {
            @Override
            public void onsucess() {
            }

            @Override
            public void onfailed() {


            }
        });
    }

    /**
     * Passes the whole order result to the voucher print task and ignores the outcome.
     */
    private void ypPrintOrder(GetPoResult info) {
        //直接打印
        PrintUtil.getInstance().startAsynncTaskOrderVoucherPrint(info, new UiExecute() {
            @Override
            public void onsucess() {
            }

            @Override
            public void onfailed() {
            }
        });
    }

    @OnClick(R.id.set_order_layout_shopcart)
    public void goShoppingCart() {
        // Toggles the panel. Opening it with an empty cart only shows a toast, and opening a
        // non-empty cart reprices it.
        if (rl_orderCart.getVisibility() == View.VISIBLE) {
            rl_orderCart.setVisibility(View.GONE);
        } else {
            if (produceSpecVoList.size() <= 0) {
                ToastView.show(getString(R.string.setorder_cart_null));
            } else {
                rl_orderCart.setVisibility(View.VISIBLE);//购物车布局
                updateCart();
            }
        }
    }




    @OnClick(R.id.cart_clear)
    public void tv_clearClick() {
        // Clears in place so the cache and the adapter see the empty list, then refreshes the
        // counts and hides the panel.
        produceSpecVoList.clear();
        upProdNum();
        upDataCart();
        rl_orderCart.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_MARK)
    public void remark() {
        // The dialog starts with the current remark, and a new value is kept only when confirmed.
        AlertView.showRewriteEditTextDialog(getString(R.string.setorder_remark), remark, new EditComfirmListener() {
            @Override
            public void doComfirm(String remark1) {
                remark = remark1;
                ToastView.showSuccess(getString(R.string.save_customAdd_tips));
            }
        });
    }




    /**
     * 新增外卖收货地址，点击配送按钮的时候回调
     */
    @OnClick(R.id.iv_delivery)
    public void doDeliveryClick() {
        // Proceeds only when ButtonUtil.isFastClick returns true. An empty bean is created so the
        // takeaway screen always receives one, along with the goods total and the table name; the
        // result returns under request code 2.
        if (ButtonUtil.isFastClick()) {

            if (receiptBean == null) {
                receiptBean = new ReceiptAddressBean();
            }
            Intent intentDelivery = new Intent(this, TakeAwayActivity.class);
            intentDelivery.putExtra("receiptBean", receiptBean);
            intentDelivery.putExtra("cartTotalCost", getOrderTotalAmount());
            intentDelivery.putExtra("tableName", tableName);
            startActivityForResult(intentDelivery, 2);
        }
    }

    @OnClick(R.id.tv_salesOn)
    public void doSalesOnClick() {
        if (ButtonUtil.isFastClick()) {
            // The sale type and filter flag are set before doSalesOperate reads them.
            sales_type = SALESON_OPRATE;
            sellFlag = "1";
            doSalesOperate();
        }

    }

    @OnClick(R.id.tv_salesOff)
    public void doSalesOffClick() {
        if (ButtonUtil.isFastClick()) {
            sales_type = SALESOFF_OPRATE;
            sellFlag = "0";
            doSalesOperate();
        }
    }

    /**
     * 获取餐台状态，有开台时跳转到选择餐台界面，否则提示
     */
    @OnClick(R.id.set_order_layout_tableno)
    public void selectTableNoClick() {
        if (ButtonUtil.isFastClick()) {
            // Only HasOpenTable opens the table picker. NoOpenTable shows a toast, and other
            // statuses do nothing.
            tableManageBusiness.getTableStatus(new SuccessListener<TableStatusEnum>() {
                @Override
                public void onSuccess(TableStatusEnum result) {
                    if (TableStatusEnum.HasOpenTable == result) {//忙桌
                        Intent tableIntent = new Intent(SetOrderNewActivity.this, SetOrderTableNoActivity.class);
                        tableIntent.putExtra("isOrderPage", true);
                        tableIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        tableIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(tableIntent);
                    } else if (TableStatusEnum.NoOpenTable == result) {   //不忙桌
                        ToastView.show(getString(R.string.setorder_no_tableno));
                    }
                }
            });
        }
    }

    /**
     * 隐藏购物车布局
     */
    @OnClick(2131428230)
    public void dismissCartView() {
        rl_orderCart.setVisibility(View.GONE);
    }

    //提交点单或者订单动作
    @OnClick(R.id.set_order_confirm)
    public void confirm() {
        if (ButtonUtil.isFastClick()) {
            // An empty cart is rejected with a toast. Otherwise getPo decides between appending to
            // the existing order and creating a new one.
            if (produceSpecVoList.size() <= 0) {
                ToastView.show(getString(R.string.setorder_cart_null));
            } else {
                if (getPo != null) {
                    //订单加菜
                    addOrder();
                } else {
                    //点单提交
                    setOrder();
                }
            }
        }
    }


    /**
     * 下单/预下单
     */
    @OnClick(R.id.settle_order_tv_place_order_layout)
    public void placeOrderClick() {
        if (ButtonUtil.isFastClick()) {
            AlertCalendarView.showTimeViewTitle(getString(R.string.settlement_new_print_time), getString(R.string.settlement_preset_time), new CalendarChooseListener() {
                @Override
                public void doDateChoose(String calendarTime) {
                    // The cart is checked only after a time is chosen. The time is converted by
                    // business and stored in printTime, and the order is submitted without the
                    // confirm dialog.
                    if (produceSpecVoList.size() <= 0) {
                        ToastView.show(getString(R.string.setorder_cart_null));
                        return;
                    }
                    printTime = business.setPlacenOrderTime(calendarTime);
                    commitOrder();
                }
            });
        }
    }

    /**
     * 弹出其他费用信息
     */
    @OnClick(R.id.rl_other_fee_group)
    public void showOtherFeeGroupClick() {
        // Toggles the fee breakdown and swaps the arrow between up and right.
        if (llDiscountDetail.getVisibility() == View.GONE) {
            llDiscountDetail.setVisibility(View.VISIBLE);
            ivOtherFeeIndicate.setBackgroundResource(R.drawable.icon_arrow_up);
        } else {
            llDiscountDetail.setVisibility(View.GONE);
            ivOtherFeeIndicate.setBackgroundResource(R.drawable.icon_arrow_right);
        }
    }


    /**
     * 重新加载商品分组信息
     */
    @OnClick(R.id.btn_refresh)
    protected void refreshCacheData() {
        // The loading indicator is shown first, and the reload runs only while ProduceCache.dialog
        // is false. It clears the preloaded data, blocks ordering, resets every fragment to page
        // one, then schedules the delayed preload.
        Loading.show();
        if (!ProduceCache.dialog) {
            ProductBusiness.shareInstance().emptyPreLoadData();
            GroupCache.setIsAllowOrder(false);
            for (SetOrderNewFragment fragment : fragmentList) {
                fragment.showFirstPageData("0");
            }
            reLoadData();
        }
    }


    private void setPageAndTabs() {
        // Looks the pager up by id again. The adapter is built on the first call, and later calls
        // only notify it of changes.
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        if (setOrderPagerAdapter == null) {
            setOrderPagerAdapter = new SetOrderPagerAdapter(getSupportFragmentManager(), fragmentList, groupList);
        } else {
            setOrderPagerAdapter.notifyDataSetChanged();
        }
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(setOrderPagerAdapter);
        // The tab strip is bound after the pager has its adapter, and it carries the page listener
        // that redraws the selected list.
        tabs.setViewPager(pager);
        tabs.setOnPageChangeListener(new PageChangeListener());
        setTabsValue();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is visible only while there is text; INVISIBLE keeps its space in
            // the layout.
            if (s.length() > 0) {
                llClearInput.setVisibility(View.VISIBLE);
            } else {
                llClearInput.setVisibility(View.INVISIBLE);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Searches on every change, so typing each letter queries again and clearing the field
            // searches with "".
            getSearchData(s.toString());
        }
    };

    @OnClick(R.id.btn_search)
    public void searchClick() {
        if (ButtonUtil.isFastClick()) {
            // Ignored until the groups have loaded and fragments exist.
            if (fragmentList.size() > 0) {
                getSearchData(etSearch.getText().toString().trim());
            }
        }
    }

    private void getSearchData(String keyWord) {
        if (fragmentList != null && fragmentList.size() > 0) {
            // Every search runs in the first group's fragment, and the pager and tab are moved
            // there first.
            int index = 0;//代表搜索第一个分组
            SetOrderNewFragment fragment = fragmentList.get(index);
            tabs.setSelectedPosition(index);
            pager.setCurrentItem(index);
            fragment.setSearchKeyWord(keyWord);
            fragment.showSearchData();
        }
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Redraws the newly selected page so its per-product counts reflect cart changes made
            // on other pages.
            if (fragmentList.get(i).getSetOrderAdapter() != null) {
                fragmentList.get(i).getSetOrderAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    @OnClick(R.id.ll_clear_input)
    public void onClearClick() {
        // Setting empty text triggers the watcher, which hides this button and searches with an
        // empty keyword.
        etSearch.setText("");
    }

    private void setTabsValue() {
        // Sizes come from dimension resources, and tabs expand to share the width.
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(true);
        tabs.setDividerColor(0);
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        tabs.setTabBackground(R.color.white);
        tabs.setBackgroundColor(getResources().getColor(R.color.bg_tab));
    }

    /**
     * Returns the live cart list itself, so changes made by callers affect this screen's cart.
     */
    public ArrayList<ProduceSpecVo> getProduceSpecVoList() {
        return produceSpecVoList;
    }

    public ReceiptAddressBean getReceiptBean() {
        return receiptBean;
    }
}

/*
 * Shows one merchant's cart for order confirmation, collects the recipient, phone, address and a
 * delivery-or-pickup choice, shows the fees, then submits either a new order or an addition to an
 * existing order. onCreate binds the views, reads the intent extras, starts the requests for the
 * saved or default recipient, the freight list and the shop's supported order types, and then
 * loads the cart into the list. setSelectOrderMode and the delivery-area picker change receiptBean
 * and freightInfo, and each ends by calling initViewPageValue, which recomputes every displayed
 * amount. toSettlementClick validates the form, then runs the add-order chain or createOrder, and
 * createOrder's success leads to the payment page. The remark text is kept in a static field, so
 * it outlives this activity until an order succeeds.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.YoShopCartDetailsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.CheckOrderBusiness;
import com.zalvonor.business.FreightBusiness;
import com.zalvonor.business.OldOrderShoppingBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.vo.CartSumVo;
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.common.wsbean.info.ShopTypeSupportInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.NewYoShopOrderResult;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.thread.AsynUpdateProdData;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ThreadManager;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单页面(购物车)
 */

public class YoShopOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_recipient_name)
    EditText etRecipientName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_remarksNum)
    TextView tvRemarksNum;
    @BindView(R.id.lv_product_list)
    RecyclerView lvProductList;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_taxfee)
    TextView tvTaxfee;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_packingFee)
    TextView tvPackingFee;
    @BindView(R.id.ll_delivery_area)
    LinearLayout llDeliveryArea;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    /**
     * Read from the "isWebShop" extra; when true, initTakeAwayOrPickupView forces delivery mode
     * and hides the pickup tab, before any other mode rule is checked.
     */
    private boolean webShop;

    @BindView(R.id.iv_otherPoint)
    ImageView ivOtherPoint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rl_freight)
    RelativeLayout rlFreight;
    @BindView(R.id.rl_tax)
    RelativeLayout rlTax;
    @BindView(R.id.rl_packing)
    RelativeLayout rlPacking;
    @BindView(R.id.tv_amtFee)
    TextView tvAmtFee;
    @BindView(R.id.tv_otherFee)
    TextView tvOtherFee;
    @BindView(R.id.tv_RecipientInfo)
    TextView tvRecipient;
    @BindView(R.id.rl_taxfee)
    RelativeLayout rlTaxfee;
    @BindView(R.id.tv_taxfee_price)
    TextView tvTaxFeePrice;
    @BindView(R.id.rl_servicefee)
    RelativeLayout rlServicefee;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_servicefee)
    TextView tvServicefee;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_pickup)
    TextView tvPickup;
    @BindView(R.id.tv_takeaway)
    TextView tvTakeaway;
    @BindView(R.id.ll_akeaway)
    LinearLayout llAkeaway;
    @BindView(R.id.tv_pickupAddress)
    TextView tvPickupAddress;
    @BindView(R.id.tv_deliveryfee)
    TextView tvDeliveryfee;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_discount_total)
    TextView tvDiscountTotal;
    @BindView(R.id.tv_other_marketprice)
    TextView tvOtherMarketprice;
    @BindView(R.id.tv_freight_view)
    TextView tvFreightView;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.tv_curCode_other)
    TextView tvCurCodeOther;
    @BindView(R.id.tv_curCode_amt)
    TextView tvCurCodeAmt;
    @BindView(R.id.et_deliveryArea)
    TextView etDeliveryArea;

    /**
     * Key for the cart lookup, the shop-type and freight requests, order creation and cart
     * clearing, so every request on this page is scoped to one merchant.
     */
    private String merchantCode;
    /**
     * Holds the recipient fields, the pickUp flag and the chosen freight key id; getDatas replaces
     * this initial object with the stored address, and its isPickUp value decides which fee rows,
     * totals and checks apply.
     */
    private ReceiptAddressBean receiptBean = new ReceiptAddressBean();
    /**
     * Put in front of every displayed amount; its length is also passed when the total is styled.
     */
    private String currencyCode;
    /**
     * Merchant pickup address, written into the address field whenever pickup mode is selected.
     */
    private String mertAddress;
    /**
     * Taken from the previous page; when true, and webShop is false, pickup becomes the only
     * offered mode.
     */
    private boolean pickUp;
    /**
     * Expanded state of the other-fees group; showOtherFeeGroupClick flips it after each toggle.
     */
    private boolean showOtherView;
    /**
     * Set in initViewValue and shared by the list adapter and packCartSum, so the shown items and
     * the computed totals come from the same list.
     */
    private List<CartVo> cartLists;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private final int REQUESTPERMISSION_SCAN = 1;

    /**
     * Static, so the remark text survives this activity being closed and reopened; the text
     * watcher writes it on every change, and both successful submit paths reset it to empty.
     */
    private static String static_remarks = "";

    private YoShopCartDetailsAdapter cartAdapter;
    /**
     * Null until getShopTypeSupport answers with a non-null result; only then is
     * initTakeAwayOrPickupView called.
     */
    private ShopTypeSupportInfo shopTypeSupportInfo;
    /**
     * Delivery areas from getFreights; null until the request answers, and if it stays null or
     * empty the area picker hides the area row instead of opening.
     */
    private List<MertFreightInfo> freightInfos;
    /**
     * When true, toSettlementClick adds the cart to the order named by orderKeyId instead of
     * creating a new order.
     */
    private boolean addOrderStatus;
    private String orderKeyId;


    @Override
    protected void initProperty() {

    }

    /**
     * The order matters: views must be bound and merchantCode read before getDatas writes into
     * fields and sends requests keyed by the merchant; initProperty is empty here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_order_details);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        merchantCode = intent.getStringExtra("merchantCode");//获取商家编码
        currencyCode = intent.getStringExtra("currencyCode");//获取币种代码
        mertAddress = intent.getStringExtra("mertAddress");//获取商户取货地址
        pickUp = intent.getBooleanExtra("pickUp", false);//识别上一页面是否走选择自取模式
        // Web-shop entry flag, checked first by initTakeAwayOrPickupView.
        webShop = intent.getBooleanExtra("isWebShop", false);
        addOrderStatus = getIntent().getBooleanExtra("addOrderStatus", false);//标记是否为加单状态
        // Used only by the add-order path in toSettlementClick.
        orderKeyId = intent.getStringExtra("orderKeyId");
    }

    @Override
    protected void getDatas() {
        // A stored address counts as history only when it has a contact number; in both branches
        // the freight list is fetched, directly here or after the account lookup in setPersonInfo.
        receiptBean = yoShopBusiness.getReceiptAddress();
        //如果获取到历史收货人信息,讲其表单绑定
        if (receiptBean != null && !ValidateUtil.validateEmpty(receiptBean.getContactNumber())) {
            etRecipientName.setText(receiptBean.getReceiverName());
            etTel.setText(receiptBean.getContactNumber());
            etAddress.setText(receiptBean.getAddress());
            getFreightData();
        } else {
            //否则初始化默认个人信息
            setPersonInfo();
        }
        // The mode tabs are set up only when this answers with a non-null result; otherwise they
        // keep their layout defaults.
        BasicAppBusiness.shareInstance().getShopTypeSupport(merchantCode, new SuccessListener<ShopTypeSupportInfo>() {
            @Override
            public void onSuccess(ShopTypeSupportInfo result) {
                if (result != null) {
                    shopTypeSupportInfo = result;
                    initTakeAwayOrPickupView();
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        tvCurCodeOther.setText(currencyCode);
        // The watcher is attached before the saved remark is restored, so restoring it also
        // updates the length counter.
        tvRemarks.addTextChangedListener(textWatcher);
        // Loaded after getDatas has started its requests; initViewPageValue, called from their
        // callbacks, reads this list.
        cartLists = CartBusiness.shareInstance().getCartList(merchantCode);
        // Turning off nested scrolling lets the product list scroll with the rest of the page
        // instead of on its own.
        lvProductList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvProductList.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        cartAdapter = new YoShopCartDetailsAdapter(currencyCode, cartLists);
        lvProductList.setAdapter(cartAdapter);
        // Stores the flag that initViewPageValue reads before it shows the packing fee, so the
        // packing row can appear whenever the pack amount is above zero.
        LocalParamers.shareInstance().savePakeUp(true);
        tvRemarks.setText(static_remarks);//恢复上次未提交数据

    }

    /**
     * Recomputes the cart summary with packCartSum on each call and rewrites every amount field,
     * so it can be called again after each mode or area change. All amounts are numeric strings
     * read with Double.parseDouble, which throws on a non-numeric value.
     */
    private void initViewPageValue() {
        CartSumVo cartSumVo = CartBusiness.shareInstance().packCartSum(merchantCode, cartLists, false);
        tvCurCodeAmt.setText(currencyCode + AdapterConstants.ONESPACE);
        tvOtherMarketprice.setText(currencyCode + AdapterConstants.ONESPACE);
        tvOtherMarketprice.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));
        tvTaxfee.setText(getString(R.string.new_order_tax_Fee));
        tvTaxfee.append(cartSumVo.getTaxRate());
        //税费
        if (Double.parseDouble(cartSumVo.getTaxAmount()) > 0) {
            tvTaxFeePrice.setText(currencyCode + AdapterConstants.ONESPACE);
            tvTaxFeePrice.append(YpNumberUtil.numFormat_2(cartSumVo.getTaxAmount()));
        } else {
            rlTaxfee.setVisibility(View.GONE);
        }
        //服务费
        if (Double.parseDouble(cartSumVo.getServiceAmount()) > 0) {
            tvServicefee.setText(currencyCode + AdapterConstants.ONESPACE);
            tvServicefee.append(YpNumberUtil.numFormat_2(cartSumVo.getServiceAmount()));
            tvService.setText(getString(R.string.order_prod_serviceFee));
            tvService.append(cartSumVo.getServiceRate());
        } else {
            rlServicefee.setVisibility(View.GONE);
        }
        //包装费
        if (LocalParamers.shareInstance().getPakeUp()) {
            if (Double.parseDouble(cartSumVo.getPackAmount()) > 0) {
                rlPacking.setVisibility(View.VISIBLE);
                tvPackingFee.setText(currencyCode + AdapterConstants.ONESPACE);
                tvPackingFee.append(YpNumberUtil.numFormat_2(cartSumVo.getPackAmount()));
            }
        }
        //商品折扣总额
        tvPromotionPrice.setText(currencyCode + AdapterConstants.ONESPACE);
        tvPromotionPrice.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));
        // A positive discount is shown with a minus prefix; otherwise the discount row is hidden.
        if (Double.parseDouble(cartSumVo.getProductDis()) > 0) {
            tvDiscount.setText(AdapterConstants.MINUS + currencyCode + AdapterConstants.ONESPACE);
            tvDiscount.append(YpNumberUtil.numFormat_2(cartSumVo.getProductDis()));
        } else {
            rlDiscount.setVisibility(View.GONE);
        }
        //排除其他费用后的费用总计
        tvDiscountTotal.setText(currencyCode + AdapterConstants.ONESPACE);
        tvDiscountTotal.append(AdapterConstants.ONESPACE + YpNumberUtil.numFormat_2(cartSumVo.getProdPriceTotal()));
        //商品展示界面更新选择快递和自取后的运费税费展示,由客户选择
        if (!receiptBean.isPickUp()) {
            if (freightInfo != null) {
                double prodMarketPriceTotal = Double.parseDouble(cartSumVo.getProdMarketPriceTotal());
                // taxValue is a percentage, and the tariff is taken on the market-price total:
                // taxValue "5" gives 0.05, and a market total of 200 gives rates of 10.
                double tax = Double.valueOf(freightInfo.getTaxValue()) * 0.01;
                double fre = Double.parseDouble(freightInfo.getFeeValue());
                double rates = prodMarketPriceTotal * tax;
                double amountToBePaid = Double.parseDouble(cartSumVo.getAmountToBePaid());
                if (fre > 0) {
                    rlFreight.setVisibility(View.VISIBLE);
                    double noFre = 0;
                    // A positive no-fee threshold fills its value into the free-delivery message;
                    // a zero threshold hides the message, and an empty one leaves it unchanged.
                    if (!ValidateUtil.validateEmpty(freightInfo.getNoFeeValue())) {
                        noFre = Double.parseDouble(freightInfo.getNoFeeValue());
                        if (noFre > 0) {
                            String withNoFre = getString(R.string.free_delivery_fee).replace("YYY", freightInfo.getNoFeeValue());
                            tvDeliveryfee.setText(withNoFre);
                            tvDeliveryfee.setVisibility(View.VISIBLE);
                        } else {
                            tvDeliveryfee.setVisibility(View.GONE);
                        }
                    }
                    // Example: fee 15 with a threshold of 100 becomes 0 for a market total of 120
                    // and stays 15 for a total of 80; without a threshold, the freight label gets
                    // the change-freight text.
                    if (noFre > 0) {
                        if (prodMarketPriceTotal >= noFre) {
                            fre = 0;
                        }
                    } else {
                        tvFreightView.setText(getString(R.string.addchange_freight));
                    }
                    tvFreight.setText(currencyCode + AdapterConstants.ONESPACE);
                    tvFreight.append(YpNumberUtil.doubleFormatStr_2(fre));
                } else {
                    rlFreight.setVisibility(View.GONE);
                }
                // When the rate is zero the tariff row is hidden and rates is 0, so nothing is
                // added to the totals.
                if (tax > 0) {
                    rlTax.setVisibility(View.VISIBLE);
                    tvTariff.setText(getString(R.string.addchange_tarrif) + YpNumberUtil.toIntStr(freightInfo.getTaxValue()) + "%");
                    tvTax.setText(currencyCode + AdapterConstants.ONESPACE);
                    tvTax.append(YpNumberUtil.doubleFormatStr_2(rates));
                } else {
                    rlTax.setVisibility(View.GONE);
                }
                // Freight and tariff go into both the other-expenses total and the amount to pay.
                // Example: other 5, pay 120, rates 10, fre 0 gives other 15.00 and pay 130.0; the
                // pay amount is formatted only when displayed.
                double other = Double.parseDouble(cartSumVo.getOtherExpensesTotal());
                other += (rates + fre);
                cartSumVo.setOtherExpensesTotal(YpNumberUtil.doubleFormatStr_2(other));
                amountToBePaid += rates + fre;
                cartSumVo.setAmountToBePaid(String.valueOf(amountToBePaid));
            } else {
                rlFreight.setVisibility(View.GONE);
                rlTax.setVisibility(View.GONE);
            }
        }
        // The arrow is enabled only when other fees are above zero, so an empty fee group cannot
        // be expanded.
        if (Double.parseDouble(cartSumVo.getOtherExpensesTotal()) > 0) {
            ivOtherPoint.setEnabled(true);
        } else {
            ivOtherPoint.setEnabled(false);
        }
        tvOtherFee.setText(cartSumVo.getOtherExpensesTotal());
        tvAmtFee.setText(YpNumberUtil.numFormat_2(cartSumVo.getAmountToBePaid()));
        String yoshopAmt = currencyCode + " " + YpNumberUtil.numFormat_2(cartSumVo.getAmountToBePaid());
        // The styling helper receives the whole total text, a pixel size from sp_12 and the
        // currency code's length.
        SpannableString spanString = YPAbsoluteSizeSpan.setTextSize(yoshopAmt, getResources().getDimensionPixelSize(R.dimen.sp_12), currencyCode.length());
        tvPrice.setText(spanString);
    }

    /**
     * Priority order: web-shop entry allows only delivery, pickup entry allows only pickup, a shop
     * with both modes leaves the choice to the user, and a shop with a single mode selects it and
     * hides the other tab. Must run only with shopTypeSupportInfo set, which holds because the
     * shop-type success callback calls it only after storing a non-null result.
     */
    private void initTakeAwayOrPickupView() {
        if (webShop) {//点第三方链接进来的时候,只允许配送
            takeawayClick();
            tvPickup.setVisibility(View.GONE);
            tvTakeaway.setText(getString(R.string.takeaway_delivery));
        } else if (pickUp) {//自取入口
            pickupClick();
            tvTakeaway.setVisibility(View.GONE);
            etAddress.setText(mertAddress);
        } else if (shopTypeSupportInfo.isCanTakeaway() && shopTypeSupportInfo.isCanPickup()) {
            // Only the flag is set here; the tabs keep their layout styling and the totals are not
            // recomputed until the user taps a tab.
            receiptBean.setPickUp(false);
        } else {
            if (shopTypeSupportInfo.isCanTakeaway()) {
                takeawayClick();
                tvPickup.setVisibility(View.GONE);
            }
            if (shopTypeSupportInfo.isCanPickup()) {
                pickupClick();
                tvTakeaway.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取个人信息
     */
    private void setPersonInfo() {
        // A bound phone number is used as the default contact number.
        String bindPhoneNum = LocalParamers.shareInstance().getBindPhoneNum();
        if (!ValidateUtil.validateEmpty(bindPhoneNum)) {
            receiptBean.setContactNumber(bindPhoneNum);
            etTel.setText(receiptBean.getContactNumber());
        }
        // The account nickname becomes the default recipient name; the freight list is requested
        // only from this success callback, even when the result is null.
        AccountBusiness.shareInstance().getAccountInfo(new SuccessListener<PersonAccInfo>() {
            @Override
            public void onSuccess(PersonAccInfo result) {
                if (result != null) {
                    if (!ValidateUtil.validateEmpty(result.getNkName())) {
                        String nickName = result.getNkName();
                        receiptBean.setReceiverName(nickName);
                        etRecipientName.setText(receiptBean.getReceiverName());
                    }
                }
                getFreightData();
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the current length over 100; every change is also copied into
            // static_remarks, so it can be restored later.
            tvRemarksNum.setText(s.length() + "/100");
            static_remarks = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Also called directly by initTakeAwayOrPickupView to select delivery mode.
     */
    @OnClick(R.id.tv_takeaway)
    public void takeawayClick() {
        setSelectOrderMode(false);
    }

    /**
     * Also called directly by initTakeAwayOrPickupView to select pickup mode.
     */
    @OnClick(R.id.tv_pickup)
    public void pickupClick() {
        setSelectOrderMode(true);
    }

    /**
     * 初始化订单类型相关样式
     *
     * @param pickUpMode 是否为自取模式
     */
    private void setSelectOrderMode(boolean pickUpMode) {
        // The flag is set first because initViewPageValue, called at the end, reads it to decide
        // whether freight and tariff apply.
        receiptBean.setPickUp(pickUpMode);
        if (!pickUpMode) {
            llDeliveryArea.setVisibility(View.VISIBLE);
            // The chosen tab gets the rounded background with green text; the other tab gets the
            // green background with white text.
            tvTakeaway.setBackgroundResource(R.drawable.bg_select_round_top);
            tvTakeaway.setTextColor(getResources().getColor(R.color.main_green));
            tvPickup.setBackgroundResource(R.drawable.bg_select_round_green_top);
            tvPickup.setTextColor(getResources().getColor(R.color.white));
            tvRecipient.setText(getString(R.string.takeaway_recipient));
            tvPickupAddress.setText(getString(R.string.takeaway_MailingAddress));
            // Switching to delivery replaces whatever is in the address field with the stored
            // address.
            etAddress.setText(receiptBean.getAddress());
            // Both rows are shown here, and initViewPageValue then hides them again if no area is
            // chosen or the fee or rate is zero.
            rlFreight.setVisibility(View.VISIBLE);
            rlTax.setVisibility(View.VISIBLE);
            // The free-delivery hint comes back only if it already holds text from an earlier
            // freight calculation.
            if (!ValidateUtil.validateEmpty(tvDeliveryfee.getText().toString().trim())) {
                tvDeliveryfee.setVisibility(View.VISIBLE);
            }
        } else {
            tvPickup.setBackgroundResource(R.drawable.bg_select_round_top);
            tvPickup.setTextColor(getResources().getColor(R.color.main_green));
            tvTakeaway.setBackgroundResource(R.drawable.bg_select_round_green_top);
            tvTakeaway.setTextColor(getResources().getColor(R.color.white));
            llDeliveryArea.setVisibility(View.GONE);
            rlFreight.setVisibility(View.GONE);
            rlTax.setVisibility(View.GONE);
            tvRecipient.setText(getString(R.string.pickup_person));
            tvPickupAddress.setText(getString(R.string.pickup_address));
            // Pickup shows the merchant address; the delivery address typed in the field is not
            // kept in receiptBean by this switch.
            etAddress.setText(mertAddress);
            tvDeliveryfee.setVisibility(View.GONE);
        }
        initViewPageValue();
    }

    /**
     * The current state is passed before it is flipped, so a first click passes false and expands
     * the group.
     */
    @OnClick(R.id.iv_otherPoint)
    public void showOtherFeeGroupClick() {
        if (!showOtherView) {
            controlFooterPriceExpandable(showOtherView, llOther, ivOtherPoint);
            showOtherView = true;
        } else {
            controlFooterPriceExpandable(showOtherView, llOther, ivOtherPoint);
            showOtherView = false;
        }
    }

    /**
     * 控制展开与合拢
     *
     * @param showOtherView 展开与合拢的状态标记
     * @param linearLayout  控制的布局控件
     * @param ivPoint       控件旁边的小箭头
     */
    private void controlFooterPriceExpandable(boolean showOtherView, LinearLayout linearLayout, ImageView ivPoint) {
        // false means the group is collapsed now, so it is expanded and the arrow points up; true
        // collapses it and points the arrow right.
        if (!showOtherView) {
            linearLayout.setVisibility(View.VISIBLE);
            ivPoint.setBackgroundResource(R.drawable.arrow_up);
        } else {
            linearLayout.setVisibility(View.GONE);
            ivPoint.setBackgroundResource(R.drawable.arrow_right);
        }
    }

    @OnClick(2131428855)
    public void deliveryAreaClick() {
        // Proceeds only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            String title = getString(R.string.takeaway_receiverAra);
            if (freightInfos != null && freightInfos.size() > 0) {
                // Choosing an area sets the area text, stores its key in receiptBean and makes it
                // the active freightInfo, then recomputes the totals. The cast holds because the
                // items offered come from freightInfos.
                ItemView.showItems(title, freightInfos, new OnItemDialogSelectListener() {
                    @Override
                    public void didItemSelected(IActionSheetItem item) {
                        etDeliveryArea.setText(item.getItemName());
                        receiptBean.setFretKeyId(item.getItemCode());
                        freightInfo = (MertFreightInfo) item;
                        initViewPageValue();
                    }
                });
            } else {
                // With no areas, the area row is hidden; validateSubmitAvail checks the area only
                // while that row is visible, so the area check is skipped.
                llDeliveryArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selected delivery area; while it is null, initViewPageValue hides the freight and tariff
     * rows and adds nothing to the totals.
     */
    private MertFreightInfo freightInfo;

    /**
     * 通过运费keyid显示其运费
     *
     * @param freightKeyID 运费keyid
     */
    private void showFreightCost(String freightKeyID) {
        // Linear search where the first matching key id wins; with no match, or a null key,
        // freightInfo and the area text stay unchanged. The text here is fee-dash-description,
        // unlike the picker, which shows the item name.
        for (MertFreightInfo freightInfo : freightInfos) {
            if (freightInfo.getKeyid().equals(freightKeyID)) {
                this.freightInfo = freightInfo;
                etDeliveryArea.setText(freightInfo.getFeeValue() + "-" + freightInfo.getAreaDesc());
                break;
            }
        }
    }

    /**
     * 获取商家运费列表，并按本地记录的运费keyid显示运费
     */
    private void getFreightData() {
        // The key is read before the request, so the match uses the key stored when the freight
        // list was requested.
        final String freightKeyID = receiptBean.getFretKeyId();
        FreightBusiness.shareInstance().getFreights(merchantCode, new SuccessListener<List<MertFreightInfo>>() {
            @Override
            public void onSuccess(List<MertFreightInfo> result) {
                freightInfos = result;
                // An empty list leaves freightInfos empty and the totals untouched, so the area
                // picker will hide its row.
                if (result.size() > 0) {
                    showFreightCost(freightKeyID);
                    initViewPageValue();
                }
            }
        });
    }

    /**
     * 提交结算
     */
    @OnClick(2131430080)
    public void toSettlementClick() {
        // Runs only when isFastClick returns true and validateSubmitAvail passes. The add-order
        // path fetches the existing order's result, then adds the cart to it; the new-order path
        // saves the recipient and then creates an order.
        if (ButtonUtil.isFastClick()) {
            if (validateSubmitAvail()) {
                if (addOrderStatus) {//加单流程
                    // The remark is captured before the requests start, so later edits do not
                    // change what is submitted.
                    final String remarks = tvRemarks.getText().toString().trim();
                    Loading.show();
                    CheckOrderBusiness.shareInstance().getporesult(orderKeyId, new SuccessListener<GetPoResult>() {
                        @Override
                        public void onSuccess(GetPoResult result) {
                            CasherProdDetailInfo casherProdDetailInfo = new CasherProdDetailInfo();
                            OldOrderShoppingBusiness.shareInstance().addtoorder(casherProdDetailInfo, orderKeyId
                                    , merchantCode, result, remarks, new SuccessListener<GetPoResult>() {
                                        @Override
                                        public void onSuccess(GetPoResult result) {
                                            // After success: clear the saved remark and the cart,
                                            // tell other screens to refresh through the event and
                                            // the broadcast, then return to the shop page and
                                            // close this one.
                                            static_remarks = "";
                                            yoShopBusiness.clearCarts(merchantCode);//清空购物车数据
                                            EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHCART));//刷新购物车数据
                                            sendBroadCastToRefreshProNum();//刷新数量
                                            Loading.cancel();
                                            Intent intent = new Intent(YoShopOrderDetailsActivity.this, ShopActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }, new ErrorListener() {
                                        @Override
                                        public void onError(NetWorkError error) {
                                            Loading.cancel();
                                            // Status ST101 starts a background product data update
                                            // on the thread pool; every error message is shown.
                                            if ("ST101".equals(error.getStatusCode())) {
                                                AsynUpdateProdData asynUpdateProdData = new AsynUpdateProdData();
                                                ThreadManager.getThreadPool().execute(asynUpdateProdData);
                                            }
                                            ToastView.show(error.getErrorMessage());
                                        }
                                    });
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {
                            Loading.cancel();
                            ToastView.show(error.getErrorMessage());
                        }
                    });
                } else {//新单流程
                    // The recipient fields are copied and saved before the mode check, so the
                    // entered details are stored even when a delivery order is then refused.
                    receiptBean.setReceiverName(etRecipientName.getText().toString().trim());
                    receiptBean.setContactNumber(etTel.getText().toString().trim());
                    if (receiptBean.isPickUp()) {
                        receiptBean.setPickUp(true);
                    } else {
                        receiptBean.setAddress(etAddress.getText().toString().trim());
                        receiptBean.setPickUp(false);
                    }
                    YoShopBusiness.shareInstance().saveOrUpdateReceiptAddress(receiptBean);
                    // Unlike the add-order path, this remark is not trimmed.
                    String[] remarks = {tvRemarks.getText().toString()};
                    //用户选择快递时不能下单
                    if (!receiptBean.isPickUp()) {
                        ToastView.showFaild(getString(R.string.remove_to_weChat));
                        return;
                    }
                    Loading.show();
                    YoShopBusiness.shareInstance().createOrder(merchantCode, receiptBean, remarks[0], new SuccessListener<NewYoShopOrderResult>() {
                        @Override
                        public void onSuccess(NewYoShopOrderResult result) {
                            // Stored before doPay because doJSPayPage reads this field, not its
                            // argument.
                            orderResult = result;
                            static_remarks = "";
                            yoShopBusiness.clearCarts(merchantCode);//清空购物车数据
                            EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHCART));//刷新购物车数据
                            sendBroadCastToRefreshProNum();//刷新数量
                            yoShopBusiness.saveOrUpdateReceiptAddress(receiptBean);
                            Loading.cancel();
                            doPay(result);
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {
                            Loading.cancel();
                            if ("ST101".equals(error.getStatusCode())) {
                                AsynUpdateProdData asynUpdateProdData = new AsynUpdateProdData();
                                ThreadManager.getThreadPool().execute(asynUpdateProdData);
                            }
                            ToastView.show(error.getErrorMessage());
                        }
                    });
                }

            }
        }
    }

    /**
     * Broadcasts the refresh action that the product list listens for, so buy counts update after
     * the cart is cleared.
     */
    private void sendBroadCastToRefreshProNum() {
        Intent refresh_prodListBuyCount = new Intent();
        refresh_prodListBuyCount.setAction("action.refresh_ProdlistBuyCount");//商品列表页面刷新商品数量的广播标记
        sendBroadcast(refresh_prodListBuyCount);
    }

    /**
     * Set only in createOrder's success callback; doJSPayPage needs it assigned before it runs.
     */
    private NewYoShopOrderResult orderResult;

    public void doPay(NewYoShopOrderResult result) {
        doJSPayPage();
    }

    /**
     * Builds the payment page parameters from the created order (member code, order key id, pay
     * amount) and opens "person-consume", then closes this activity after 3000 ms.
     */
    private void doJSPayPage() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("app.order", "true");
        paramMap.put("app.cardPay", "");
        paramMap.put("app.cardPayType", "");
        paramMap.put("app.payForYoCash_show", "true");
        paramMap.put("app.payForYp_show", "");
        paramMap.put("app.payForStamp_show", "");
        paramMap.put("app.payForAnywhere_show", "true");
        paramMap.put("app.payForMemberCard_show", "true");
        paramMap.put("app.payForCash_show", "true");
        paramMap.put("app.payForCipher_show", "true");
        paramMap.put("app.memberCode", orderResult.getMtCode());
        paramMap.put("app.apiTxKey", orderResult.getPoKeyId());
        paramMap.put("app.yocashNum", orderResult.getPayAmt());
        paramMap.put("app.ypAnyWherePayType", "2");
        paramMap.put("app.typeValue", "ypAnyWhere_scan");
        paramMap.put("app.addPrevouchFlag", "false");
        // This replaces the value put earlier: an empty COD field hides cash payment, and any
        // other value shows it.
        if (ValidateUtil.validateEmpty(orderResult.getIsCod())) {
            paramMap.put("app.payForCash_show", "false");
        } else {
            paramMap.put("app.payForCash_show", "true");
        }
        forwardPhoneGap("person-consume", paramMap);
        // The delayed finish is posted on a Handler for the current thread, so this page stays
        // open for 3 seconds after the payment page is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    /**
     * 无效清空提醒
     */
    private boolean validateSubmitAvail() {
        // Checks run in order, and the first failure shows a message and returns false: name, then
        // phone, then in delivery mode the area (only while its row is visible) and the address.
        // Pickup needs only name and phone; the name, phone and address checks also focus the
        // field.
        if (ValidateUtil.validateEmpty(etRecipientName.getText().toString().trim())) {
            ToastView.show(getString(R.string.name_tips));
            etRecipientName.requestFocus();
            return false;
        }
        if (ValidateUtil.validateEmpty(etTel.getText().toString().trim())) {
            ToastView.show(getString(R.string.toast_show_label06));
            etTel.requestFocus();
            return false;
        }
        if (!receiptBean.isPickUp()) {
            if (llDeliveryArea.getVisibility() == View.VISIBLE) {
                if ("".equals(etDeliveryArea.getText().toString().trim())) {
                    ToastView.show(getString(R.string.order_freightEmptyTips));
                    return false;
                }
            }
            if ("".equals(etAddress.getText().toString().trim())) {
                ToastView.show(getString(R.string.mailing_address_tip));
                etAddress.requestFocus();
                return false;
            }
        }
        return true;
    }

}

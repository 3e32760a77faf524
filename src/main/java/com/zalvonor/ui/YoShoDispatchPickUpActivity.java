/*
 * Cart checkout screen for delivery or pickup: it lists a merchant's cart items, shows a fee
 * breakdown computed from the cart, and on confirm either adds the items to an existing order or
 * creates a new order and moves on to payment. onCreate reads the intent extras first, because
 * merchantCode and the other values key every later call. getDatas requests the other fees, and
 * its success callback runs initViewPageValue. That method reads cartLists, which initViewValue
 * fills. On the new-order path, a non-eat-in result is kept in orderResult. doPay then checks the
 * camera and location permissions before doJSPayPage opens the payment page with that result.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.CheckOrderBusiness;
import com.zalvonor.business.OldOrderShoppingBusiness;
import com.zalvonor.business.OtherFeeBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.CartSumVo;
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.NewYoShopOrderResult;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description:购物车配送自取页面
 */

public class YoShoDispatchPickUpActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_other_marketprice)
    TextView tvOtherMarketprice;
    @BindView(R.id.tv_taxFee_price)
    TextView tvTaxFeePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_freight)
    RelativeLayout rlFreight;

    /**
     * Holds the service-fee label; initViewPageValue writes the label text and then the service
     * rate into it.
     */
    @BindView(2131429973)
    TextView tvService;

    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rl_tax)
    RelativeLayout rlTax;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_curCode_amt)
    TextView tvCurCodeAmt;
    @BindView(R.id.tv_amt_fee)
    TextView tvAmtFee;
    @BindView(R.id.tv_discount_total)
    TextView tvDiscountTotal;
    @BindView(R.id.tv_packing_fee)
    TextView tvPackingFee;
    @BindView(R.id.rl_packing)
    RelativeLayout rlPacking;
    @BindView(R.id.lv_productList)
    RecyclerView lvProductList;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_currency_code_other)
    TextView tvCurCodeOther;
    @BindView(R.id.tv_other_fee)
    TextView tvOtherFee;
    @BindView(R.id.iv_other_point)
    ImageView ivOtherPoint;
    @BindView(R.id.rl_taxfee)
    RelativeLayout rlTaxfee;
    @BindView(R.id.tv_setting_charge)
    TextView tvSettingCharge;
    @BindView(R.id.tv_setting_charge_price)
    TextView tvSettingChargePrice;
    @BindView(R.id.tv_topay)
    TextView tvTopay;
    @BindView(R.id.tv_servicefee)
    TextView tvServicefee;
    @BindView(R.id.tv_setting_charge_curCode)
    TextView tvSettingChargeCurCode;
    @BindView(R.id.rl_needPack)
    RelativeLayout rlNeedPack;
    @BindView(R.id.tv_tableno)
    TextView tvTableNo;
    @BindView(R.id.tv_remarks_num)
    TextView tvRemarksNum;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    // 收据选择
    private ReceiptAddressBean receiptBean = new ReceiptAddressBean();
    /**
     * Key for the cart, other-fee, receipt, order-creation and add-to-order calls.
     */
    private String merchantCode;
    private String currencyCode;
    private String tableNo;
    private String tableKeyId;
    /**
     * The adapter and initViewPageValue share the same cartLists instance, so the list and the
     * totals describe the same items.
     */
    private YoShopCartDetailsAdapter cartAdapter;
    private List<CartVo> cartLists;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    //	购物车选择的价位费人数
    private double teaPositionFee = 0;
    private String gstQty;//没GST人数
    /**
     * Set only on the non-eat-in branch of createOrder; doJSPayPage reads it, including when it is
     * reached later from onPermissionsGranted.
     */
    private NewYoShopOrderResult orderResult;
    /**
     * true means the items are added to the existing order named by orderKeyId, and no new order
     * is created.
     */
    private boolean addOrderStatus;
    private String orderKeyId;

    // 控制第三方显示
    private boolean showOtherView;
    // 控制满减折扣显示
    private boolean showDiscountView;

    /**
     * Request code passed to requestPermissions; EasyPermissions returns it to the permission
     * callbacks.
     */
    private final int REQUESTPERMISSION_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_pickup);

        ButterKnife.bind(this);

        // The order matters: the extras must be read before getDatas and initViewValue use
        // merchantCode and currencyCode.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getIntentParamers() {
        Intent myintent = getIntent();
        // A missing extra leaves the field null.
        merchantCode = myintent.getStringExtra("merchantCode");
        currencyCode = myintent.getStringExtra("currencyCode");
        tableNo = myintent.getStringExtra("tableNo");
        tableKeyId = myintent.getStringExtra("tableKeyId");
        tableKeyId = getIntent().getStringExtra("tableKeyId");
        // 泡茶人数费用
        teaPositionFee = getIntent().getDoubleExtra("teaPositionFee", 0);
        // 选择的无GST人数
        gstQty = getIntent().getStringExtra("teaPositionNumber");
        // Defaults to false, so an intent without this extra takes the new-order path.
        addOrderStatus = getIntent().getBooleanExtra("addOrderStatus", false);
        orderKeyId = getIntent().getStringExtra("orderKeyId");

        // The table label can be set here because ButterKnife.bind has already run in onCreate.
        tvTableNo.setText(tableNo);

    }

    @Override
    protected void getDatas() {
        // This receipt address is written back through saveOrUpdateReceiptAddress before a new
        // order is created.
        receiptBean = yoShopBusiness.getReceiptAddress();

        // The fetched OtherFeeInfo itself is not read; success only triggers filling the price
        // rows.
        OtherFeeBusiness.shareInstance().getOtherFee(merchantCode, new SuccessListener<OtherFeeInfo>() {
            @Override
            public void onSuccess(OtherFeeInfo response) {
                initViewPageValue();
            }
        });
    }

    @Override
    protected void initViewValue() {
        // The watcher keeps the remark length counter up to date.
        tvRemarks.addTextChangedListener(textWatcher);

        cartLists = CartBusiness.shareInstance()
                .getCartList(merchantCode);

        // With nested scrolling off and auto-measure on, the RecyclerView takes its full content
        // height and moves with the page instead of scrolling on its own.
        lvProductList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvProductList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        cartAdapter = new YoShopCartDetailsAdapter(currencyCode, cartLists);
        lvProductList.setAdapter(cartAdapter);

    }

    private void initViewPageValue() {
        // All totals come back from packCartSum as strings, and the checks below parse them with
        // Double.parseDouble, which throws on a non-numeric value.
        CartSumVo cartSumVo = CartBusiness.shareInstance().packCartSum(
                merchantCode, cartLists, teaPositionFee, true);

        tvCurCodeAmt.setText(currencyCode + AdapterConstants.ONESPACE);
        tvSettingChargeCurCode.setText(currencyCode + AdapterConstants.ONESPACE);
        tvOtherMarketprice.setText(currencyCode + AdapterConstants.ONESPACE);
        tvOtherMarketprice.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));
        // The tax row is hidden when the tax is zero or negative, for example "0.00".
        if (Double.parseDouble(cartSumVo.getTaxAmount()) > 0) {
            tvTaxFeePrice.setText(currencyCode + AdapterConstants.ONESPACE);
            tvTaxFeePrice.append(YpNumberUtil.numFormat_2(cartSumVo.getTaxAmount()));
        } else {
            rlTaxfee.setVisibility(View.GONE);
        }

        // The service label is the fixed text followed by the rate, and the row is shown only for
        // a positive service amount.
        if (Double.parseDouble(cartSumVo.getServiceAmount()) > 0) {
            tvService.setText(getString(R.string.order_prod_serviceFee));
            tvService.append(cartSumVo.getServiceRate());
            tvServicefee.setText(currencyCode + AdapterConstants.ONESPACE);
            tvServicefee.append(YpNumberUtil.numFormat_2(cartSumVo.getServiceAmount()));
            rlService.setVisibility(View.VISIBLE);
        } else {
            rlService.setVisibility(View.GONE);
        }

        // The packing rows are shown only when the local packing setting is on and the packing
        // amount is positive; otherwise this method leaves their visibility unchanged.
        if (LocalParamers.shareInstance().getPakeUp() && Double.parseDouble(cartSumVo.getPackAmount()) > 0) {
            rlPacking.setVisibility(View.VISIBLE);

            tvPackingFee.setText(currencyCode + AdapterConstants.ONESPACE);
            tvPackingFee.append(YpNumberUtil.numFormat_2(cartSumVo.getPackAmount()));
            rlNeedPack.setVisibility(View.VISIBLE);
        }

        // 促销价格
        tvPromotionPrice.setText(currencyCode + AdapterConstants.ONESPACE);
        // The promotion row shows the same market-price total as tvOtherMarketprice.
        tvPromotionPrice.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));
        // 产品满减
        if (Double.valueOf(Double.parseDouble(cartSumVo.getProductDis())) > 0) {
            tvDiscount.setText(AdapterConstants.MINUS + currencyCode + AdapterConstants.ONESPACE);
            tvDiscount.append(YpNumberUtil.numFormat_2(cartSumVo.getProductDis()));
            rlDiscount.setVisibility(View.VISIBLE);
        } else {
            rlDiscount.setVisibility(View.GONE);
        }
        tvDiscountTotal.setText(currencyCode + AdapterConstants.ONESPACE);
        // ONESPACE is appended a second time here, after the one already added to the currency
        // code.
        tvDiscountTotal.append(AdapterConstants.ONESPACE);
        tvDiscountTotal.append(YpNumberUtil.numFormat_2(cartSumVo.getProdPriceTotal()));
        // A new order shows the per-person charge (the "XXX" placeholder replaced by the tea
        // position fee) and the pay label; adding to an order hides both charge views and relabels
        // the button.
        if (!addOrderStatus) {
            String setCharge = getString(R.string.setting_charge_people).replace("XXX", cartSumVo.getTeaPositionFee());
            tvSettingChargePrice.setText(setCharge);
            tvSettingCharge.setText(YpNumberUtil.numFormat_2(cartSumVo.getTeaPositionAmount()));
            tvTopay.setText(getString(R.string.storevalue_pay));
        } else {
            tvSettingChargePrice.setVisibility(View.GONE);
            tvSettingCharge.setVisibility(View.GONE);
            tvTopay.setText(getString(R.string.add_order));
        }
        // 其他费用
        tvOtherFee.setText(cartSumVo.getOtherExpensesTotal());
        // 应付金额
        tvAmtFee.setText(YpNumberUtil.numFormat_2(cartSumVo.getAmountToBePaid()));
        // 合计应付金额
        String scanPrice = currencyCode + AdapterConstants.ONESPACE + YpNumberUtil.numFormat_2(cartSumVo.getAmountToBePaid());
        // The total text is the currency code, a space, then the two-decimal amount to pay;
        // setTextSize receives the sp_12 pixel size and the currency code's length.
        SpannableString span = YPAbsoluteSizeSpan.setTextSize(scanPrice, getResources().getDimensionPixelSize(R.dimen.sp_12), currencyCode.length());
        tvPrice.setText(span);
    }

    @OnClick({R.id.iv_other_point})
    public void showOtherFeeGroupClick() {
        // Both branches pass the flag's value from before the toggle and then flip it: false
        // expands the section, true collapses it.
        if (!showOtherView) {
            controlFooterPriceExpandable(showOtherView, llOther, ivOtherPoint);
            showOtherView = true;
        } else {
            controlFooterPriceExpandable(showOtherView, llOther, ivOtherPoint);
            showOtherView = false;
        }
    }

    /**
     * isExpand is the current state: false shows the layout with arrow_up, true hides it with
     * arrow_right.
     */
    private void controlFooterPriceExpandable(boolean isExpand, LinearLayout layout, ImageView view) {
        if (!isExpand) {// 展开
            layout.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.arrow_up);
        } else {// 折叠
            layout.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.arrow_right);
        }
    }

    @OnClick({R.id.tv_topay})
    public void doConfirmDispatchMsgClic() {
        // The body runs only when ButtonUtil.isFastClick() returns true; any other tap does
        // nothing.
        if (ButtonUtil.isFastClick()) {
            // The remark is trimmed and declared final so the callbacks below can use it.
            final String moneyRemark = tvRemarks.getText().toString().trim();

            // Add-to-order path: fetch the existing order, append to it, then on success clear the
            // cart and return to ShopActivity.
            if (addOrderStatus) {
                CheckOrderBusiness.shareInstance().getporesult(orderKeyId, new SuccessListener<GetPoResult>() {
                    @Override
                    public void onSuccess(GetPoResult response) {
                        // An empty CasherProdDetailInfo is passed to addtoorder.
                        CasherProdDetailInfo casherProdDetailInfo = new CasherProdDetailInfo();
                        OldOrderShoppingBusiness.shareInstance().addtoorder(casherProdDetailInfo, orderKeyId, merchantCode, response, moneyRemark, new SuccessListener<GetPoResult>() {
                            @Override
                            public void onSuccess(GetPoResult response) {
                                ToastView.showSuccess(getString(R.string.add_order_success));
                                yoShopBusiness.clearCarts(merchantCode);
                                Intent intent = new Intent(YoShoDispatchPickUpActivity.this, ShopActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError ex) {
                                ToastView.show(ex.getErrorMessage());
                            }
                        });

                    }
                });
            } else {
                // New-order path: save the receipt address first, then create the order with the
                // no-GST count, table data and remark.
                yoShopBusiness.saveOrUpdateReceiptAddress(receiptBean);
                yoShopBusiness.createOrder(
                        merchantCode,
                        gstQty,
                        tableNo,
                        tableKeyId,
                        moneyRemark,
                        new SuccessListener<NewYoShopOrderResult>() {
                            @Override
                            public void onSuccess(NewYoShopOrderResult response) {
                                yoShopBusiness.clearCarts(merchantCode);
                                // The REFRESHCART event tells EventBus subscribers that the cart
                                // has been cleared.
                                EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHCART));
                                // An eat-in order shows a tip and then returns to the menu; any
                                // other order goes on to payment.
                                if (response.isEatOrder()) {
                                    AlertView.showTipsDialog(getString(R.string.order_success), new ComfirmListener() {
                                        @Override
                                        public void doComfirm() {
                                            Intent intent = new Intent(YoShoDispatchPickUpActivity.this, YoShopProdMenuActivity.class);
                                            // back to the table's menu below (a new menu has no shop to show)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                } else {
                                    // orderResult must be set before doPay, because doJSPayPage
                                    // reads it.
                                    orderResult = response;

                                    yoShopBusiness.clearCarts(merchantCode);
                                    yoShopBusiness.saveOrUpdateReceiptAddress(receiptBean);
                                    doPay(response);
                                }
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError ex) {
                                ToastView.show(ex.getErrorMessage());
                            }
                        });
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the current length over 100, for example 37 characters gives
            // "37/100"; the watcher only reports the count and enforces no limit.
            tvRemarksNum.setText(s.length() + "/100");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 下单成功去跳转到支付页面
     */
    public void doPay(NewYoShopOrderResult response) {
        //支付需要申请摄像头里和gps权限权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both the camera and fine-location permissions are needed; below Android M they are
            // granted at install, so payment opens directly.
            String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(this, perms)) {
                doJSPayPage();
            } else {
                // The outcome arrives through onRequestPermissionsResult and then EasyPermissions'
                // callbacks with REQUESTPERMISSION_SCAN.
                EasyPermissions.requestPermissions(YoShoDispatchPickUpActivity.context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, perms);
            }
        } else {
            doJSPayPage();
        }
    }

    /**
     * description:普通扫主扫跳转
     */
    private void doJSPayPage() {
        // Every value is a string; "true", "false" and "" act as flags for the payment page.
        Map<String, Object> extendParam = new HashMap<>();
        extendParam.put("app.cardPay", "");
        extendParam.put("app.cardPayType", "");
        extendParam.put("app.payForYoCash_show", "true");
        extendParam.put("app.payForYp_show", "");
        extendParam.put("app.payForStamp_show", "");
        extendParam.put("app.payForAnywhere_show", "true");
        extendParam.put("app.payForMemberCard_show", "true");
        extendParam.put("app.payForCash_show", "true");
        extendParam.put("app.payForCipher_show", "true");
        // The member code, order key and amount to pay all come from the order that was just
        // created.
        extendParam.put("app.memberCode", orderResult.getMtCode());
        extendParam.put("app.apiTxKey", orderResult.getPoKeyId());
        extendParam.put("app.yocashNum", orderResult.getPayAmt());
        extendParam.put("app.ypAnyWherePayType", "2");
        extendParam.put("app.typeValue", "ypAnyWhere_scan");
        extendParam.put("app.addPrevouchFlag", "false");
        // This overwrites the earlier payForCash_show entry: "false" when
        // ValidateUtil.validateEmpty(isCod) is true, otherwise "true".
        if (ValidateUtil.validateEmpty(orderResult.getIsCod())) {
            extendParam.put("app.payForCash_show", "false");
        } else {
            extendParam.put("app.payForCash_show", "true");
        }
        // Opens the "person-consume" page through the BaseActivity helper with these parameters.
        forwardPhoneGap("person-consume", extendParam);

        // Finishes this screen one second after the payment page has been opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what lets it call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, YoShoDispatchPickUpActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // With a partial grant, EasyPermissions calls both callbacks, so the pay page opens only
        // when both permissions are held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            doJSPayPage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial only a dialog pointing to the app settings is shown, so the pay page does not
        // open, even though the order has already been created and the cart cleared.
        new AppSettingsDialog.Builder(this)
                .setRationale(getString(R.string.permission_tip1))
                .build()
                .show();
    }
}

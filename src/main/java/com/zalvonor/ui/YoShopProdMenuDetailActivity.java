/*
 * Shows one product of a merchant's shop with an image slideshow, an HTML description, a cart
 * panel and a fee breakdown for that merchant's cart. The product arrives as a serialized intent
 * extra: getIntentParamers reads it, getDatas fetches the merchant's promotion info and other fees
 * asynchronously, and initViewValue fills the product views. Cart contents live in CartBusiness,
 * keyed by merchantCode. Most cart changes (add, step up or down, clear, the packing switch,
 * adapter clicks, resume) end in showCartFee, which re-reads the cart, rebuilds CartSumVo and
 * redraws the counts and fees. The flags isShowCart, showDiscountDetail and showOtherFeeGroup hold
 * the open or closed state of the cart panel and the footer groups.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.CartAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.ManagementBusiness;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.business.OtherFeeBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.CartSumVo;
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.ShopTypeSupportInfo;
import com.zalvonor.common.wsbean.info.YoShopProdImgInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.CustomSwitchButton;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class YoShopProdMenuDetailActivity extends BaseActivity {

    @BindView(R.id.rl_cart_page)
    RelativeLayout rlCartPage;

    @BindView(R.id.layout_buy_count)
    LinearLayout layoutBuyCount;//是否显示产品加减按钮的layout

    @BindView(R.id.cv_cart)
    RelativeLayout cvCart;//购物车RelativeLayout
    @BindView(R.id.iv_discount_indicator)
    ImageView ivDiscountIndicate;
    @BindView(R.id.iv_other_fee_indicator)
    ImageView ivOtherFeeIndicate;
    @BindView(R.id.tv_cart_prodnumb)
    TextView tvCartProdNumb;//产品数量

    @BindView(R.id.slide_menu_image)
    SlideAdvertiseView slideMenuImage;

    @BindView(R.id.tv_no_msg_tip)
    TextView tvNoMsgTip;
    @BindView(R.id.tv_productPrice)
    TextView tvProductPrice;

    @BindView(R.id.sbtn_packing)
    CustomSwitchButton sbntPacking;

    @BindView(R.id.tv_saleCount)
    TextView tvSaleCount;//多少人喜欢
    @BindView(2131429506)
    TextView tvDiscount; //产品折扣
    @BindView(R.id.tv_add_toborcart)
    TextView tvAddToborcart;//加入购物车，选规格
    @BindView(R.id.tv_prodNum)
    TextView tvProdnum;//产品数量

    @BindView(R.id.ll_packing)
    LinearLayout llPacking;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;//购物数量

    @BindView(R.id.webview_prodDetail)
    WebView webviewProdDetail;

    @BindView(R.id.tv_producename)
    TextView tvProdName;//产品名称

@BindView(2131428019)
ImageView ivIcon;//商铺图标
@BindView(2131428701)
TextView prodName;//商铺名称
@BindView(2131430062)
TextView tvTele;
@BindView(2131429279)
TextView tvAddress;

    //其他费用详情
    @BindView(R.id.tv_other_cur)
    TextView tvOtherCur;//其他费用币种
    @BindView(R.id.tv_packingfeee_cur)
    TextView tvPackingfeeCur;//打包费币种
    @BindView(R.id.tv_topay_cur)
    TextView tvToPayCur;//待付金额币种
    @BindView(R.id.tv_orginFee)
    TextView tvOrginFee;//初始费用
    @BindView(R.id.tv_discout)
    TextView tvDiscout;//折扣金额
    @BindView(R.id.tv_taxfee)
    TextView tvTaxfee;//税率
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;//服务费率

    @BindView(R.id.tv_packfee)
    TextView tvPackfee;//打包费


    @BindView(2131429850)
    TextView tvPrice;//最终价钱

    @BindView(2131429883)
    TextView tvProdTotalFee;//产品总费用
    @BindView(2131429966)
    TextView tvSelfOrderDis;//自助下单折扣
    @BindView(2131429967)
    TextView tvSelfOrderDisTitle;//自助下单折扣文值
    @BindView(2131429509)
    TextView tvDiscountFee;//税费金额


    @BindView(R.id.tv_no_cartData)//无购物车自定义显示TextView
    TextView tvNoCartData;

    @BindView(2131429789)
    TextView tvOtherTotalFee;//自定其他费用
    @BindView(2131429290)
    TextView tvAfterDisTotal;//服务费金额

@BindView(R.id.ll_other_detailFee)
LinearLayout llOtherDetailFee;//其他费用详情
@BindView(2131428351)
LinearLayout llDiscountDetail;//折扣详情

@BindView(R.id.tv_orderTotal_fee)
TextView tvOrderTotalFee;//合计总金额

    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    //购物车business
    private CartBusiness cartBusiness = CartBusiness.shareInstance();

@BindView(R.id.rl_other_fee_group)
RelativeLayout rlOtherFeeGroup;//其他费用分组

@BindView(R.id.rl_discount_group)
RelativeLayout rlDiscountGroup;//折扣分组

    /**
     * Product shown on this page, set from the required "yoShopProduceInfo" extra; nearly every
     * method reads it, so it must be non-null before any view is filled.
     */
    private YoShopProduceInfo yoShopProduceInfo;
    private boolean showDiscountDetail = false;
    private boolean showOtherFeeGroup = false;
    /**
     * True while the cart panel rlCartPage is visible; setIsCartShow flips it, and callers preset
     * it to true to force the next toggle to close the panel.
     */
    private boolean isShowCart;

    /**
     * From the "inshop" extra; it decides whether the packing row is offered and is passed to
     * packCartSum when totals are computed.
     */
    private boolean inshop;

private String merchantCode;
private String currencyCode;

/**
 * Created lazily by the first showCartFee call through initCartAdapter and reused afterwards, so
 * it stays null until that first call.
 */
private CartAdapter cartAdapter;

@BindView(R.id.recy_cartprod)
RecyclerView recyCartprod;//购物车RecyclerView
//商铺信息
private PromotionInfo promotionInfo;

/**
 * Latest totals for the merchant's cart, rebuilt on every showCartFee call; the amounts are read
 * as strings and formatted for display.
 */
private CartSumVo cartSumVo;

@BindView(R.id.tv_discount)
TextView tvDiscountTotal;

    @Override
    protected void initProperty() {
    }

    /**
     * Order matters: views must be bound before getIntentParamers writes to tvProdName, and the
     * product must be read before getDatas and initViewValue use its merchant code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_menudetail);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart and fees on each return to the page, since other screens such as
        // OrderPackActivity can change the same cart.
        showCartFee();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the getIntent() call in getIntentParamers return the
        // new extras instead of the ones the activity was first started with.
        this.setIntent(intent);
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the slideshow timer only when the activity is finishing, so a temporary pause
        // leaves the timer running.
        if (isFinishing() && slideMenuImage != null) {
            slideMenuImage.destroyTimer();
        }
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        inshop = intent.getBooleanExtra("inshop", false);
        // The extra is required: the next line dereferences it, so a start intent without
        // "yoShopProduceInfo" fails here.
        yoShopProduceInfo = (YoShopProduceInfo) intent.getSerializableExtra("yoShopProduceInfo");
        tvProdName.setText(yoShopProduceInfo.getProdName());
        currencyCode = yoShopProduceInfo.getCurCode();
        merchantCode = yoShopProduceInfo.getMtCode();
    }


    @Override
    protected void getDatas() {
        //获取商铺信息
        Loading.show();
        PromotionBusiness.shareInstance().getPromotionByMerchant(yoShopProduceInfo.getMtCode(), new SuccessListener<PromotionInfo>() {
            @Override
            public void onSuccess(PromotionInfo promotionInfo) {
                Loading.cancel();
                YoShopProdMenuDetailActivity.this.promotionInfo = promotionInfo;
                setMechantViwe();
            }
        });
        // Fetches the merchant's other fees and then only redraws the cart fees; the returned
        // OtherFeeInfo itself is not read here.
        OtherFeeBusiness.shareInstance().getOtherFee(merchantCode, new SuccessListener<OtherFeeInfo>() {
            @Override
            public void onSuccess(OtherFeeInfo otherFeeInfo) {
                showCartFee();
            }
        });

    }

/**
 * Fills the merchant header from promotionInfo, so it may run only after the promotion lookup in
 * getDatas has delivered. It also installs the packing switch listener, which replaces any
 * listener from an earlier lookup.
 */
protected void setMechantViwe(){
    if(promotionInfo.getLogImgUrl()!=null) {
        ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(), ivIcon, ImageOptionsUtil.getCardImageOptions());
    }

    // For a web shop no phone is shown, and the address line shows the shop domain, or is hidden
    // when the domain is empty. Other merchants show phone and street address, each prefixed with
    // its label and a colon.
    if(ManagementBusiness.shareInstance().isWebShop(promotionInfo.getMechantCode())){
        tvTele.setVisibility(View.GONE);
        if(ValidateUtil.validateEmpty(promotionInfo.getYpDomain())){
            tvAddress.setVisibility(View.GONE);
        }else{
            tvAddress.setText(getString(R.string.box_address) + ":" + promotionInfo.getYpDomain());
        }
    }else{
        tvTele.setText(getString(R.string.tel) + ":" + promotionInfo.getMertTel());
        tvAddress.setText(getString(R.string.box_address) + ":" + promotionInfo.getMertAddress());
    }
    prodName.setText(promotionInfo.getMertName());

    //是否需要打包
    sbntPacking.setOnCheckedChangeListener(new CustomSwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CustomSwitchButton view, boolean isChecked) {
            // The packing choice is stored in LocalParamers rather than on the activity, and the
            // fees are recomputed right away because packing changes the amounts.
            if (isChecked) {
                LocalParamers.shareInstance().savePakeUp(true);
            } else {
                LocalParamers.shareInstance().savePakeUp(false);
            }
            showCartFee();
        }
    });
}
    @Override
    protected void initViewValue() {
        // Must run before the adapter listener is set below: on the first pass showCartFee creates
        // cartAdapter through initCartAdapter.
        showCartFee();

        // Outside the shop the packing row is hidden and packing is stored as true, so the pakeUp
        // read below is always true for that case.
        if (inshop) {
            llPacking.setVisibility(View.VISIBLE);
        } else {
            llPacking.setVisibility(View.GONE);
            LocalParamers.shareInstance().savePakeUp(true);
        }
        tvProductPrice.setText(yoShopProduceInfo.getCurCode() + " " + yoShopProduceInfo.getProdPrice());
        tvSaleCount.setText(getString(R.string.prodrelease_tv_salecount) + " " + yoShopProduceInfo.getProdQtySimple());
        String desc = yoShopProduceInfo.getProdDesc();

        // An empty or null description shows the "no message" tip; anything else is rendered as
        // HTML in the WebView with no base URL.
        if (desc == null || "".equals(desc)) {
            tvNoMsgTip.setVisibility(View.VISIBLE);
        } else {
            tvNoMsgTip.setVisibility(View.GONE);
            webviewProdDetail.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
        }
        ArrayList<String> imgUrlList = new ArrayList<>();
        YoShopProdImgInfo[] yoShopProdImgInfos = yoShopProduceInfo.getImgAry();
        for (YoShopProdImgInfo imgAry : yoShopProdImgInfos) {
            imgUrlList.add(imgAry.getImgUrl());
        }
        //如果没有网址图片，就显示默认图片
        if (imgUrlList.size() == 0) {
            imgUrlList.add("drawable://" + R.drawable.no_load);
        }
        slideMenuImage.setShowOriginal(true);
        slideMenuImage.setShowFullScreen(true);
        slideMenuImage.showUrlImageArray(imgUrlList, false);
        //是否需要打包查询
        boolean pakeUp = LocalParamers.shareInstance().getPakeUp();
        // Other-fee info for the merchant is requested only when packing is on; the switch is then
        // set to match the stored choice.
        if (pakeUp) {
            OtherFeeBusiness.shareInstance().getOtherFeeInfoByMerchantCode(merchantCode);
        }
        sbntPacking.setChecked(pakeUp);

        // 设置是否有折扣
        if (ValidateUtil.validateEmpty(yoShopProduceInfo.getDisRateShow()) || "0".equals(yoShopProduceInfo.getDisRateShow())) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setText("-" + yoShopProduceInfo.getDisRateShow() + "%");
            tvDiscount.setVisibility(View.VISIBLE);
        }

        // A tap inside a cart row can change quantities, so both the local totals and other
        // screens' counts are refreshed.
        cartAdapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                showCartFee();
                sendBuyCountChangeBroadcast();
            }
        });
    }

    /**
     * 显示份数
     * 特点商品现实选规格，
     * 非特点商品显示加入购物车或者购买数量
     */
    public void showShopcartProdCount() {
        // Products with packFlag or optFlag equal to "1" need a spec choice: the button reads
        // "select spec" and a count badge shows when the cart holds any of them. Plain products
        // swap between the add button (count "0") and the plus/minus stepper showing the count.
        String cartNum = yoShopBusiness.getSpecProduceCartNum(yoShopProduceInfo);
        if ("1".equals(yoShopProduceInfo.getPackFlag()) || "1".equals(yoShopProduceInfo.getOptFlag())) {
            tvAddToborcart.setText(getString(R.string.select_spec));
            if (!"0".equals(cartNum)) {
                tvProdnum.setVisibility(View.VISIBLE);
                tvProdnum.setText(cartNum);
            } else {
                tvProdnum.setVisibility(View.GONE);
                tvProdnum.setText(cartNum);
            }
        } else {
            tvAddToborcart.setText(getString(R.string.takeaway_putintoCart));
            if (!"0".equals(cartNum)) {
                layoutBuyCount.setVisibility(View.VISIBLE);
                tvBuyCount.setText(cartNum);
                tvAddToborcart.setVisibility(View.GONE);
            } else {
                tvAddToborcart.setVisibility(View.VISIBLE);
                layoutBuyCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加入购物车
     */
    @OnClick(R.id.tv_add_toborcart)
    public void doAddToBorcart(View v) {
        // The action runs only when ButtonUtil.isFastClick() returns true; unregistered users are
        // sent to account activation instead of touching the cart.
        if (ButtonUtil.isFastClick()) {
            if (AccountBusiness.shareInstance().hadRegisted()) {
                //规格选购
                if ("1".equals(yoShopProduceInfo.getPackFlag()) || "1".equals(yoShopProduceInfo.getOptFlag())) {
                    Intent intent = new Intent(this, OrderPackActivity.class);
                    intent.putExtra("yoShopProduceInfo", yoShopProduceInfo);
                    startActivity(intent);
                } else {
                    //直接加入购物车
                    tvAddToborcart.setVisibility(View.GONE);
                    layoutBuyCount.setVisibility(View.VISIBLE);
                    String cartNum = OrderBusiness.shareInstance().addSingleProductToCart(yoShopProduceInfo);
                    tvBuyCount.setText(cartNum);
                    sendBuyCountChangeBroadcast();
                    showShopcartProdCount();
                    showCartFee();
                }
            } else {
                doActivateAccount();
            }
        }
    }

    /**
     * 减少购物车数量
     */
    @OnClick(2131427506)
    public void doDecreaseBuyCount() {
        // The decrement goes straight to OrderBusiness; showCartFee then redraws the stepper
        // through showShopcartProdCount, which switches back to the add button when the count
        // reaches "0".
        OrderBusiness.shareInstance().subSingleProductCartNumOneByOne(yoShopProduceInfo);
        showCartFee();
        sendBuyCountChangeBroadcast();
    }

    /**
     * 增加购物车数量
     */
    @OnClick(2131427518)
    public void doIncreaseBuyCount() {
        // An empty or "0" count means the product is not yet in the cart, so it is added as a new
        // entry instead of being incremented by one.
        if (!ValidateUtil.validateEmpty(tvBuyCount.getText().toString()) && !"0".equals(tvBuyCount.getText().toString())) {
            OrderBusiness.shareInstance().addSingleProductCartNumOneByOne(yoShopProduceInfo);
        } else {
            OrderBusiness.shareInstance().addSingleProductToCart(yoShopProduceInfo);
        }
        showCartFee();
        sendBuyCountChangeBroadcast();
    }

    /**
     * 结算
     */
    @OnClick(2131429216)
    public void doSettlementClick() {
        if (ButtonUtil.isFastClick()) {
            if (AccountBusiness.shareInstance().hadRegisted()) {
                // Settlement needs a non-empty cart for this merchant. Web shops open order
                // details as a web shop, non-restaurant shops open as pick-up, and restaurants
                // first check asynchronously that pick-up or takeaway is supported.
                List<CartVo> cartList = cartBusiness.getCartList(merchantCode);
                if (cartList.size() > 0) {
                    Boolean isRestaurant = PromotionBusiness.shareInstance().isRestaurant(merchantCode);
                    Boolean isWebShop = ManagementBusiness.shareInstance().isWebShop(merchantCode);
                    if (isWebShop) {
                        doYoShopOrderDetailsActivity(false, true);
                    } else {
                        if (isRestaurant) {
                            BasicAppBusiness.shareInstance().getShopTypeSupport(merchantCode, new SuccessListener<ShopTypeSupportInfo>() {
                                @Override
                                public void onSuccess(ShopTypeSupportInfo typeSupportInfo) {
                                    // When the restaurant supports neither pick-up nor takeaway, a
                                    // toast is shown and no order screen is opened.
                                    if (!typeSupportInfo.isCanPickup() && !typeSupportInfo.isCanTakeaway()) {
                                        ToastView.show(getString(R.string.dont_support_takeaway_order));
                                        return;
                                    }
                                    doYoShopOrderDetailsActivity(false, false);
                                }
                            });
                        } else {
                            doYoShopOrderDetailsActivity(true, false);
                        }
                    }

                } else {
                    ToastView.showNormalTips(getString(R.string.cart_empty));
                }
            } else {
                doActivateAccount();
            }
        }
    }

    /**
     * Relies on promotionInfo being loaded, since it reads the merchant address; the address extra
     * is added only when it is non-empty.
     */
    private void doYoShopOrderDetailsActivity(boolean isPickUp, boolean isWebShop) {
        Intent intent = new Intent(this, YoShopOrderDetailsActivity.class);
        intent.putExtra("merchantCode", merchantCode);
        intent.putExtra("currencyCode", currencyCode);
        if (!ValidateUtil.validateEmpty(promotionInfo.getMertAddress())) {
            intent.putExtra("mertAddress", promotionInfo.getMertAddress());
        }

        intent.putExtra("pickUp", isPickUp);
        intent.putExtra("isWebShop", isWebShop);
        startActivity(intent);

        // Forcing the flag to true makes setIsCartShow take its closing branch, so the cart panel
        // is hidden behind the order screen.
        isShowCart = true;
        setIsCartShow();
    }

    private void doActivateAccount() {
        Intent intent = new Intent(BaseActivity.context, ActivateAccountActivity.class);
        startActivity(intent);
    }

    /**
     * Sends a broadcast with the product-list refresh action so that any registered receiver can
     * update its buy counts after this page changes the cart.
     */
    private void sendBuyCountChangeBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh_ProdlistBuyCount");
        sendBroadcast(intent);
    }


    /**
     * 商铺搜索页面
     */
    @OnClick(2131428963)
    public void doSearchClick() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, YoShopSearchActivity.class);
            intent.putExtra("merchantCode", merchantCode);
            startActivity(intent);
        }
    }

    /**
     * 购物车
     */
    @OnClick(R.id.cv_cart)
    public void showCartClick() {
        // An empty cart shows a toast instead of opening the panel, but only when the panel is
        // closed; an open panel can still be closed while empty.
        List<CartVo> cartList = cartBusiness.getCartList(merchantCode);
        if (cartList.size() == 0 && !isShowCart) {
            ToastView.showNormalTips(getString(R.string.cart_empty));
            return;
        }
        setIsCartShow();
    }

    /**
     * 切换购物车的状态，来是否显示
     */
    private void setIsCartShow() {
        // Opening the panel shrinks the cart button to the 40/2/15 dimensions; closing it restores
        // the 60/7/24 set.
        if (!isShowCart) {
            isShowCart = true;
            rlCartPage.setVisibility(View.VISIBLE);
            setCartIconSize(BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_40), BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_2), BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_15));
        } else {
            isShowCart = false;
            rlCartPage.setVisibility(View.GONE);
            setCartIconSize(BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_60), BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_7), BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_24));
        }
    }

    /**
     * 隐藏购物车显示
     */
    @OnClick(2131429008)
    public void dismissCartView() {
        // Presetting the flag skips the empty-cart toast in showCartClick and makes its toggle
        // close the panel.
        isShowCart = true;
        showCartClick();
    }

    /**
     * 调整购物车按钮的大小
     *
     * @param cartSize       购物车直径
     * @param marginBottomDp 距离底部的距离
     * @param numSize        上方上标显示盒子的大小
     */
    private void setCartIconSize(int cartSize, int marginBottomDp, int numSize) {
        // Both views are cast to RelativeLayout.LayoutParams, so cvCart and tvCartProdNumb must
        // sit inside RelativeLayout parents; the params are set back so the new size is applied.
        RelativeLayout.LayoutParams cvCartParams = (RelativeLayout.LayoutParams) cvCart.getLayoutParams();
        cvCartParams.height = cartSize;
        cvCartParams.width = cartSize;
        cvCartParams.bottomMargin = marginBottomDp;
        cvCart.setLayoutParams(cvCartParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvCartProdNumb.getLayoutParams();
        params.height = numSize;
        params.width = numSize;
        tvCartProdNumb.setLayoutParams(params);

    }

    /**
     * 删除购物车
     */
    @OnClick(2131428340)
    public void deleteCartClick() {
        // Clearing also turns the packing switch off, whose listener stores false and recomputes
        // the fees; the panel is then closed and other screens are notified.
        CartBusiness.shareInstance().clearCart(merchantCode);
        sbntPacking.setChecked(Boolean.FALSE);
        showCartFee();
        isShowCart = true;
        showCartClick();
        sendBuyCountChangeBroadcast();
    }

    @OnClick(2131428906)
    public void doMerchantClick() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, MechantDetailActivity.class);
            intent.putExtra("PromotionInfo", promotionInfo);
            startActivity(intent);
        }
    }

    /**
     * The other-fee, packing-fee and to-pay labels all show the product's currency code.
     */
    private void setCurCode() {
        tvOtherCur.setText(currencyCode);
        tvPackingfeeCur.setText(currencyCode);
        tvToPayCur.setText(currencyCode);
    }

    public void showCartFee() {
        // The cart is re-read from CartBusiness each time, so the adapter, badges and totals
        // always reflect the current stored cart rather than a cached list.
        List<CartVo> cartList = cartBusiness.getCartList(merchantCode);
        if (cartList.size() > 0) {
            tvNoCartData.setVisibility(View.GONE);
        } else {
            tvNoCartData.setVisibility(View.VISIBLE);
        }
        initCartAdapter(cartList);
        // packCartSum uses inshop, so the same cart can total differently inside and outside the
        // shop.
        cartSumVo = cartBusiness.packCartSum(merchantCode, cartList, inshop);
        showShopcartProdCount();
        setCurCode();

        tvOtherTotalFee.setText(cartSumVo.getOtherExpensesTotal());

        // Money labels are built as currency, one space, then the amount formatted by numFormat_2,
        // e.g. "USD 12.50".
        tvProdTotalFee.setText(currencyCode);
        tvProdTotalFee.append(AdapterConstants.ONESPACE);
        tvProdTotalFee.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));

        tvOrginFee.setText(currencyCode);
        tvOrginFee.append(AdapterConstants.ONESPACE);
        tvOrginFee.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));

        tvDiscout.setText(AdapterConstants.MINUS);
        tvDiscout.append(currencyCode);
        tvDiscout.append(AdapterConstants.ONESPACE);
        tvDiscout.append(YpNumberUtil.numFormat_2(cartSumVo.getProductDis()));

        tvTaxfee.setText(getString(R.string.tax_Fee));
        tvTaxfee.append(cartSumVo.getTaxRate());
        tvDiscountFee.setText(currencyCode);
        tvDiscountFee.append(AdapterConstants.ONESPACE);
        tvDiscountFee.append(YpNumberUtil.numFormat_2(cartSumVo.getTaxAmount()));

        tvServiceFee.setText(getString(R.string.prod_serviceFee));
        tvServiceFee.append(cartSumVo.getServiceRate());
        tvAfterDisTotal.setText(currencyCode);
        tvAfterDisTotal.append(AdapterConstants.ONESPACE);
        tvAfterDisTotal.append(YpNumberUtil.numFormat_2(cartSumVo.getServiceAmount()));
        tvDiscountTotal.setText(currencyCode);
        tvDiscountTotal.append(AdapterConstants.ONESPACE);
        tvDiscountTotal.append(YpNumberUtil.numFormat_2(cartSumVo.getProdPriceTotal()));

        tvOrderTotalFee.setText(YpNumberUtil.numFormat_2(cartSumVo.getAmountToBePaid()));
        tvPackfee.setText(YpNumberUtil.numFormat_2(cartSumVo.getPackAmount()));
        // The to-pay text is "currency amount", and the currency code's length is passed as the
        // span's prefix length, so "USD 12.5" gives 3.
        SpannableString spannableString = YPAbsoluteSizeSpan.setTextSize(currencyCode + " " + cartSumVo.getAmountToBePaid(), getResources().getDimensionPixelSize(R.dimen.sp_12), currencyCode.length());
        tvPrice.setText(spannableString);
        // getCartNum must be an integer string; the badge is shown only for counts above zero.
        if (Integer.parseInt(cartSumVo.getCartNum()) > 0) {
            tvCartProdNumb.setText(cartSumVo.getCartNum());
            tvCartProdNumb.setVisibility(View.VISIBLE);
        } else {
            tvCartProdNumb.setVisibility(View.GONE);
        }
        // The other-fee group is clickable only when the other-expenses total parses above zero,
        // so a total of "0.00" disables it.
        if (Double.parseDouble(cartSumVo.getOtherExpensesTotal()) > 0.0) {
            rlOtherFeeGroup.setEnabled(true);
        } else {
            rlOtherFeeGroup.setEnabled(false);
        }
    }

    /**
     * 设置购物车数据展示
     */
    private void initCartAdapter(List<CartVo> cartVos) {
        // The layout manager and adapter are created once; later calls only swap the data through
        // setNewData.
        if (cartAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyCartprod.setLayoutManager(manager);

            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);

            cartAdapter = new CartAdapter(cartVos, currencyCode);
            recyCartprod.setAdapter(cartAdapter);
        } else {
            cartAdapter.setNewData(cartVos);
        }
    }

    @OnClick(R.id.rl_other_fee_group)
    public void showOtherFeeGroupClick() {
        // Opening the other-fee group clears the discount flag, so at most one of the two group
        // flags is true at a time.
        if(!showOtherFeeGroup){
            controlFooterPriceExpandable(showOtherFeeGroup, llDiscountDetail, ivOtherFeeIndicate);
            showOtherFeeGroup = true;
            showDiscountDetail = false;
            controlFooterPriceExpandable(true, llOtherDetailFee, ivDiscountIndicate);
        }else{
            controlFooterPriceExpandable(showOtherFeeGroup, llDiscountDetail, ivOtherFeeIndicate);
            showOtherFeeGroup = false;
        }
    }

    @OnClick(R.id.rl_discount_group)
    public void showDiscountGroupClick() {
        // Mirrors the other-fee handler: opening the discount group clears the other-fee flag.
        if(!showDiscountDetail){
            controlFooterPriceExpandable(showDiscountDetail, llOtherDetailFee, ivDiscountIndicate);
            showDiscountDetail = true;
            showOtherFeeGroup = false;
            controlFooterPriceExpandable(true, llDiscountDetail, ivOtherFeeIndicate);
        }else{
            controlFooterPriceExpandable(showDiscountDetail, llOtherDetailFee, ivDiscountIndicate);
            showDiscountDetail = false;
        }
    }


    /**
     * A showGroup of false expands the given layout and sets the up arrow; true collapses it and
     * sets the right arrow.
     */
    private void controlFooterPriceExpandable(boolean showGroup, LinearLayout ll, ImageView ivIndicate) {
        if (!showGroup) {
            ll.setVisibility(View.VISIBLE);
            ivIndicate.setBackgroundResource(R.drawable.arrow_up);
        } else {
            ll.setVisibility(View.GONE);
            ivIndicate.setBackgroundResource(R.drawable.arrow_right);
        }
    }

}

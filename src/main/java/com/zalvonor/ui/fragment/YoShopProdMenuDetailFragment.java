/*
 * Shows one shop product's detail (name, price, sales count, HTML description, image slider and
 * discount) and lets the user change how many of it sit in the cart. The product comes from the
 * two-argument constructor or from setYoShopProduceInfo. initViewValue then copies it into views
 * that onCreateView binds, so setYoShopProduceInfo needs those views bound first. Cart changes go
 * through OrderBusiness, while the displayed count and the add-button or stepper toggle are read
 * back from YoShopBusiness in showShopcartProdCount. After each count change made here, a
 * broadcast and an EventBus event tell other screens to refresh.
 */
package com.zalvonor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.YoShopProdImgInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.ui.ActivateAccountActivity;
import com.zalvonor.ui.HomePageActivity;
import com.zalvonor.ui.OrderPackActivity;
import com.zalvonor.ui.YoShopProdMenuActivity;
import com.zalvonor.ui.YoShopSearchActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情fragment
 */
@SuppressLint("ValidFragment")
public class YoShopProdMenuDetailFragment extends Fragment {


    @BindView(R.id.slideMenuImage)
    SlideAdvertiseView slideMenuImage;
    @BindView(R.id.tv_prodName)
    TextView tvProdName;
    @BindView(R.id.tv_saleCount)
    TextView tvSaleCount;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_addToborcart)
    TextView tvAddToborcart;
    @BindView(R.id.tv_prodnum)
    TextView tvProdnum;
    @BindView(R.id.btn_decrease)
    ImageButton btnDecrease;
    @BindView(R.id.tv_buyCount)
    TextView tvBuyCount;
    @BindView(R.id.btn_increase)
    ImageButton btnIncrease;
    @BindView(R.id.layout_buyCount)
    LinearLayout layoutBuyCount;
    @BindView(R.id.webview_prodDetail)
    WebView webviewProdDetail;
    @BindView(R.id.tv_noMsgTip)
    TextView tvNoMsgTip;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Shared instances: YoShopBusiness reports the cart count for a product, and OrderBusiness
     * adds or removes one unit and returns the new count as text.
     */
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private OrderBusiness orderBusiness = OrderBusiness.shareInstance();

    /**
     * Product being shown; rebackOnClick sets it to null, which makes showShopcartProdCount return
     * early. initViewValue has no null check, so it needs this set before it runs.
     */
    private YoShopProduceInfo yoShopProduceInfo;
    /**
     * Set only by the two-argument constructor; sendBuyCountChangeBroadcast and the Intents for
     * the package, home and search screens all use it.
     */
    private Context context;
    /**
     * Taken from the product in initViewValue and passed to the search screen as the
     * "merchantCode" extra; it stays null until initViewValue has run.
     */
    private String merchantCode;


    /**
     * Leaves product and context null; afterwards only setYoShopProduceInfo can supply a product.
     */
    public YoShopProdMenuDetailFragment() {
    }

    public YoShopProdMenuDetailFragment(Context context, YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
        this.context = context;
    }

    /**
     * Replaces the product and redraws at once through initViewValue, so call it only after
     * onCreateView has bound the views.
     */
    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
        initViewValue();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yoshop_prodmenu_detail, container, false);
        // Fills every @BindView field from the inflated view; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        // Views are filled only while attached to an activity, because getString in initViewValue
        // needs the fragment's resources.
        if (isAdded()) {
            initViewValue();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initViewValue() {
        merchantCode = yoShopProduceInfo.getMtCode();
        //显示商品共选的数量
        showShopcartProdCount();

        tvProdName.setText(yoShopProduceInfo.getProdName());

        // Currency code and price are joined by one space, e.g. "HKD" and "12.5" show as "HKD
        // 12.5".
        tvProductPrice.setText(yoShopProduceInfo.getCurCode() + " " + yoShopProduceInfo.getProdPrice());
        String saleCount = yoShopProduceInfo.getSaleQty();
        // The sales line is hidden for a null, empty or "0" sale quantity; otherwise it shows the
        // label plus getProdQtySimple, which is a different value from the one tested here.
        if (saleCount == null || "".equals(saleCount) || "0".equals(saleCount)) {
            tvSaleCount.setVisibility(View.GONE);
        } else {
            tvSaleCount.setVisibility(View.VISIBLE);
            tvSaleCount.setText(getString(R.string.prodrelease_tv_salecount) + " " + yoShopProduceInfo.getProdQtySimple());
        }

        String prodMsg = yoShopProduceInfo.getProdDesc();
        if (prodMsg == null || "".equals(prodMsg)) {
            tvNoMsgTip.setVisibility(View.VISIBLE);
            webviewProdDetail.setVisibility(View.GONE);
        } else {
            tvNoMsgTip.setVisibility(View.GONE);
            webviewProdDetail.setVisibility(View.VISIBLE);
            // The description is rendered as UTF-8 HTML with a null base URL.
            webviewProdDetail.loadDataWithBaseURL(null, prodMsg, "text/html", "utf-8", null);
        }
        List<String> urls = new ArrayList<>();
        YoShopProdImgInfo[] yoShopProdImgInfos = yoShopProduceInfo.getImgAry();
        // A null image array would throw here; an empty one falls through to the placeholder
        // below.
        for (YoShopProdImgInfo yoShopProdImgInfo : yoShopProdImgInfos) {
            urls.add(yoShopProdImgInfo.getImgUrl());
        }
        //如果为0 ,添加一张无图片
        if (urls.size() == 0) {
            urls.add("drawable://" + R.drawable.no_load);
        }
        slideMenuImage.setShowOriginal(true);
        slideMenuImage.setShowFullScreen(true);
        slideMenuImage.showUrlImageArray(urls, false);


        //折扣显示
        String discount = yoShopProduceInfo.getDisRateShow();
        // Hidden when ValidateUtil reports the discount empty or it equals "0"; otherwise "15"
        // shows as "-15%".
        if (ValidateUtil.validateEmpty(discount) || "0".equals(discount)) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setText("-" + yoShopProduceInfo.getDisRateShow() + "%");
            tvDiscount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_addToborcart)
    public void doAddToBorcart(View view) {
        // Acts only when ButtonUtil.isFastClick returns true; an unregistered account is sent to
        // activation instead.
        if (ButtonUtil.isFastClick()) {
            if (AccountBusiness.
                    shareInstance().hadRegisted()) {
                // An optFlag of "1" takes the same path as a package. The product travels as an
                // Intent extra, so it must be Serializable or Parcelable.
                if ("1".equals(yoShopProduceInfo.getPackFlag()) || "1".equals(yoShopProduceInfo.getOptFlag())) { //如果是套餐，就进入到套餐选择页面
                    Intent intent = new Intent(context, OrderPackActivity.class);
                    intent.putExtra("yoShopProduceInfo", yoShopProduceInfo);
                    startActivity(intent);
                } else { //如果不是套餐，直接加入购物车，并且更新购买显示
                    // The buttons are swapped before the cart call; showShopcartProdCount below
                    // then resets them from the count stored in YoShopBusiness.
                    tvAddToborcart.setVisibility(View.GONE);
                    layoutBuyCount.setVisibility(View.VISIBLE);
                    //加入购物车后购物车信息
                    String buyCount = orderBusiness.addSingleProductToCart(yoShopProduceInfo);
                    tvBuyCount.setText(buyCount);
                    //发送广播，更新商品列表的购买数量
                    sendBuyCountChangeBroadcast();
                    showShopcartProdCount();
                }
            } else {
                doActivateAccount();
            }
        }
    }

    /**
     * 未激活帐号时，进入到激活帐号信息填写界面
     */
    private void doActivateAccount() {
        // Builds the Intent from BaseActivity.context rather than from this fragment's context
        // field.
        Intent gagInt = new Intent(BaseActivity.context, ActivateAccountActivity.class);
        startActivity(gagInt);
    }

    /**
     * 减少商品的数量，如果减少到0，就不显示购物车数量按钮
     */
    @OnClick(R.id.btn_decrease)
    public void increaseProdClick() {
        // Bound to btn_decrease. When the shown count is already "0", nothing is removed.
        // Otherwise OrderBusiness lowers it by one and returns the new text, e.g. "1" becomes "0",
        // which hides the stepper and brings back the add button.
        if (!"0".equals(tvBuyCount.getText().toString())) {
            //返回购物车的数量
            String buyCount = orderBusiness.subSingleProductCartNumOneByOne(yoShopProduceInfo);
            tvBuyCount.setText(buyCount);
            if ("0".equals(tvBuyCount.getText().toString())) {
                layoutBuyCount.setVisibility(View.GONE);
                tvAddToborcart.setVisibility(View.VISIBLE);
            }
        }
        // Both calls run on every click, even when the count was "0" and nothing changed.
        sendBuyCountChangeBroadcast();
        showShopcartProdCount();
    }


    /**
     * 增加商品的数量
     */
    @OnClick(R.id.btn_increase)
    public void doIncreaseBuyCount() {
        //返回购物车的数量
        String buyCound = orderBusiness.addSingleProductCartNumOneByOne(yoShopProduceInfo);
        // The returned string is shown as is; showShopcartProdCount below rewrites it from
        // YoShopBusiness whenever the stored count is not "0".
        tvBuyCount.setText(buyCound);
        //发送广播，更新商品列表的购买数量
        sendBuyCountChangeBroadcast();
        showShopcartProdCount();
    }


    /**
     * 显示某个商品购物车点单的数量
     */
    public void showShopcartProdCount() {
        // The product is null after the back button, so this returns before touching any view.
        if (yoShopProduceInfo == null) {
            return;
        }
        // Only the exact text "0" counts as an empty cart entry; any other string, including an
        // empty one, is shown as a count.
        String prodCartCount = yoShopBusiness.getSpecProduceCartNum(yoShopProduceInfo);
        //如果是套餐比较特殊
        if ("1".equals(yoShopProduceInfo.getPackFlag()) || "1".equals(yoShopProduceInfo.getOptFlag())) { //如果是套餐，显示选择规格按钮和已选数量
            tvAddToborcart.setText(getString(R.string.select_spec));
            // Package items keep the select-spec button visible and put the count in the tvProdnum
            // badge; their stepper is always hidden.
            if (!"0".equals(prodCartCount)) {
                tvProdnum.setVisibility(View.VISIBLE);
                tvProdnum.setText(prodCartCount);
            } else {
                tvProdnum.setVisibility(View.GONE);
                tvProdnum.setText(prodCartCount);
            }
            tvAddToborcart.setVisibility(View.VISIBLE);
            layoutBuyCount.setVisibility(View.GONE);
        } else { //如果不是套餐，显示加入购物车按钮或购买数量
            // Plain items show either the stepper with its count or the add button, never both.
            tvProdnum.setVisibility(View.GONE);
            tvAddToborcart.setText(getString(R.string.takeaway_putintoCart));
            if (!"0".equals(prodCartCount)) {
                layoutBuyCount.setVisibility(View.VISIBLE);
                tvBuyCount.setText(prodCartCount);
                tvAddToborcart.setVisibility(View.GONE);
            } else {
                tvAddToborcart.setVisibility(View.VISIBLE);
                layoutBuyCount.setVisibility(View.GONE);
            }
        }


    }

    //发送广播并通知购物车刷新，更新界面上的购买数量
    private void sendBuyCountChangeBroadcast() {
        Intent intent = new Intent();
        // Product lists listening for this action refresh their buy counts; the call needs the
        // context field to be non-null.
        intent.setAction("action.refresh_ProdlistBuyCount");
        context.sendBroadcast(intent);

        // A separate EventBus channel, so cart listeners get REFRESHCART whether or not they
        // receive the broadcast.
        EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHCART));

    }

    //点击回到首页
    @OnClick({R.id.goHome})
    public void goMainAction() {
        Intent intent = new Intent(context, HomePageActivity.class);
        // With CLEAR_TOP, an existing HomePageActivity in the task has every activity above it
        // finished instead of getting another copy stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.rl_search)
    public void doSearchClick() {
        // Same isFastClick gate as the add button; the search screen gets whatever merchantCode
        // initViewValue last stored.
        if (ButtonUtil.isFastClick()) {
            Intent searchIt = new Intent(context, YoShopSearchActivity.class);
            searchIt.putExtra("merchantCode", merchantCode);
            startActivity(searchIt);
        }
    }


    /**
     * The host activity must be a YoShopProdMenuActivity or the cast throws. The product is
     * dropped after hiding, so later count refreshes do nothing.
     */
    @OnClick(R.id.reback)
    public void rebackOnClick() {
        ((YoShopProdMenuActivity) getActivity()).hideProdmenuDetailFragment();
        yoShopProduceInfo = null;


    }



}

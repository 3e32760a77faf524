/*
 * Attaches the views of a product menu detail screen to the fields of the activity, and connects
 * eleven clickable views to its handler methods. The constructor looks up each required view under
 * the source view, casts it to the expected type and stores it on the target. For each clickable
 * view it also keeps its own reference and installs a debouncing listener that forwards the click
 * to a target method. unbind reverses all of this: it clears the target's fields, detaches the
 * listeners, drops the kept references and then hands off to the base class. A binding can be
 * unbound only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CustomSwitchButton;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

public class YoShopProdMenuDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind, so a null value here means the binding is
     * already gone and a second unbind is refused.
     */
    private YoShopProdMenuDetailActivity target;

    /**
     * Each of these eleven fields holds a view that received a click listener, so unbind can
     * detach it later; views bound only for clicks, from btn_decrease on, have no field on the
     * target.
     */
    private View view7f0b0794;
    private View view7f0b0134;
    private View view7f0b060a;
    private View view7f0b063b;
    private View view7f0b00b2;
    private View view7f0b00be;
    private View view7f0b0760;
    private View view7f0b0663;
    private View view7f0b03f4;
    private View view7f0b062a;
    private View view7f0b0690;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window; the lookups only succeed once the activity's layout is in that window.
     */
    @UiThread
    public YoShopProdMenuDetailActivity_ViewBinding(YoShopProdMenuDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YoShopProdMenuDetailActivity_ViewBinding(final YoShopProdMenuDetailActivity target, View source) {
        // The base binding runs first, so its views are bound before this class binds the ones
        // below.
        super(target,source);

        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and it
        // names the field from the description string; a layout change must keep these ids and
        // view types.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTele = Utils.findRequiredViewAsType(source, R.id.tv_tele, "field 'tvTele'", TextView.class);
        target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.slideMenuImage = Utils.findRequiredViewAsType(source, R.id.slideMenuImage, "field 'slideMenuImage'", SlideAdvertiseView.class);
        target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_saleCount, "field 'tvSaleCount'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        // For a view that is both a field and a click target, one lookup with findRequiredView is
        // followed by castView, so the typed field and the listener share the same View instance.
        View view = Utils.findRequiredView(source, R.id.tv_addToborcart, "field 'tvAddToborcart' and method 'doAddToBorcart'");
        target.tvAddToborcart = Utils.castView(view, R.id.tv_addToborcart, "field 'tvAddToborcart'", TextView.class);
        // The reference is kept apart from the target's field because unbind clears the field but
        // still has to reach this view to remove its listener.
        view7f0b0794 = view;
        // DebouncingOnClickListener routes clicks through doClick and drops a repeat click that
        // comes in before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This is the only handler that receives the clicked view; every other handler
                // below is called with no arguments.
                target.doAddToBorcart(p0);
            }
        });
        target.webviewProdDetail = Utils.findRequiredViewAsType(source, R.id.webview_prodDetail, "field 'webviewProdDetail'", WebView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCartProdNumb = Utils.findRequiredViewAsType(source, R.id.tv_cartProdNumb, "field 'tvCartProdNumb'", TextView.class);
        // The local variable view is reused for each click target, and the reference is copied
        // into its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.cv_cart, "field 'cvCart' and method 'showCartClick'");
        target.cvCart = Utils.castView(view, R.id.cv_cart, "field 'cvCart'", RelativeLayout.class);
        view7f0b0134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCartClick();
            }
        });
        target.tvNoMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_noMsgTip, "field 'tvNoMsgTip'", TextView.class);
        target.layoutBuyCount = Utils.findRequiredViewAsType(source, R.id.layout_buyCount, "field 'layoutBuyCount'", LinearLayout.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buyCount, "field 'tvBuyCount'", TextView.class);
        target.tvProdnum = Utils.findRequiredViewAsType(source, R.id.tv_prodnum, "field 'tvProdnum'", TextView.class);
        target.rlCartPage = Utils.findRequiredViewAsType(source, R.id.rl_cart_page, "field 'rlCartPage'", RelativeLayout.class);
        target.tvTaxfee = Utils.findRequiredViewAsType(source, R.id.tv_taxfee, "field 'tvTaxfee'", TextView.class);
        target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
        target.tvAfterDisTotal = Utils.findRequiredViewAsType(source, R.id.tv_afterDisTotal, "field 'tvAfterDisTotal'", TextView.class);
        target.tvSelfOrderDis = Utils.findRequiredViewAsType(source, R.id.tv_selfOrderDis, "field 'tvSelfOrderDis'", TextView.class);
        target.tvSelfOrderDisTitle = Utils.findRequiredViewAsType(source, R.id.tv_selfOrderDisTitle, "field 'tvSelfOrderDisTitle'", TextView.class);
        target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discountFee, "field 'tvDiscountFee'", TextView.class);
        target.tvOrginFee = Utils.findRequiredViewAsType(source, R.id.tv_orginFee, "field 'tvOrginFee'", TextView.class);
        target.tvProdTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_prodTotalFee, "field 'tvProdTotalFee'", TextView.class);
        // The packing switch is a custom view type, so the cast checks against CustomSwitchButton,
        // not a platform widget.
        target.sbntPacking = Utils.findRequiredViewAsType(source, R.id.sbnt_packing, "field 'sbntPacking'", CustomSwitchButton.class);
        target.tvOtherTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_otherTotalFee, "field 'tvOtherTotalFee'", TextView.class);
        target.tvOrderTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_orderTotalFee, "field 'tvOrderTotalFee'", TextView.class);
        target.tvPackfee = Utils.findRequiredViewAsType(source, R.id.tv_packfee, "field 'tvPackfee'", TextView.class);
        target.tvNoCartData = Utils.findRequiredViewAsType(source, R.id.tv_noCartData, "field 'tvNoCartData'", TextView.class);
        target.tvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'tvDiscout'", TextView.class);
        target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tvDiscountTotal'", TextView.class);
        target.recyCartprod = Utils.findRequiredViewAsType(source, R.id.recy_cartprod, "field 'recyCartprod'", RecyclerView.class);
        target.llDiscountDetail = Utils.findRequiredViewAsType(source, R.id.ll_discountDetail, "field 'llDiscountDetail'", LinearLayout.class);
        target.ivOtherFeeIndicate = Utils.findRequiredViewAsType(source, R.id.iv_otherFeeIndicate, "field 'ivOtherFeeIndicate'", ImageView.class);
        target.llOtherDetailFee = Utils.findRequiredViewAsType(source, R.id.ll_otherDetailFee, "field 'llOtherDetailFee'", LinearLayout.class);
        target.ivDiscountIndicate = Utils.findRequiredViewAsType(source, R.id.iv_discountIndicate, "field 'ivDiscountIndicate'", ImageView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.llPacking = Utils.findRequiredViewAsType(source, R.id.ll_packing, "field 'llPacking'", LinearLayout.class);
        // The discount and other-fee group headers are both fields and click targets; their
        // handlers sit on the target next to the detail layouts and indicator icons bound above.
        view = Utils.findRequiredView(source, R.id.rl_discountGroup, "field 'rlDiscountGroup' and method 'showDiscountGroupClick'");
        target.rlDiscountGroup = Utils.castView(view, R.id.rl_discountGroup, "field 'rlDiscountGroup'", RelativeLayout.class);
        view7f0b060a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDiscountGroupClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_otherFeeGroup, "field 'rlOtherFeeGroup' and method 'showOtherFeeGroupClick'");
        target.rlOtherFeeGroup = Utils.castView(view, R.id.rl_otherFeeGroup, "field 'rlOtherFeeGroup'", RelativeLayout.class);
        view7f0b063b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOtherFeeGroupClick();
            }
        });
        target.tvPackingfeeCur = Utils.findRequiredViewAsType(source, R.id.tv_packingfee_cur, "field 'tvPackingfeeCur'", TextView.class);
        target.tvOtherCur = Utils.findRequiredViewAsType(source, R.id.tv_otherCur, "field 'tvOtherCur'", TextView.class);
        target.tvToPayCur = Utils.findRequiredViewAsType(source, R.id.tv_toPayCur, "field 'tvToPayCur'", TextView.class);
        // From here on the views are bound only for clicks: the description names only the method,
        // and the target gets no field for them.
        view = Utils.findRequiredView(source, R.id.btn_decrease, "method 'doDecreaseBuyCount'");
        view7f0b00b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDecreaseBuyCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_increase, "method 'doIncreaseBuyCount'");
        view7f0b00be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doIncreaseBuyCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_settlement, "method 'doSettlementClick'");
        view7f0b0760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSettlementClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'doSearchClick'");
        view7f0b0663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'deleteCartClick'");
        view7f0b03f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteCartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_merchant, "method 'doMerchantClick'");
        view7f0b062a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doMerchantClick();
            }
        });
        // Tapping rl_view calls dismissCartView on the target.
        view = Utils.findRequiredView(source, R.id.rl_view, "method 'dismissCartView'");
        view7f0b0690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissCartView();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the statements below can
        // still reach the activity.
        YoShopProdMenuDetailActivity target = this.target;
        // A second unbind finds the field already null and throws instead of clearing anything
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field on the activity is null, so activity code that
        // touches these views after unbind will throw.
        target.ivIcon = null;
        target.tvTele = null;
        target.prodName = null;
        target.tvAddress = null;
        target.slideMenuImage = null;
        target.tvProdName = null;
        target.tvSaleCount = null;
        target.tvProductPrice = null;
        target.tvAddToborcart = null;
        target.webviewProdDetail = null;
        target.tvPrice = null;
        target.tvCartProdNumb = null;
        target.cvCart = null;
        target.tvNoMsgTip = null;
        target.layoutBuyCount = null;
        target.tvBuyCount = null;
        target.tvProdnum = null;
        target.rlCartPage = null;
        target.tvTaxfee = null;
        target.tvServiceFee = null;
        target.tvAfterDisTotal = null;
        target.tvSelfOrderDis = null;
        target.tvSelfOrderDisTitle = null;
        target.tvDiscountFee = null;
        target.tvOrginFee = null;
        target.tvProdTotalFee = null;
        target.sbntPacking = null;
        target.tvOtherTotalFee = null;
        target.tvOrderTotalFee = null;
        target.tvPackfee = null;
        target.tvNoCartData = null;
        target.tvDiscout = null;
        target.tvDiscountTotal = null;
        target.recyCartprod = null;
        target.llDiscountDetail = null;
        target.ivOtherFeeIndicate = null;
        target.llOtherDetailFee = null;
        target.ivDiscountIndicate = null;
        target.tvDiscount = null;
        target.llPacking = null;
        target.rlDiscountGroup = null;
        target.rlOtherFeeGroup = null;
        target.tvPackingfeeCur = null;
        target.tvOtherCur = null;
        target.tvToPayCur = null;

        // Each listener is detached before its reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable through the
        // view.
        view7f0b0794.setOnClickListener(null);
        view7f0b0794 = null;
        view7f0b0134.setOnClickListener(null);
        view7f0b0134 = null;
        view7f0b060a.setOnClickListener(null);
        view7f0b060a = null;
        view7f0b063b.setOnClickListener(null);
        view7f0b063b = null;
        view7f0b00b2.setOnClickListener(null);
        view7f0b00b2 = null;
        view7f0b00be.setOnClickListener(null);
        view7f0b00be = null;
        view7f0b0760.setOnClickListener(null);
        view7f0b0760 = null;
        view7f0b0663.setOnClickListener(null);
        view7f0b0663 = null;
        view7f0b03f4.setOnClickListener(null);
        view7f0b03f4 = null;
        view7f0b062a.setOnClickListener(null);
        view7f0b062a = null;
        view7f0b0690.setOnClickListener(null);
        view7f0b0690 = null;

        // The base class is cleared last, after this class has released its own views and
        // listeners.
        super.unbind();
    }
}

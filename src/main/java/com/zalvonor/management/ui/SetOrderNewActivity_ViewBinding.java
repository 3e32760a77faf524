/*
 * Connects SetOrderNewActivity's layout to the activity: it stores views in the activity's fields
 * and routes clicks on selected views to the activity's handler methods, after the base class has
 * done its own binding. The constructor walks the layout in one pass, looking each view up by id.
 * Views with a handler are also kept in this object's own fields so unbind can later detach their
 * listeners. unbind clears the activity's fields first, then the listeners, then hands off to the
 * base class, and throws if called a second time.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CustomSwitchButton;
import com.zalvonor.view.PagerSlidingTabStrip;

public class SetOrderNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared to null in unbind; a null value marks the binding as already released.
   */
  private SetOrderNewActivity target;

  /**
   * This and the following View fields keep each clickable view so unbind can remove its listener.
   * They hold the same view objects as the activity's fields but belong to this binding, so
   * nulling the activity's fields does not lose the reference needed for detaching.
   */
  private View clearInputView;

  private View searchView;

  private View salesOffView;

  private View salesOnView;

  private View shopcartView;

  private View selectTableNoView;

  private View deliveryView;

  private View refreshView;

  private View otherFeeGroupView;

  private View placeOrderView;

  private View confirmView;

  private View clearView;

  private View remarkView;

  private View rlCartView;

  @UiThread
  public SetOrderNewActivity_ViewBinding(SetOrderNewActivity target) {
    // Defaults the lookup root to the window's decor view, so ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrderNewActivity_ViewBinding(final SetOrderNewActivity target, View source) {
    // The base class binds its own views first; this constructor then handles the views declared
    // by SetOrderNewActivity.
    super(target, source);

    this.target = target;

    // Reused scratch reference: each clickable view is fetched into it, cast into the activity
    // field, saved in this binding's field and given a listener, in that order.
    View view;
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description string names both the field and the handler, and is what the error message
    // shows if ll_clear_input is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_clear_input, "field 'llClearInput' and method 'onClearClick'");
    // castView checks the type separately, so a view that exists but is not a LinearLayout fails
    // here rather than at first use.
    target.llClearInput = Utils.castView(view, R.id.ll_clear_input, "field 'llClearInput'", LinearLayout.class);
    clearInputView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClearClick once. The listener captures the final target parameter rather than the
    // field, which unbind later nulls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'searchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    // Plain field lookups like this one set no listener and have no matching field in this
    // binding, so unbind only nulls the activity's field.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.slideLabel = Utils.findRequiredViewAsType(source, R.id.slide_label, "field 'slideLabel'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvCartProdNumb = Utils.findRequiredViewAsType(source, R.id.tv_cartProdNumb, "field 'tvCartProdNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sales_off, "field 'tvSalesOff' and method 'doSalesOffClick'");
    target.tvSalesOff = Utils.castView(view, R.id.tv_sales_off, "field 'tvSalesOff'", TextView.class);
    salesOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSalesOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_on, "field 'tvSalesOn' and method 'doSalesOnClick'");
    target.tvSalesOn = Utils.castView(view, R.id.tv_sales_on, "field 'tvSalesOn'", TextView.class);
    salesOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSalesOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shopcart, "field 'layoutShopcart' and method 'goShoppingCart'");
    target.layoutShopcart = Utils.castView(view, R.id.layout_shopcart, "field 'layoutShopcart'", LinearLayout.class);
    shopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShoppingCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_tableno, "field 'llSelectTableno' and method 'selectTableNoClick'");
    target.llSelectTableno = Utils.castView(view, R.id.ll_select_tableno, "field 'llSelectTableno'", LinearLayout.class);
    selectTableNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTableNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'doDeliveryClick'");
    target.ivDelivery = Utils.castView(view, R.id.iv_delivery, "field 'ivDelivery'", ImageView.class);
    deliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDeliveryClick();
      }
    });
    // The id and field keep the bnt spelling; the id must match the layout and the field name must
    // match the activity, so renaming either side alone breaks the lookup.
    view = Utils.findRequiredView(source, R.id.bnt_refresh, "field 'bntRefresh' and method 'refreshCacheData'");
    target.bntRefresh = Utils.castView(view, R.id.bnt_refresh, "field 'bntRefresh'", Button.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCacheData();
      }
    });
    target.rcyProduct = Utils.findRequiredViewAsType(source, R.id.rcy_product, "field 'rcyProduct'", RecyclerView.class);
    target.tvProdnum = Utils.findRequiredViewAsType(source, R.id.tv_prodnum, "field 'tvProdnum'", TextView.class);
    target.tvProdTotal = Utils.findRequiredViewAsType(source, R.id.tv_prodTotal, "field 'tvProdTotal'", TextView.class);
    // rl_orderCart is the activity's actual field name, so it is used unchanged here and in
    // unbind.
    target.rl_orderCart = Utils.findRequiredViewAsType(source, R.id.rl_orderCart, "field 'rl_orderCart'", RelativeLayout.class);
    target.ivOtherFeeIndicate = Utils.findRequiredViewAsType(source, R.id.iv_otherFeeIndicate, "field 'ivOtherFeeIndicate'", ImageView.class);
    // Tapping the whole rl_otherFeeGroup layout triggers showOtherFeeGroupClick; the
    // iv_otherFeeIndicate image inside the same area is bound separately without a listener.
    view = Utils.findRequiredView(source, R.id.rl_otherFeeGroup, "field 'rlOtherFeeGroup' and method 'showOtherFeeGroupClick'");
    target.rlOtherFeeGroup = Utils.castView(view, R.id.rl_otherFeeGroup, "field 'rlOtherFeeGroup'", RelativeLayout.class);
    otherFeeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOtherFeeGroupClick();
      }
    });
    // From here to tv_taxfee the views are only assigned, with no listener, so unbind just nulls
    // them.
    target.sbntPacking = Utils.findRequiredViewAsType(source, R.id.sbnt_packing, "field 'sbntPacking'", CustomSwitchButton.class);
    target.tvOtherTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_otherTotalFee, "field 'tvOtherTotalFee'", TextView.class);
    target.llDiscountDetail = Utils.findRequiredViewAsType(source, R.id.ll_discountDetail, "field 'llDiscountDetail'", LinearLayout.class);
    target.tvOrginFee = Utils.findRequiredViewAsType(source, R.id.tv_orginFee, "field 'tvOrginFee'", TextView.class);
    target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discountFee, "field 'tvDiscountFee'", TextView.class);
    target.tvAfterDisTotal = Utils.findRequiredViewAsType(source, R.id.tv_afterDisTotal, "field 'tvAfterDisTotal'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvTaxfee = Utils.findRequiredViewAsType(source, R.id.tv_taxfee, "field 'tvTaxfee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_placeOrder, "field 'tvPlaceOrder' and method 'placeOrderClick'");
    target.tvPlaceOrder = Utils.castView(view, R.id.tv_placeOrder, "field 'tvPlaceOrder'", TextView.class);
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrderClick();
      }
    });
    // The activity has both a field and a method named confirm; the field holds the TextView and
    // the listener calls the method.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // tv_clear, tv_remark and rl_view are bound for their clicks only: the activity has no field
    // for them, so their sole reference is kept in this binding and unbind has nothing to null on
    // the activity for them.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'tv_clearClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "method 'remark'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remark();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view, "method 'dismissCartView'");
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissCartView();
      }
    });
  }

  @Override
  public void unbind() {
    SetOrderNewActivity target = this.target;
    // A second call finds target already null and throws, so each binding object can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old layout's views once the
    // bindings are released.
    target.tvTableNo = null;
    target.etSearch = null;
    target.llClearInput = null;
    target.btnSearch = null;
    target.tabs = null;
    target.slideLabel = null;
    target.pager = null;
    target.tvCartProdNumb = null;
    target.tvSalesOff = null;
    target.tvSalesOn = null;
    target.layoutShopcart = null;
    target.llSelectTableno = null;
    target.ivDelivery = null;
    target.bntRefresh = null;
    target.rcyProduct = null;
    target.tvProdnum = null;
    target.tvProdTotal = null;
    target.rl_orderCart = null;
    target.ivOtherFeeIndicate = null;
    target.rlOtherFeeGroup = null;
    target.sbntPacking = null;
    target.tvOtherTotalFee = null;
    target.llDiscountDetail = null;
    target.tvOrginFee = null;
    target.tvDiscountFee = null;
    target.tvAfterDisTotal = null;
    target.tvServiceFee = null;
    target.tvTaxfee = null;
    target.tvPlaceOrder = null;
    target.confirm = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners hold the
    // activity, so leaving them on the views would keep it reachable from those views.
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    salesOffView.setOnClickListener(null);
    salesOffView = null;
    salesOnView.setOnClickListener(null);
    salesOnView = null;
    shopcartView.setOnClickListener(null);
    shopcartView = null;
    selectTableNoView.setOnClickListener(null);
    selectTableNoView = null;
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    otherFeeGroupView.setOnClickListener(null);
    otherFeeGroupView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;

    // The base class is released last, after all of this subclass's views are detached.
    super.unbind();
  }
}

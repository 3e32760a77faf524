/*
 * Binds the views of a SelfHelpDetailActivity window onto that activity's fields and connects five
 * clickable views to its handler methods, then undoes both on unbind. The constructor looks up
 * each id under a root view and fails at once if an id is missing or has the wrong class. It keeps
 * the clickable views in its own fields so that unbind can detach their listeners after the
 * activity's fields are already null. The base binding runs first on construction and last on
 * unbind, so the base class's bindings surround this class's. Create one instance per bound
 * activity and call unbind at most once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SelfHelpDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. Unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private SelfHelpDetailActivity target;

  /**
   * These views get click listeners. They are held here only so unbind can remove those listeners,
   * because the activity's matching fields are nulled before that step.
   */
  private View tvConfirmView;
  private View tvPrintOrderView;
  private View tvCancelOrderView;
  private View rlOtherFeeGroupView;
  private View rlDiscountGroupView;

  @UiThread
  public SelfHelpDetailActivity_ViewBinding(SelfHelpDetailActivity target) {
    // Uses the window's decor view as the root, so any id in the whole window can be found. The
    // activity's content must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfHelpDetailActivity_ViewBinding(final SelfHelpDetailActivity target, View source) {
    // The base binding fills its own fields from the same root before this class fills any of its
    // fields.
    super(target, source);

    this.target = target;

    // Reused for each clickable view to hold the raw view between lookup, cast and listener setup.
    View view;
    // Each required lookup throws IllegalStateException if the id is not under source, and the
    // quoted text names the field in the message. The AsType form also checks the class, so a
    // layout change that removes or retypes a view fails here at bind time rather than later as a
    // null or a bad cast.
    target.tvProdnum = Utils.findRequiredViewAsType(source, R.id.tv_prodnum, "field 'tvProdnum'", TextView.class);
    target.tvSetorderAmt = Utils.findRequiredViewAsType(source, R.id.tv_setorder_amt, "field 'tvSetorderAmt'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    target.lvEditorder = Utils.findRequiredViewAsType(source, R.id.lv_editorder, "field 'lvEditorder'", ListView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlSelectTableno = Utils.findRequiredViewAsType(source, R.id.rl_select_tableno, "field 'rlSelectTableno'", RelativeLayout.class);
    // Clickable views take two steps. First the view is found as a plain View, with a message that
    // names both the field and the handler; then it is cast. A missing id and a wrong type
    // therefore give separate messages.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'doConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The anonymous listener captures the final target parameter. DebouncingOnClickListener drops
    // repeat clicks that arrive before it re-enables itself, so quick double taps call the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    target.tvAmtTitle = Utils.findRequiredViewAsType(source, R.id.tv_amtTitle, "field 'tvAmtTitle'", TextView.class);
    target.tvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_printOrder, "field 'tvPrintOrder' and method 'printOrderClick'");
    target.tvPrintOrder = Utils.castView(view, R.id.tv_printOrder, "field 'tvPrintOrder'", TextView.class);
    tvPrintOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'cancelOrderClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrderClick();
      }
    });
    target.ivOtherFeeIndicate = Utils.findRequiredViewAsType(source, R.id.iv_otherFeeIndicate, "field 'ivOtherFeeIndicate'", ImageView.class);
    target.ivDiscountIndicate = Utils.findRequiredViewAsType(source, R.id.iv_discountIndicate, "field 'ivDiscountIndicate'", ImageView.class);
    target.llOtherDetailFee = Utils.findRequiredViewAsType(source, R.id.ll_otherDetailFee, "field 'llOtherDetailFee'", LinearLayout.class);
    target.llDiscountDetail = Utils.findRequiredViewAsType(source, R.id.ll_discountDetail, "field 'llDiscountDetail'", LinearLayout.class);
    // Same two-step pattern for a RelativeLayout row: the whole row, not a text view, is the tap
    // target for showOtherFeeGroupClick.
    view = Utils.findRequiredView(source, R.id.rl_otherFeeGroup, "field 'rlOtherFeeGroup' and method 'showOtherFeeGroupClick'");
    target.rlOtherFeeGroup = Utils.castView(view, R.id.rl_otherFeeGroup, "field 'rlOtherFeeGroup'", RelativeLayout.class);
    rlOtherFeeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOtherFeeGroupClick();
      }
    });
    // From here to the end these are plain field bindings with no listener. Their order only
    // decides which missing id gets reported first.
    target.llPackingFee = Utils.findRequiredViewAsType(source, R.id.ll_packing_fee, "field 'llPackingFee'", LinearLayout.class);
    target.tvPackingFee = Utils.findRequiredViewAsType(source, R.id.tv_packing_fee, "field 'tvPackingFee'", TextView.class);
    target.llSettingCharge = Utils.findRequiredViewAsType(source, R.id.ll_setting_charge, "field 'llSettingCharge'", LinearLayout.class);
    target.tvSettingCharge = Utils.findRequiredViewAsType(source, R.id.tv_setting_charge, "field 'tvSettingCharge'", TextView.class);
    target.llSelfOrder = Utils.findRequiredViewAsType(source, R.id.ll_self_order, "field 'llSelfOrder'", LinearLayout.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.tvSelfOrder = Utils.findRequiredViewAsType(source, R.id.tv_self_order, "field 'tvSelfOrder'", TextView.class);
    target.tvOtherTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_otherTotalFee, "field 'tvOtherTotalFee'", TextView.class);
    target.tvProdTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_prodTotalFee, "field 'tvProdTotalFee'", TextView.class);
    target.tvOrginFee = Utils.findRequiredViewAsType(source, R.id.tv_orginFee, "field 'tvOrginFee'", TextView.class);
    target.tvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'tvDiscout'", TextView.class);
    target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tvDiscountTotal'", TextView.class);
    target.tvDiscountTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_discountTotalFee, "field 'tvDiscountTotalFee'", TextView.class);
    target.tvSelfOrderDis = Utils.findRequiredViewAsType(source, R.id.tv_selfOrderDis, "field 'tvSelfOrderDis'", TextView.class);
    target.llSelfOrderDis = Utils.findRequiredViewAsType(source, R.id.ll_selfOrderDis, "field 'llSelfOrderDis'", LinearLayout.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discountFee, "field 'tvDiscountFee'", TextView.class);
    target.tvOrderTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_orderTotalFee, "field 'tvOrderTotalFee'", TextView.class);
    target.llProdDis = Utils.findRequiredViewAsType(source, R.id.ll_prod_dis, "field 'llProdDis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_discountGroup, "field 'rlDiscountGroup' and method 'showDiscountGroupClick'");
    target.rlDiscountGroup = Utils.castView(view, R.id.rl_discountGroup, "field 'rlDiscountGroup'", RelativeLayout.class);
    rlDiscountGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDiscountGroupClick();
      }
    });
    target.tvTaxfee = Utils.findRequiredViewAsType(source, R.id.tv_taxfee, "field 'tvTaxfee'", TextView.class);
    target.tvAfterDisTotal = Utils.findRequiredViewAsType(source, R.id.tv_afterDisTotal, "field 'tvAfterDisTotal'", TextView.class);
    target.llDiscout = Utils.findRequiredViewAsType(source, R.id.ll_discout, "field 'llDiscout'", LinearLayout.class);
    target.llAfterDisPrice = Utils.findRequiredViewAsType(source, R.id.ll_after_dis_price, "field 'llAfterDisPrice'", LinearLayout.class);
    target.tvOtherCur = Utils.findRequiredViewAsType(source, R.id.tv_otherCur, "field 'tvOtherCur'", TextView.class);
    target.tvToPayCur = Utils.findRequiredViewAsType(source, R.id.tv_toPayCur, "field 'tvToPayCur'", TextView.class);
    target.tvDiscountCur = Utils.findRequiredViewAsType(source, R.id.tv_discountCur, "field 'tvDiscountCur'", TextView.class);
    target.llTariff = Utils.findRequiredViewAsType(source, R.id.ll_tariff, "field 'llTariff'", LinearLayout.class);
    target.tvTariffValue = Utils.findRequiredViewAsType(source, R.id.tv_tariff_value, "field 'tvTariffValue'", TextView.class);
    target.tvTariff = Utils.findRequiredViewAsType(source, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target and clears it before any other step, so a second call sees null and throws
    // instead of running the cleanup twice.
    SelfHelpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no references to these views
    // after unbinding.
    target.tvProdnum = null;
    target.tvSetorderAmt = null;
    target.tvDiscount = null;
    target.tvTotalCost = null;
    target.lvEditorder = null;
    target.tvTableNo = null;
    target.tvOrderNo = null;
    target.tvNodata = null;
    target.rlSelectTableno = null;
    target.tvConfirm = null;
    target.tvAmtTitle = null;
    target.tvAddProduct = null;
    target.tvPrintOrder = null;
    target.tvCancelOrder = null;
    target.ivOtherFeeIndicate = null;
    target.ivDiscountIndicate = null;
    target.llOtherDetailFee = null;
    target.llDiscountDetail = null;
    target.rlOtherFeeGroup = null;
    target.llPackingFee = null;
    target.tvPackingFee = null;
    target.llSettingCharge = null;
    target.tvSettingCharge = null;
    target.llSelfOrder = null;
    target.tvOrderDiscount = null;
    target.tvSelfOrder = null;
    target.tvOtherTotalFee = null;
    target.tvProdTotalFee = null;
    target.tvOrginFee = null;
    target.tvDiscout = null;
    target.tvDiscountTotal = null;
    target.tvDiscountTotalFee = null;
    target.tvSelfOrderDis = null;
    target.llSelfOrderDis = null;
    target.tvServiceFee = null;
    target.tvDiscountFee = null;
    target.tvOrderTotalFee = null;
    target.llProdDis = null;
    target.rlDiscountGroup = null;
    target.tvTaxfee = null;
    target.tvAfterDisTotal = null;
    target.llDiscout = null;
    target.llAfterDisPrice = null;
    target.tvOtherCur = null;
    target.tvToPayCur = null;
    target.tvDiscountCur = null;
    target.llTariff = null;
    target.tvTariffValue = null;
    target.tvTariff = null;

    // Listeners are removed through the saved views because the activity's fields are already
    // null. Each anonymous listener holds target, so leaving one attached would keep the activity
    // reachable from its view.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvPrintOrderView.setOnClickListener(null);
    tvPrintOrderView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    rlOtherFeeGroupView.setOnClickListener(null);
    rlOtherFeeGroupView = null;
    rlDiscountGroupView.setOnClickListener(null);
    rlDiscountGroupView = null;

    // Base bindings are cleared last, the reverse of construction, where they were made first.
    super.unbind();
  }
}

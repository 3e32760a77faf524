/*
 * Wires VoucherDetailsActivity's views and click handlers in the way ButterKnife bindings do. The
 * constructor finds each required view in the source view, casts it to the field's type and
 * assigns it to the activity. For every view tied to an @OnClick method, it also attaches a
 * DebouncingOnClickListener that calls that method. Click views are kept in fields so that unbind
 * can detach their listeners. unbind clears the activity's view fields and those listeners, then
 * lets the base binding clear its own, and it may run only once per binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.yopoint.R;

public class VoucherDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private VoucherDetailsActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove them; the usage-rule, minus, plus,
   * buy, top and more-deals views are held only here because the activity has no field for them.
   */
  private View ivArrowDownView;
  private View tvLoadMoreView;
  private View tviSeeView;
  private View llUsageRuleView;
  private View ivNumMinusView;
  private View ivNumPlusView;
  private View tvBuyView;
  private View llTopView;
  private View llMoreDealsView;

  @UiThread
  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    // Binds against the window's decor view, so setContentView must already have run;
    // VoucherDetailsActivity calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailsActivity_ViewBinding(final VoucherDetailsActivity target, View source) {
    // The base binding handles the BaseActivity part before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown' and method 'moreMerchants'");
    // The view is both a field and a click target, so it is found once and then cast separately.
    target.ivArrowDown = Utils.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    ivArrowDownView = view;
    // The listener forwards the click to the activity's handler; ButterKnife's debouncing version
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreMerchants();
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucherName, "field 'tvVoucherName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivUsageRule = Utils.findRequiredViewAsType(source, R.id.iv_usage_rule, "field 'ivUsageRule'", ImageView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvVoucherDate = Utils.findRequiredViewAsType(source, R.id.tv_voucher_date, "field 'tvVoucherDate'", TextView.class);
    target.lvMerchants = Utils.findRequiredViewAsType(source, R.id.lv_merchants, "field 'lvMerchants'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_loadMore, "field 'tvLoadMore' and method 'loadMoreClick'");
    target.tvLoadMore = Utils.castView(view, R.id.tv_loadMore, "field 'tvLoadMore'", TextView.class);
    tvLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMoreClick();
      }
    });
    target.tvMerchantNum = Utils.findRequiredViewAsType(source, R.id.tv_merchantNum, "field 'tvMerchantNum'", TextView.class);
    target.rlVoucherUsageRule = Utils.findRequiredViewAsType(source, R.id.rl_voucher_usage_rule, "field 'rlVoucherUsageRule'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_i_see, "field 'tviSee' and method 'iSee'");
    target.tviSee = Utils.castView(view, R.id.tv_i_see, "field 'tviSee'", TextView.class);
    tviSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iSee();
      }
    });
    target.tvCurCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tvCurCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llDescribe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'llDescribe'", LinearLayout.class);
    target.svVoucherDetails = Utils.findRequiredViewAsType(source, R.id.sv_voucher_details, "field 'svVoucherDetails'", ScrollView.class);
    target.wvVoucherDes = Utils.findRequiredViewAsType(source, R.id.wv_voucherDes, "field 'wvVoucherDes'", WebView.class);
    target.rlVoucherCash = Utils.findRequiredViewAsType(source, R.id.rl_voucher_cash, "field 'rlVoucherCash'", RelativeLayout.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    target.voucherName = Utils.findRequiredViewAsType(source, R.id.voucher_name, "field 'voucherName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.voucherPrice = Utils.findRequiredViewAsType(source, R.id.voucher_price, "field 'voucherPrice'", TextView.class);
    target.voucherLowerShelfTip = Utils.findRequiredViewAsType(source, R.id.voucher_lower_shelf_tips, "field 'voucherLowerShelfTip'", TextView.class);
    target.rlFootView = Utils.findRequiredViewAsType(source, R.id.rl_footView, "field 'rlFootView'", RelativeLayout.class);
    // These click targets have no field in the activity, so only the listener is attached and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_usage_rule, "method 'showUsageRule'");
    llUsageRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUsageRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_minus, "method 'numMinusClick'");
    ivNumMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numMinusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_plus, "method 'numplusClick'");
    ivNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numplusClick();
      }
    });
    // The buy button passes through this debouncing and then through the activity's own ButtonUtil
    // check.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'doBuyVoucherConfirm'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBuyVoucherConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'doTop'");
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_deals, "method 'moreDealsClick'");
    llMoreDealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreDealsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local and the field is nulled first, so a second unbind throws
    // IllegalStateException.
    VoucherDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references into the view tree.
    target.ivArrowDown = null;
    target.tvVoucherName = null;
    target.tvSale = null;
    target.tvLeft = null;
    target.ivUsageRule = null;
    target.ivVoucher = null;
    target.tvNum = null;
    target.tvVoucherDate = null;
    target.lvMerchants = null;
    target.tvLoadMore = null;
    target.tvMerchantNum = null;
    target.rlVoucherUsageRule = null;
    target.tviSee = null;
    target.tvCurCode = null;
    target.tvPrice = null;
    target.llDescribe = null;
    target.svVoucherDetails = null;
    target.wvVoucherDes = null;
    target.rlVoucherCash = null;
    target.ivMerchantLogo = null;
    target.voucherName = null;
    target.tvMerchantName = null;
    target.voucherPrice = null;
    target.voucherLowerShelfTip = null;
    target.rlFootView = null;

    // Listeners are removed before the stored views are released, so later clicks no longer reach
    // the activity.
    ivArrowDownView.setOnClickListener(null);
    ivArrowDownView = null;
    tvLoadMoreView.setOnClickListener(null);
    tvLoadMoreView = null;
    tviSeeView.setOnClickListener(null);
    tviSeeView = null;
    llUsageRuleView.setOnClickListener(null);
    llUsageRuleView = null;
    ivNumMinusView.setOnClickListener(null);
    ivNumMinusView = null;
    ivNumPlusView.setOnClickListener(null);
    ivNumPlusView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;
    llMoreDealsView.setOnClickListener(null);
    llMoreDealsView = null;

    // The base binding is unbound last.
    super.unbind();
  }
}

/*
 * Finds each view that OptionSalesReportActivity marks with @BindView and stores it in the
 * activity's field. It also attaches click listeners that forward to the activity's @OnClick
 * methods. Each clickable view is kept in its own field so unbind can detach its listener later.
 * unbind clears all of this and then defers to the base class, and it can succeed only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class OptionSalesReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity receiving the views. unbind sets it to null, and that null is what the second-unbind
   * check tests.
   */
  private OptionSalesReportActivity target;

  private View view2131427920;

  private View view2131428203;

  private View view2131428195;

  private View view2131428078;

  @UiThread
  public OptionSalesReportActivity_ViewBinding(OptionSalesReportActivity target) {
    // Binds against the window's decor view, so lookups cover everything setContentView placed.
    // The views must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionSalesReportActivity_ViewBinding(final OptionSalesReportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with the quoted field and
    // method names in the message; castView then checks the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_select_customtime, "field 'llSelectCustomtime' and method 'selectCustomTimeClick'");
    target.llSelectCustomtime = Utils.castView(view, R.id.ll_select_customtime, "field 'llSelectCustomtime'", LinearLayout.class);
    view2131427920 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before doClick
    // runs. Several target handlers add their own ButtonUtil check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomTimeClick();
      }
    });
    target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ListView.class);
    target.iv_amountSort = Utils.findRequiredViewAsType(source, R.id.iv_amountSort, "field 'iv_amountSort'", ImageView.class);
    target.iv_saleSort = Utils.findRequiredViewAsType(source, R.id.iv_saleSort, "field 'iv_saleSort'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_groupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tv_groupName'", TextView.class);
    target.tv_totalValue = Utils.findRequiredViewAsType(source, R.id.tv_totalValue, "field 'tv_totalValue'", TextView.class);
    target.tv_totalSales = Utils.findRequiredViewAsType(source, R.id.tv_totalSales, "field 'tv_totalSales'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // The preset row and the two sort headers have no field in the activity, so they are looked up
    // only to attach listeners.
    view = Utils.findRequiredView(source, R.id.rl_showTime, "method 'seletTimeClick'");
    view2131428203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salesSort, "method 'salesSortClick'");
    view2131428195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_amountSort, "method 'amountSortClick'");
    view2131428078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amountSortClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptionSalesReportActivity target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectCustomtime = null;
    target.textShowtime = null;
    target.lvProduct = null;
    target.iv_amountSort = null;
    target.iv_saleSort = null;
    target.tv_title = null;
    target.tv_titleName = null;
    target.tv_groupName = null;
    target.tv_totalValue = null;
    target.tv_totalSales = null;
    target.tv_nodata = null;

    // Removing the listeners drops the references that the anonymous listeners hold to target from
    // the views.
    view2131427920.setOnClickListener(null);
    view2131427920 = null;
    view2131428203.setOnClickListener(null);
    view2131428203 = null;
    view2131428195.setOnClickListener(null);
    view2131428195 = null;
    view2131428078.setOnClickListener(null);
    view2131428078 = null;

    // The base class clears its own bindings last, after this class's fields and listeners are
    // released.
    super.unbind();
  }
}

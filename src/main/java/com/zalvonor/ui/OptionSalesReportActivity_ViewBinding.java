/*
 * Connects the activity's annotated view fields and click methods to views in the given root, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and stores it on the activity. Four views also get debouncing click listeners that
 * call the activity's handlers; they are kept in private fields so unbind can detach them. unbind
 * clears the activity's view fields and listeners before handing off to the base class.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class OptionSalesReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OptionSalesReportActivity target;

  private View view7f0b0471;

  private View view7f0b0671;

  private View view7f0b0662;

  private View view7f0b05da;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  @UiThread
  public OptionSalesReportActivity_ViewBinding(OptionSalesReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionSalesReportActivity_ViewBinding(final OptionSalesReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the string names the field and method in
    // that error. This one view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_select_customtime, "field 'llSelectCustomtime' and method 'selectCustomTimeClick'");
    target.llSelectCustomtime = Utils.castView(view, R.id.ll_select_customtime, "field 'llSelectCustomtime'", LinearLayout.class);
    view7f0b0471 = view;
    // Debounced, so a burst of rapid taps triggers selectCustomTimeClick only once.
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
    // This view and the two sort views only take clicks and are not assigned to activity fields.
    // They are kept here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_showTime, "method 'seletTimeClick'");
    view7f0b0671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salesSort, "method 'salesSortClick'");
    view7f0b0662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_amountSort, "method 'amountSortClick'");
    view7f0b05da = view;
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
    // Calling unbind a second time fails here, because target was set to null on the first call.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0b0471.setOnClickListener(null);
    view7f0b0471 = null;
    view7f0b0671.setOnClickListener(null);
    view7f0b0671 = null;
    view7f0b0662.setOnClickListener(null);
    view7f0b0662 = null;
    view7f0b05da.setOnClickListener(null);
    view7f0b05da = null;

    super.unbind();
  }
}

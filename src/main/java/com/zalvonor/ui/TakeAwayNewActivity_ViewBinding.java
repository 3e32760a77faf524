/*
 * Looks up the take-away screen's views by id under a root view and stores them in the activity's
 * fields. It also attaches debounced click listeners that forward taps on the search, edit and top
 * views to searchOnClick, editOnClick and doTop. The three clicked views are kept in this object
 * only so unbind can detach their listeners. unbind nulls every field and listener, then hands off
 * to the base binding, and it may run only once per instance.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

public class TakeAwayNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TakeAwayNewActivity target;

  private View searchView;

  private View editView;

  private View topView;

  @UiThread
  public TakeAwayNewActivity_ViewBinding(TakeAwayNewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeAwayNewActivity_ViewBinding(final TakeAwayNewActivity target, View source) {
    // The base binding fills whatever the base activity declares before this class fills its own
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is not of the given
    // type, so a layout mismatch fails at bind time rather than on first use.
    target.slideMenuImage = Utils.findRequiredViewAsType(source, R.id.slideMenuImage, "field 'slideMenuImage'", SlideAdvertiseView.class);
    target.evSearchQuery = Utils.findRequiredViewAsType(source, R.id.ev_search_query, "field 'evSearchQuery'", EditText.class);
    target.rvMerchant = Utils.findRequiredViewAsType(source, R.id.rv_merchant, "field 'rvMerchant'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAdView = Utils.findRequiredViewAsType(source, R.id.iv_adView, "field 'ivAdView'", ImageView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchOnClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'editOnClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'doTop'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doTop takes no view argument, so the clicked view is dropped here.
        target.doTop();
      }
    });
  }

  @Override
  public void unbind() {
    TakeAwayNewActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideMenuImage = null;
    target.evSearchQuery = null;
    target.rvMerchant = null;
    target.tvAddress = null;
    target.ivAdView = null;
    target.svContent = null;
    target.loadProgressBar = null;

    searchView.setOnClickListener(null);
    searchView = null;
    editView.setOnClickListener(null);
    editView = null;
    topView.setOnClickListener(null);
    topView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}

/*
 * Connects a MemberTransactionDetailsActivity to its layout. It fills the list and no-data fields,
 * and for each of the three filter buttons it stores the view in the activity's field and attaches
 * a debounced listener that calls the matching handler. unbind clears those fields and listeners
 * and throws if called a second time.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MemberTransactionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberTransactionDetailsActivity target;

  private View view7f0a05b7;

  private View view7f0a05b5;

  private View view7f0a05b6;

  @UiThread
  public MemberTransactionDetailsActivity_ViewBinding(MemberTransactionDetailsActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTransactionDetailsActivity_ViewBinding(final MemberTransactionDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.member_detail_listview = Utils.findRequiredViewAsType(source, R.id.member_detail_listview, "field 'member_detail_listview'", ListView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the same
    // view is a Button and throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.btn_date_start, "field 'btn_date_start' and method 'doDateStart'");
    target.btn_date_start = Utils.castView(view, R.id.btn_date_start, "field 'btn_date_start'", Button.class);
    // The view is kept here so unbind can detach its listener after the activity field is nulled.
    view7f0a05b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDateStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date_end, "field 'btn_date_end' and method 'doDateEnd'");
    target.btn_date_end = Utils.castView(view, R.id.btn_date_end, "field 'btn_date_end'", Button.class);
    view7f0a05b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDateEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btn_type' and method 'doTypeSelete'");
    target.btn_type = Utils.castView(view, R.id.btn_type, "field 'btn_type'", Button.class);
    view7f0a05b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTypeSelete();
      }
    });
  }

  @Override
  public void unbind() {
    MemberTransactionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.member_detail_listview = null;
    target.tv_nodata = null;
    target.btn_date_start = null;
    target.btn_date_end = null;
    target.btn_type = null;

    view7f0a05b7.setOnClickListener(null);
    view7f0a05b7 = null;
    view7f0a05b5.setOnClickListener(null);
    view7f0a05b5 = null;
    view7f0a05b6.setOnClickListener(null);
    view7f0a05b6 = null;

    // Base class bindings are released after this class's own.
    super.unbind();
  }
}

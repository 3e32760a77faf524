/*
 * Connects the transaction details screen to its layout by finding each view by id and storing it
 * in the activity's fields. Clicks on the begin, end and type buttons all go to the activity's
 * single onClick, which chooses the action by view id. Each of those three buttons is looked up
 * once and serves as both the field and the click source. unbind reverses all of this, once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class TransationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransationDetailsActivity target;

  private View beginView;

  private View endView;

  private View typeView;

  @UiThread
  public TransationDetailsActivity_ViewBinding(TransationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransationDetailsActivity_ViewBinding(final TransationDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onClick'");
    // castView checks that the view already found is a Button, and on a mismatch it throws naming
    // the field.
    target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    beginView = view;
    // All three buttons share the same target method, so only the id switch in onClick tells them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onClick'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onClick'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", Button.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are plain fields with no click handlers.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.listviewDetails = Utils.findRequiredViewAsType(source, R.id.listview_details, "field 'listviewDetails'", ListView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    target.ypCount = Utils.findRequiredViewAsType(source, R.id.tv_ypCount, "field 'ypCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TransationDetailsActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.btnEnd = null;
    target.btnType = null;
    target.tvData = null;
    target.listviewDetails = null;
    target.reback = null;
    target.ypCount = null;

    // Detaching the listeners stops the buttons from still holding the activity after it is gone.
    beginView.setOnClickListener(null);
    beginView = null;
    endView.setOnClickListener(null);
    endView = null;
    typeView.setOnClickListener(null);
    typeView = null;

    super.unbind();
  }
}

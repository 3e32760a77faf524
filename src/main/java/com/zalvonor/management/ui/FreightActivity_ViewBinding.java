/*
 * Binds FreightActivity's views and its list and button callbacks by id from a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each required view must exist in the layout, or the lookup fails with the quoted
 * description naming the field or method that needed it. The list and add-button views are kept so
 * unbind can remove the listeners it installed.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class FreightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FreightActivity target;

  private View lvFreightView;

  private View addNewCardView;

  @UiThread
  public FreightActivity_ViewBinding(FreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightActivity_ViewBinding(final FreightActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves the field and both item callbacks, which is why the description lists all
    // three.
    view = Utils.findRequiredView(source, R.id.lv_freight, "field 'lv_freight', method 'doShortClickLisner', and method 'doLongClickLisner'");
    target.lv_freight = Utils.castView(view, R.id.lv_freight, "field 'lv_freight'", ListView.class);
    lvFreightView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, row view and row id are dropped.
        target.doShortClickLisner(p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The row view goes along with the position because the long-press handler builds its
        // delete preview on it, and the returned boolean decides whether the press is consumed.
        return target.doLongClickLisner(p1, p2);
      }
    });
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addNewCard, "method 'doAddNewCard'");
    addNewCardView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doAddNewCard runs, on top of
    // the activity's own ButtonUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddNewCard();
      }
    });
  }

  @Override
  public void unbind() {
    FreightActivity target = this.target;
    // A second unbind is rejected because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_freight = null;
    target.tv_nodata = null;

    ((AdapterView<?>) lvFreightView).setOnItemClickListener(null);
    ((AdapterView<?>) lvFreightView).setOnItemLongClickListener(null);
    lvFreightView = null;
    addNewCardView.setOnClickListener(null);
    addNewCardView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}

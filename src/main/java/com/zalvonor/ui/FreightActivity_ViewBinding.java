/*
 * Connects FreightActivity's fields and click handlers to the views in its layout, and undoes that
 * on unbind. The one-argument constructor looks up views under the window's decor view, and a
 * required id missing from the layout makes the lookup throw. Item taps and long presses on the
 * list pass the position to the activity. The add button goes through a debouncing listener. The
 * list and button views are kept so that unbind can detach their listeners.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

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
    view = Utils.findRequiredView(source, R.id.lv_freight, "field 'lv_freight', method 'doShortClickLisner', and method 'doLongClickLisner'");
    target.lv_freight = Utils.castView(view, R.id.lv_freight, "field 'lv_freight'", ListView.class);
    lvFreightView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.doShortClickLisner(p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The activity's return value is passed back unchanged, so the activity decides whether
        // the long press is consumed.
        return target.doLongClickLisner(p1, p2);
      }
    });
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addNewCard, "method 'doAddNewCard'");
    addNewCardView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a double tap does
    // not open the editor twice.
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null and listeners removed so the views no longer hold references to the
    // activity.
    target.lv_freight = null;
    target.tv_nodata = null;

    ((AdapterView<?>) lvFreightView).setOnItemClickListener(null);
    ((AdapterView<?>) lvFreightView).setOnItemLongClickListener(null);
    lvFreightView = null;
    addNewCardView.setOnClickListener(null);
    addNewCardView = null;

    super.unbind();
  }
}

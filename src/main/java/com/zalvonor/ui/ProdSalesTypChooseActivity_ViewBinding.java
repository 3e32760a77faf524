/*
 * Binds ProdSalesTypChooseActivity's three list views, looked up by ID under a root view. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls the three
 * fields, then calls the base unbind. It throws IllegalStateException if called a second time.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ProdSalesTypChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProdSalesTypChooseActivity target;

  @UiThread
  public ProdSalesTypChooseActivity_ViewBinding(ProdSalesTypChooseActivity target) {
    // With no explicit root, the lookup searches the activity's entire decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdSalesTypChooseActivity_ViewBinding(ProdSalesTypChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type fails here with an error naming the field. A bound
    // field is never left null after construction.
    target.lvProdsale1 = Utils.findRequiredViewAsType(source, R.id.lv_prodsale1, "field 'lvProdsale1'", ListView.class);
    target.lvProdsale2 = Utils.findRequiredViewAsType(source, R.id.lv_prodsale2, "field 'lvProdsale2'", ListView.class);
    target.lvProdsale3 = Utils.findRequiredViewAsType(source, R.id.lv_prodsale3, "field 'lvProdsale3'", ListView.class);
  }

  @Override
  public void unbind() {
    ProdSalesTypChooseActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProdsale1 = null;
    target.lvProdsale2 = null;
    target.lvProdsale3 = null;

    super.unbind();
  }
}

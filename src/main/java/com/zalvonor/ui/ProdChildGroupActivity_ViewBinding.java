/*
 * Binds ProdChildGroupActivity's title text view and its second- and third-level list views,
 * looked up by ID under a root view. The one-argument constructor uses the window's decor view as
 * the root. unbind nulls those three fields, then calls the base unbind. A second unbind throws
 * IllegalStateException.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ProdChildGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProdChildGroupActivity target;

  @UiThread
  public ProdChildGroupActivity_ViewBinding(ProdChildGroupActivity target) {
    // Delegates to the two-argument constructor with the activity's whole window content as the
    // search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdChildGroupActivity_ViewBinding(ProdChildGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the view is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_secondClassify = Utils.findRequiredViewAsType(source, R.id.lv_secondClassify, "field 'lv_secondClassify'", ListView.class);
    target.lv_thirdClassify = Utils.findRequiredViewAsType(source, R.id.lv_thirdClassify, "field 'lv_thirdClassify'", ListView.class);
  }

  @Override
  public void unbind() {
    ProdChildGroupActivity target = this.target;
    // A null target means unbind already ran, so this rejects the repeat before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_secondClassify = null;
    target.lv_thirdClassify = null;

    super.unbind();
  }
}

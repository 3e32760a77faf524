/*
 * Binds the six views of a ProduceClassifieGridviewAdapter cell holder from a cell view and
 * releases them. The constructor looks up each view by id in source and stores it on the holder,
 * throwing if an id is absent or the view has another class. unbind nulls the same six fields,
 * drops the holder, and throws if called again after the bindings are cleared.
 */
package com.zalvonor.management.adapter.ClassifieAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class ProduceClassifieGridviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProduceClassifieGridviewAdapter.ViewHolder target;

  @UiThread
  public ProduceClassifieGridviewAdapter$ViewHolder_ViewBinding(
      ProduceClassifieGridviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvShawHide = Utils.findRequiredViewAsType(source, R.id.tv_shawHide, "field 'tvShawHide'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    // layoutItem takes the cell's click and long press, and layoutDelete is the panel the adapter
    // shows on a long press.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceClassifieGridviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.ivAdd = null;
    target.tvShawHide = null;
    target.tvDelete = null;
    target.layoutDelete = null;
    target.layoutItem = null;
  }
}

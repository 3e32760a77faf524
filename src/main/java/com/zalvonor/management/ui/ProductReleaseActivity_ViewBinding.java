/*
 * Wires ProductReleaseActivity to its layout. The constructor looks up 21 required views by id and
 * stores them into the activity's fields. It also attaches debounced click listeners that forward
 * five controls to activity methods. Three of those controls are also activity fields, while
 * addNew_produce and tv_putConfirm are only listened to. Each clickable view is kept in a private
 * field so unbind can detach its listener; unbind then clears every activity field, hands over to
 * the base binding, and may run only once per binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ProductReleaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and held until unbind, which nulls it; that null is how a repeated
   * unbind is detected.
   */
  private ProductReleaseActivity target;

  /**
   * Clickable views are kept here and in the four fields below only so that unbind can remove
   * their listeners.
   */
  private View view7f0906a5;

  private View view7f09022c;

  private View view7f090372;

  private View view7f0908e3;

  private View view7f0b05a2;

  @UiThread
  public ProductReleaseActivity_ViewBinding(ProductReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductReleaseActivity_ViewBinding(final ProductReleaseActivity target, View source) {
    // BaseActivity_ViewBinding binds its own views first; this class then binds the rest.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException quoting its description if
    // the id is missing or the view is not of the given class, so layout ids and field types must
    // stay in step.
    target.et_putDiscount = Utils.findRequiredViewAsType(source, R.id.et_putDiscount, "field 'et_putDiscount'", EditText.class);
    target.lv_productsRelease = Utils.findRequiredViewAsType(source, R.id.lv_products_release, "field 'lv_productsRelease'", ListView.class);
    target.chb_allSelect = Utils.findRequiredViewAsType(source, R.id.chb_all_produce_Select, "field 'chb_allSelect'", CheckBox.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_produce_down, "field 'll_down'", LinearLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'doEditProduce'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view7f0906a5 = view;
    // DebouncingOnClickListener drops quick repeat clicks until its debounce resets; the clicked
    // view p0 is ignored because doEditProduce takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEditProduce();
      }
    });
    target.tv_hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tv_hadShowAllTips'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.rl_allDel = Utils.findRequiredViewAsType(source, R.id.rl_allDel, "field 'rl_allDel'", RelativeLayout.class);
    target.tv_allDel = Utils.findRequiredViewAsType(source, R.id.tv_allDel, "field 'tv_allDel'", TextView.class);
    target.tv_productDiscount = Utils.findRequiredViewAsType(source, R.id.tv_productDiscount, "field 'tv_productDiscount'", TextView.class);
    target.tv_productHot = Utils.findRequiredViewAsType(source, R.id.tv_productHot, "field 'tv_productHot'", TextView.class);
    target.rl_productDiscount = Utils.findRequiredViewAsType(source, R.id.rl_productDiscount, "field 'rl_productDiscount'", RelativeLayout.class);
    target.rl_productHot = Utils.findRequiredViewAsType(source, R.id.rl_productHot, "field 'rl_productHot'", RelativeLayout.class);
    target.tv_delCount = Utils.findRequiredViewAsType(source, R.id.tv_delCount, "field 'tv_delCount'", TextView.class);
    target.tv_disCount = Utils.findRequiredViewAsType(source, R.id.tv_disCount, "field 'tv_disCount'", TextView.class);
    target.tv_hotCount = Utils.findRequiredViewAsType(source, R.id.tv_hotCount, "field 'tv_hotCount'", TextView.class);
    target.tv_Booths_Code = Utils.findRequiredViewAsType(source, R.id.tv_booths_code, "field 'tv_Booths_Code'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'doSearchClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_input, "field 'llClearInput' and method 'onClearClick'");
    target.llClearInput = Utils.castView(view, R.id.ll_clear_input, "field 'llClearInput'", LinearLayout.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // addNew_produce has no activity field, so this binding holds the only reference to it, used
    // to detach the listener later.
    view = Utils.findRequiredView(source, R.id.addNew_produce, "method 'doAddNewProduce'");
    view7f0908e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddNewProduce();
      }
    });
    // tv_putConfirm likewise has no field and forwards its clicks to doSetDiscout.
    view = Utils.findRequiredView(source, R.id.tv_putConfirm, "method 'doSetDiscout'");
    view7f0b05a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSetDiscout();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second unbind hits the
    // null check and throws instead of touching the activity again.
    ProductReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 bound fields so the activity holds no view after unbinding.
    target.et_putDiscount = null;
    target.lv_productsRelease = null;
    target.chb_allSelect = null;
    target.ll_down = null;
    target.ll_discount = null;
    target.tv_edit = null;
    target.tv_hadShowAllTips = null;
    target.tv_nodata = null;
    target.rl_allDel = null;
    target.tv_allDel = null;
    target.tv_productDiscount = null;
    target.tv_productHot = null;
    target.rl_productDiscount = null;
    target.rl_productHot = null;
    target.tv_delCount = null;
    target.tv_disCount = null;
    target.tv_hotCount = null;
    target.tv_Booths_Code = null;
    target.etKeyword = null;
    target.tv_search = null;
    target.llClearInput = null;

    // Each listener is an anonymous class that captured the final target, so removing it drops
    // that reference; the view field is then cleared too.
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f0908e3.setOnClickListener(null);
    view7f0908e3 = null;
    view7f0b05a2.setOnClickListener(null);
    view7f0b05a2 = null;

    // Base bindings are released last, after this class's own views and listeners.
    super.unbind();
  }
}

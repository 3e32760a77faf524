/*
 * Binds MertOptionsActivity's annotated fields and click methods to the views of its layout, and
 * detaches them again. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view by id, casts it to the field's type and assigns it
 * to the target. The list, the edit button and the add button also get listeners that forward to
 * doMertOptionItemClick, doEditCard and doAddMertOption. Those three views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MertOptionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MertOptionsActivity target;

  private View view7f0801ca;

  private View view7f0803d3;

  private View view7f0803b5;

  @UiThread
  public MertOptionsActivity_ViewBinding(MertOptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MertOptionsActivity_ViewBinding(final MertOptionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_meroption, "field 'lv_meroption' and method 'doMertOptionItemClick'");
    target.lv_meroption = Utils.castView(view, R.id.lv_meroption, "field 'lv_meroption'", ListView.class);
    view7f0801ca = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the item position p2 is passed on; the clicked view and the row id are dropped.
        target.doMertOptionItemClick(p2);
      }
    });
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'doEditCard'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view7f0803d3 = view;
    // ButterKnife's debouncing listener forwards the click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEditCard();
      }
    });
    target.chb_allSelect = Utils.findRequiredViewAsType(source, R.id.chb_allSelect, "field 'chb_allSelect'", CheckBox.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.rl_allMix_Del = Utils.findRequiredViewAsType(source, R.id.rl_allMixDel, "field 'rl_allMix_Del'", RelativeLayout.class);
    target.tv_allMix_Del = Utils.findRequiredViewAsType(source, R.id.tv_allMixDel, "field 'tv_allMix_Del'", TextView.class);
    target.tv_delMix_Count = Utils.findRequiredViewAsType(source, R.id.tv_delMixCount, "field 'tv_delMix_Count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_new_mixs, "method 'doAddMertOption'");
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddMertOption();
      }
    });
  }

  @Override
  public void unbind() {
    MertOptionsActivity target = this.target;
    // unbind may run once. A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lv_meroption = null;
    target.ll_down = null;
    target.tv_edit = null;
    target.chb_allSelect = null;
    target.tv_nodata = null;
    target.rl_allMix_Del = null;
    target.tv_allMix_Del = null;
    target.tv_delMix_Count = null;

    ((AdapterView<?>) view7f0801ca).setOnItemClickListener(null);
    view7f0801ca = null;
    view7f0803d3.setOnClickListener(null);
    view7f0803d3 = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}

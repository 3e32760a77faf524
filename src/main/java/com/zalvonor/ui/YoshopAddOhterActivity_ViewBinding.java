/*
 * Connects a YoshopAddOhterActivity to its layout. The constructor looks up ten required views for
 * the activity's fields, and on five clickable views it attaches listeners that call the
 * activity's click handlers. Three of those clickable views have no activity field and are held
 * only here. unbind clears the activity's fields, detaches every listener and may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class YoshopAddOhterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and a null value marks the binding as released.
   */
  private YoshopAddOhterActivity target;

  /**
   * Kept so unbind can remove listeners; confirmView, btn_saveSelfOptionView and rebackView exist
   * only for that.
   */
  private View tv_deleteAllOptionView;
  private View tv_addEachAgainView;
  private View confirmView;
  private View btn_saveSelfOptionView;
  private View rebackView;

  @UiThread
  public YoshopAddOhterActivity_ViewBinding(YoshopAddOhterActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoshopAddOhterActivity_ViewBinding(final YoshopAddOhterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type.
    target.listview_buyMenu = Utils.findRequiredViewAsType(source, R.id.listview_buyMenu, "field 'listview_buyMenu'", ListView.class);
    target.listview_otherMenu = Utils.findRequiredViewAsType(source, R.id.listview_otherMenu, "field 'listview_otherMenu'", ListView.class);
    target.et_selfOption = Utils.findRequiredViewAsType(source, R.id.et_selfOption, "field 'et_selfOption'", EditText.class);
    target.tv_otherCount = Utils.findRequiredViewAsType(source, R.id.tv_otherCount, "field 'tv_otherCount'", TextView.class);
    target.tv_otherCost = Utils.findRequiredViewAsType(source, R.id.tv_otherCost, "field 'tv_otherCost'", TextView.class);
    target.tv_cosumeAdd = Utils.findRequiredViewAsType(source, R.id.tv_cosumeAdd, "field 'tv_cosumeAdd'", TextView.class);
    target.ll_cosumeAdd = Utils.findRequiredViewAsType(source, R.id.ll_cosumeAdd, "field 'll_cosumeAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_deleteAllOption, "field 'tv_deleteAllOption' and method 'doDeleteAllOption'");
    target.tv_deleteAllOption = Utils.castView(view, R.id.tv_deleteAllOption, "field 'tv_deleteAllOption'", TextView.class);
    tv_deleteAllOptionView = view;
    // The debouncing listener ignores clicks that come before the main thread's re-enable step, so
    // a fast double tap deletes the options once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDeleteAllOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addEachAgain, "field 'tv_addEachAgain' and method 'doAddEachAgain'");
    target.tv_addEachAgain = Utils.castView(view, R.id.tv_addEachAgain, "field 'tv_addEachAgain'", TextView.class);
    tv_addEachAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddEachAgain();
      }
    });
    target.tv_curCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tv_curCode'", TextView.class);
    // Bound for its click only; the activity keeps no field for the confirm view.
    view = Utils.findRequiredView(source, R.id.layout_confirm, "method 'doConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveSelfOption, "method 'doSaveSelfOption'");
    btn_saveSelfOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSaveSelfOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.reback, "method 'duRebackClick'");
    rebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.duRebackClick();
      }
    });
  }

  @Override
  public void unbind() {
    YoshopAddOhterActivity target = this.target;
    // A second unbind fails here instead of dereferencing the views already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_buyMenu = null;
    target.listview_otherMenu = null;
    target.et_selfOption = null;
    target.tv_otherCount = null;
    target.tv_otherCost = null;
    target.tv_cosumeAdd = null;
    target.ll_cosumeAdd = null;
    target.tv_deleteAllOption = null;
    target.tv_addEachAgain = null;
    target.tv_curCode = null;

    // Listeners capture the activity, so they are detached before the references are dropped.
    tv_deleteAllOptionView.setOnClickListener(null);
    tv_deleteAllOptionView = null;
    tv_addEachAgainView.setOnClickListener(null);
    tv_addEachAgainView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    btn_saveSelfOptionView.setOnClickListener(null);
    btn_saveSelfOptionView = null;
    rebackView.setOnClickListener(null);
    rebackView = null;

    // The base binding is released after this class's fields and listeners.
    super.unbind();
  }
}

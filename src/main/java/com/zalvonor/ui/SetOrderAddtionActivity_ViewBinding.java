/*
 * Connects SetOrderAddtionActivity to its layout. The two-argument constructor looks up seven
 * views by resource id and stores them in the activity's fields. It then attaches debounced click
 * listeners to four more views, which forward to doConfirmClick, doDeleteAllOption, doAddEachAgain
 * and doSaveSelfOption. unbind reverses all of this and may run only once after construction. The
 * base binding is set up first and released last.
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

public class SetOrderAddtionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
   */
  private SetOrderAddtionActivity target;

  /**
   * The four clickable views are kept only here, not on the activity, so unbind can still reach
   * them to remove their listeners.
   */
  private View layoutConfirmView;
  private View tvDeleteAllOptionView;
  private View tvAddEachAgainView;
  private View btnSaveSelfOptionView;

  @UiThread
  public SetOrderAddtionActivity_ViewBinding(SetOrderAddtionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrderAddtionActivity_ViewBinding(final SetOrderAddtionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view is not of the given class, so a layout mismatch fails at bind time.
    target.listview_buyMenu = Utils.findRequiredViewAsType(source, R.id.listview_buyMenu, "field 'listview_buyMenu'", ListView.class);
    target.listview_otherMenu = Utils.findRequiredViewAsType(source, R.id.listview_otherMenu, "field 'listview_otherMenu'", ListView.class);
    target.et_selfOption = Utils.findRequiredViewAsType(source, R.id.et_selfOption, "field 'et_selfOption'", EditText.class);
    target.ll_self_option = Utils.findRequiredViewAsType(source, R.id.ll_self_option, "field 'll_self_option'", LinearLayout.class);
    target.tv_otherCount = Utils.findRequiredViewAsType(source, R.id.tv_otherCount, "field 'tv_otherCount'", TextView.class);
    target.tv_otherCost = Utils.findRequiredViewAsType(source, R.id.tv_otherCost, "field 'tv_otherCost'", TextView.class);
    target.tv_self = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tv_self'", TextView.class);
    View view;
    // The single local is reused for every clickable view, so each result is saved to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.layout_confirm, "method 'doConfirmClick'");
    layoutConfirmView = view;
    // The debouncing listener drops clicks that arrive before its re-enable task has run on the
    // main thread, so a quick double tap calls doConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deleteAllOption, "method 'doDeleteAllOption'");
    tvDeleteAllOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDeleteAllOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addEachAgain, "method 'doAddEachAgain'");
    tvAddEachAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddEachAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveSelfOption, "method 'doSaveSelfOption'");
    btnSaveSelfOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSaveSelfOption();
      }
    });
  }

  @Override
  public void unbind() {
    SetOrderAddtionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_buyMenu = null;
    target.listview_otherMenu = null;
    target.et_selfOption = null;
    target.ll_self_option = null;
    target.tv_otherCount = null;
    target.tv_otherCost = null;
    target.tv_self = null;

    // Removing each anonymous listener drops the view's reference to the activity.
    layoutConfirmView.setOnClickListener(null);
    layoutConfirmView = null;
    tvDeleteAllOptionView.setOnClickListener(null);
    tvDeleteAllOptionView = null;
    tvAddEachAgainView.setOnClickListener(null);
    tvAddEachAgainView = null;
    btnSaveSelfOptionView.setOnClickListener(null);
    btnSaveSelfOptionView = null;

    super.unbind();
  }
}

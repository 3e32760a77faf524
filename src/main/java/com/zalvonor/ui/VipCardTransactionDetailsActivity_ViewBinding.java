/*
 * ButterKnife binding for VipCardTransactionDetailsActivity. The constructor finds each required
 * view in the root, assigns it to the activity field, and gives the three title buttons debouncing
 * listeners that call the activity's onClick. unbind clears those fields and listeners, and throws
 * if the bindings were already cleared.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class VipCardTransactionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind and used as the guard against a second unbind.
   */
  private VipCardTransactionDetailsActivity target;

  /**
   * Button views are kept only so unbind can remove their listeners.
   */
  private View btnBeginView;
  private View btnEndView;
  private View btnTypeView;

  @UiThread
  public VipCardTransactionDetailsActivity_ViewBinding(VipCardTransactionDetailsActivity target) {
    // Uses the window's decor view as root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardTransactionDetailsActivity_ViewBinding(
      final VipCardTransactionDetailsActivity target, View source) {
    // The base class binds its views first.
    super(target, source);

    this.target = target;

    View view;
    // Throws when the id is not in the layout; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onClick'");
    target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    btnBeginView = view;
    // Debouncing drops clicks that come right after one another, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onClick'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onClick'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", Button.class);
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up and casts in one step, throwing if the view is missing or of another type.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.vipCardList = Utils.findRequiredViewAsType(source, R.id.vip_card_list, "field 'vipCardList'", ListView.class);
  }

  @Override
  public void unbind() {
    VipCardTransactionDetailsActivity target = this.target;
    // A second unbind fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.btnEnd = null;
    target.btnType = null;
    target.tvData = null;
    target.vipCardList = null;

    // Detaching the listeners stops the button views from holding the activity.
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;

    // The base bindings are cleared after this class's own.
    super.unbind();
  }
}

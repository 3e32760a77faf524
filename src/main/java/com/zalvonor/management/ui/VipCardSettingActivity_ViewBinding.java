/*
 * Butterknife binding for VipCardSettingActivity. It finds the card list and the no-data text by
 * id in the source view, stores them in the activity and routes clicks on tv_addNewCard to
 * doAddNewVipCard. unbind clears the fields and the click listener, and it throws if the bindings
 * were already cleared.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class VipCardSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipCardSettingActivity target;

  private View tvAddNewCardView;

  @UiThread
  public VipCardSettingActivity_ViewBinding(VipCardSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardSettingActivity_ViewBinding(VipCardSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview_vipcard = Utils.findRequiredViewAsType(source, R.id.listview_vipcard, "field 'listview_vipcard'", ListView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_addNewCard, "method 'doAddNewVipCard'");
    tvAddNewCardView = view;
    // Clicks go through DebouncingOnClickListener before doAddNewVipCard is called. The view is
    // saved so that unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddNewVipCard();
      }
    });
  }

  @Override
  public void unbind() {
    VipCardSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_vipcard = null;
    target.tv_nodata = null;

    // The listener is removed so the view no longer calls into the released activity.
    tvAddNewCardView.setOnClickListener(null);
    tvAddNewCardView = null;

    super.unbind();
  }
}

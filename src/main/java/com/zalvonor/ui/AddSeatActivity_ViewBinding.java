/*
 * Connects AddSeatActivity's annotated fields and click methods to the views under a root view,
 * and disconnects them in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup is required, so a missing id or a wrong view type fails at bind
 * time rather than later. Click targets are kept in fields so that unbind can detach their
 * listeners; unbind may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AddSeatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddSeatActivity target;

  /**
   * Each view field holds a clicked view so its listener can be removed in unbind.
   */
  private View view2131430481;

  private View view2131430430;

  private View view2131431027;

  private View view2131429661;

  @UiThread
  public AddSeatActivity_ViewBinding(AddSeatActivity target) {
    // The root must already contain the inflated layout, so this constructor is used after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSeatActivity_ViewBinding(final AddSeatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edit_roomName = Utils.findRequiredViewAsType(source, R.id.edit_roomName, "field 'edit_roomName'", EditText.class);
    target.edit_tableHead = Utils.findRequiredViewAsType(source, R.id.edit_tableHead, "field 'edit_tableHead'", EditText.class);
    target.edit_tableEnd = Utils.findRequiredViewAsType(source, R.id.edit_tableEnd, "field 'edit_tableEnd'", EditText.class);
    target.txt_seatType = Utils.findRequiredViewAsType(source, R.id.txt_seatType, "field 'txt_seatType'", TextView.class);
    target.tv_printerName = Utils.findRequiredViewAsType(source, R.id.tv_printerName, "field 'tv_printerName'", TextView.class);
    // addNewSeat is both a field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.addNewSeat, "field 'addNewSeat' and method 'doAddNewSeat'");
    target.addNewSeat = Utils.castView(view, R.id.addNewSeat, "field 'addNewSeat'", TextView.class);
    view2131430481 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before the activity's own isFastClick
    // or clickable checks run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddNewSeat();
      }
    });
    // spinner_seatType, tv_addType and rl_printerSet are click targets only and are not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.spinner_seatType, "method 'doChooseType'");
    view2131430430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addType, "method 'doAddType'");
    view2131431027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_printerSet, "method 'doSelectPrint'");
    view2131429661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectPrint();
      }
    });
  }

  @Override
  public void unbind() {
    AddSeatActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any later callback that touches these views on the activity will
    // find them null.
    target.edit_roomName = null;
    target.edit_tableHead = null;
    target.edit_tableEnd = null;
    target.txt_seatType = null;
    target.tv_printerName = null;
    target.addNewSeat = null;

    // Removing the listeners breaks the views' references to the activity through the anonymous
    // listeners.
    view2131430481.setOnClickListener(null);
    view2131430481 = null;
    view2131430430.setOnClickListener(null);
    view2131430430 = null;
    view2131431027.setOnClickListener(null);
    view2131431027 = null;
    view2131429661.setOnClickListener(null);
    view2131429661 = null;

    super.unbind();
  }
}

/*
 * Butter Knife binding for ModifyTableNoActivity. The constructor assigns three text views and the
 * printer row into the activity, and routes clicks on the printer row, the group selector and the
 * update button to their handlers. unbind reverses both steps once, then clears the base binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ModifyTableNoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyTableNoActivity target;

  private View rlPrinterSetClickView;
  private View spinnerSeatTypeView;
  private View updateTableView;

  @UiThread
  public ModifyTableNoActivity_ViewBinding(ModifyTableNoActivity target) {
    // Searches from the decor view, so setContentView must have run first; the activity's onCreate
    // calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTableNoActivity_ViewBinding(final ModifyTableNoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editRoomName = Utils.findRequiredViewAsType(source, R.id.edit_roomName, "field 'editRoomName'", EditText.class);
    target.txtSeatType = Utils.findRequiredViewAsType(source, R.id.txt_seatType, "field 'txtSeatType'", TextView.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printerName, "field 'tvPrinterName'", TextView.class);
    // The printer row is both a field and a click target, so it is found once, cast to its type,
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_printerSet, "field 'rlPrinterSet' and method 'doSelectPrint'");
    target.rlPrinterSet = Utils.castView(view, R.id.rl_printerSet, "field 'rlPrinterSet'", RelativeLayout.class);
    rlPrinterSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectPrint();
      }
    });
    // The group selector has no field on the activity, so it is looked up only to attach its click
    // handler. It must still exist in the layout or this lookup throws.
    view = Utils.findRequiredView(source, R.id.spinner_seatType, "method 'doChooseType'");
    spinnerSeatTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateTable, "method 'updateTableClick'");
    updateTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTableClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTableNoActivity target = this.target;
    // A second unbind throws here rather than failing on the click views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRoomName = null;
    target.txtSeatType = null;
    target.tvPrinterName = null;
    target.rlPrinterSet = null;

    rlPrinterSetClickView.setOnClickListener(null);
    rlPrinterSetClickView = null;
    spinnerSeatTypeView.setOnClickListener(null);
    spinnerSeatTypeView = null;
    updateTableView.setOnClickListener(null);
    updateTableView = null;

    super.unbind();
  }
}

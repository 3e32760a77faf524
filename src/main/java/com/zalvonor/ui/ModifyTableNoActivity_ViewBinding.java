/*
 * Wires ModifyTableNoActivity's name field, group label, printer label and printer row to their
 * fields. It also routes clicks on the printer row, the group spinner and the update button to the
 * activity's handlers. The printer row is both a field and a click target, while the other two
 * click views are held only here, for unbind. unbind clears the four fields, removes the three
 * listeners and then lets the base class release its bindings; calling it twice throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ModifyTableNoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyTableNoActivity target;

  private View rlPrinterSetClickView;
  private View seatTypeClickView;
  private View updateTableClickView;

  @UiThread
  public ModifyTableNoActivity_ViewBinding(ModifyTableNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTableNoActivity_ViewBinding(final ModifyTableNoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a mismatched view class makes these required lookups throw
    // IllegalStateException naming the field.
    target.editRoomName = Utils.findRequiredViewAsType(source, R.id.edit_roomName, "field 'editRoomName'", EditText.class);
    target.txtSeatType = Utils.findRequiredViewAsType(source, R.id.txt_seatType, "field 'txtSeatType'", TextView.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printerName, "field 'tvPrinterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_printerSet, "field 'rlPrinterSet' and method 'doSelectPrint'");
    target.rlPrinterSet = Utils.castView(view, R.id.rl_printerSet, "field 'rlPrinterSet'", RelativeLayout.class);
    rlPrinterSetClickView = view;
    // The listener captures target and calls the no-argument handler, dropping the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_seatType, "method 'doChooseType'");
    seatTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateTable, "method 'updateTableClick'");
    updateTableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTableClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target first is what makes a second unbind fail with the exception.
    ModifyTableNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRoomName = null;
    target.txtSeatType = null;
    target.tvPrinterName = null;
    target.rlPrinterSet = null;

    rlPrinterSetClickView.setOnClickListener(null);
    rlPrinterSetClickView = null;
    seatTypeClickView.setOnClickListener(null);
    seatTypeClickView = null;
    updateTableClickView.setOnClickListener(null);
    updateTableClickView = null;

    super.unbind();
  }
}

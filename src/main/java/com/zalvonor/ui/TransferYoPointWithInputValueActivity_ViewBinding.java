/*
 * Wires TransferYoPointWithInputValueActivity to its layout: it fills the confirm button, name
 * label and amount field and sends confirm clicks to confirmClick. The button is kept in a field
 * so unbind can remove its listener before clearing the activity's view references. unbind may run
 * only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class TransferYoPointWithInputValueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferYoPointWithInputValueActivity target;

  /**
   * Keeps the confirm button so unbind can detach its click listener.
   */
  private View view2131427502;

  @UiThread
  public TransferYoPointWithInputValueActivity_ViewBinding(
      TransferYoPointWithInputValueActivity target) {
    // Looks views up under the decor view, which works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferYoPointWithInputValueActivity_ViewBinding(
      final TransferYoPointWithInputValueActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the button is missing from the layout or is not a Button; the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131427502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etInputPinyCount = Utils.findRequiredViewAsType(source, R.id.et_inputPinyCount, "field 'etInputPinyCount'", EditText.class);
  }

  @Override
  public void unbind() {
    TransferYoPointWithInputValueActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tvName = null;
    target.etInputPinyCount = null;

    view2131427502.setOnClickListener(null);
    view2131427502 = null;

    super.unbind();
  }
}

/*
 * Binds AnywhereCipherPayActivity's confirm button, two input fields and tip text to the layout
 * when ButterKnife.bind runs. Only the button gets a click listener: a DebouncingOnClickListener
 * that ignores quick repeat clicks and calls confirmClick. That is why only the button's view is
 * stored for unbind to detach.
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

public class AnywhereCipherPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnywhereCipherPayActivity target;

  private View btnConfirmView;

  @UiThread
  public AnywhereCipherPayActivity_ViewBinding(AnywhereCipherPayActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnywhereCipherPayActivity_ViewBinding(final AnywhereCipherPayActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    // These three are plain field binds. findRequiredViewAsType throws an IllegalStateException
    // when an id is missing or the view is of another class.
    target.etInputYocash = Utils.findRequiredViewAsType(source, R.id.et_inputYocash, "field 'etInputYocash'", EditText.class);
    target.etCipherInput = Utils.findRequiredViewAsType(source, R.id.et_cipherInput, "field 'etCipherInput'", EditText.class);
    target.tvCipherUseTips = Utils.findRequiredViewAsType(source, R.id.tv_cipherUseTips, "field 'tvCipherUseTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null. Clearing the fields releases the
    // activity's hold on the views, and the stored button view is then used to drop its listener.
    AnywhereCipherPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etInputYocash = null;
    target.etCipherInput = null;
    target.tvCipherUseTips = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}

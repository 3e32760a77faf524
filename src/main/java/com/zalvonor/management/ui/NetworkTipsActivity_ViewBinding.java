/*
 * Binds the OK button to btn_ok and routes its clicks to doClick through a debouncing listener,
 * then removes the field and the listener again on unbind.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class NetworkTipsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NetworkTipsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View btnOkView;

  @UiThread
  public NetworkTipsActivity_ViewBinding(NetworkTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkTipsActivity_ViewBinding(final NetworkTipsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the description names both so a
    // missing id reports what depends on it.
    view = Utils.findRequiredView(source, R.id.networkTips_btn_ok, "field 'btn_ok' and method 'doClick'");
    target.btn_ok = Utils.castView(view, R.id.networkTips_btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, in
    // addition to the button disabling done in doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick();
      }
    });
  }

  @Override
  public void unbind() {
    NetworkTipsActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok = null;

    // Removing the listener ensures the view no longer calls back into the activity after unbind.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}

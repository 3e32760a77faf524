/*
 * Connects a RequestCodeActivity's request button and cipher input field to layout views, on top
 * of the base activity's bindings, and routes button taps to requestClick. The constructor fills
 * the activity fields. unbind later clears them and detaches the listener, so the two must run in
 * that order, each only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class RequestCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RequestCodeActivity target;

  private View btnRequestView;

  @UiThread
  public RequestCodeActivity_ViewBinding(RequestCodeActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestCodeActivity_ViewBinding(final RequestCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_request, "field 'btnRequest' and method 'requestClick'");
    target.btnRequest = Utils.castView(view, R.id.btn_request, "field 'btnRequest'", Button.class);
    btnRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestClick();
      }
    });
    target.etCipherInput = Utils.findRequiredViewAsType(source, R.id.et_cipherInput, "field 'etCipherInput'", EditText.class);
  }

  @Override
  public void unbind() {
    RequestCodeActivity target = this.target;
    // A second unbind fails here before anything is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRequest = null;
    target.etCipherInput = null;

    btnRequestView.setOnClickListener(null);
    btnRequestView = null;

    super.unbind();
  }
}

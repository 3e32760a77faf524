/*
 * Binds OpenGoogleMapActivity's views and clicks without a base binding. The constructor finds
 * each required view in source (the decor view by default), assigns the activity's fields and
 * attaches debouncing click listeners to the four handlers. unbind clears the fields and detaches
 * those listeners, and throws if called twice.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

/**
 * 谷歌地图选址
 */
public class OpenGoogleMapActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then rejects any later unbind call.
   */
  private OpenGoogleMapActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View view2131427549;

  private View view2131427502;

  private View view2131427581;

  private View view2131428745;

  @UiThread
  public OpenGoogleMapActivity_ViewBinding(OpenGoogleMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenGoogleMapActivity_ViewBinding(final OpenGoogleMapActivity target, View source) {
    this.target = target;

    // A missing or mistyped view makes this throw at bind time.
    target.editext = Utils.findRequiredViewAsType(source, R.id.editext_address, "field 'editext'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'doGoogleMapSearch'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    view2131427549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGoogleMapSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'doGoogleMapConfirm'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131427502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGoogleMapConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeMap, "field 'btn_layout_changeMap' and method 'doTranformBaidu'");
    target.btn_layout_changeMap = Utils.castView(view, R.id.changeMap, "field 'btn_layout_changeMap'", LinearLayout.class);
    view2131427581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTranformBaidu();
      }
    });
    // The back view gets a click handler only; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.reback, "method 'goback'");
    view2131428745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenGoogleMapActivity target = this.target;
    // A second call throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editext = null;
    target.btn_search = null;
    target.btn_confirm = null;
    target.btn_layout_changeMap = null;

    // Removing the listeners stops a late click from calling into the activity after unbind.
    view2131427549.setOnClickListener(null);
    view2131427549 = null;
    view2131427502.setOnClickListener(null);
    view2131427502 = null;
    view2131427581.setOnClickListener(null);
    view2131427581 = null;
    view2131428745.setOnClickListener(null);
    view2131428745 = null;
  }
}

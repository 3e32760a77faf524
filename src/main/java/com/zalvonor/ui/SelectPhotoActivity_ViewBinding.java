/*
 * Binds the four buttons of a SelectPhotoActivity, after the base activity bindings, and routes
 * each tap to its handler: take photo, pick photo, default photo and cancel. Each button view is
 * also kept in its own field, so unbind can still detach the listeners after the activity's
 * references are nulled. unbind may run once, and calls the base unbind last.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class SelectPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPhotoActivity target;

  private View takePhotoView;
  private View pickPhotoView;
  private View indentyPhotoView;
  private View cancelView;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    // Base class bindings are set up before this class's four buttons.
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws at once, with a message naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btn_takephoto' and method 'doTakePhoto'");
    target.btn_takephoto = Utils.castView(view, R.id.btn_take_photo, "field 'btn_takephoto'", Button.class);
    takePhotoView = view;
    // Debounced: a quick second tap is dropped, so a double tap on take photo starts one capture,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pick_photo, "field 'btn_pickphoto' and method 'doPickPhoto'");
    target.btn_pickphoto = Utils.castView(view, R.id.btn_pick_photo, "field 'btn_pickphoto'", Button.class);
    pickPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPickPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_indenty_photo, "field 'btn_indenty_photo' and method 'doDefaltPhoto'");
    target.btn_indenty_photo = Utils.castView(view, R.id.btn_indenty_photo, "field 'btn_indenty_photo'", Button.class);
    indentyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDefaltPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'doCancelSelectPhoto'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancelSelectPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // Calling unbind twice throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_takephoto = null;
    target.btn_pickphoto = null;
    target.btn_indenty_photo = null;
    target.btn_cancel = null;

    // These are the same view objects as the buttons, reached through the kept fields because the
    // activity's references were just cleared.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    pickPhotoView.setOnClickListener(null);
    pickPhotoView = null;
    indentyPhotoView.setOnClickListener(null);
    indentyPhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}

/*
 * Binds PinyQRCodeActivity's annotated fields to views looked up by ID under a root view. It also
 * routes clicks on the scan-card view to scanCardClick through a DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as that root. unbind undoes all
 * of this once: it nulls the fields, removes the click listener, then calls the base unbind. A
 * second call throws IllegalStateException.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class PinyQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PinyQRCodeActivity target;

  /**
   * Holds the scan-card view so unbind can clear the listener on the same view it was set on.
   */
  private View view7f0b0a43;

  @UiThread
  public PinyQRCodeActivity_ViewBinding(PinyQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinyQRCodeActivity_ViewBinding(final PinyQRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvUseDesc = Utils.findRequiredViewAsType(source, R.id.tv_useDesc, "field 'tvUseDesc'", TextView.class);
    // The view is looked up once as a plain View because it serves as both the tvScanCard field
    // and the click target. The message names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_scanCard, "field 'tvScanCard' and method 'scanCardClick'");
    target.tvScanCard = Utils.castView(view, R.id.tv_scanCard, "field 'tvScanCard'", TextView.class);
    view7f0b0a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCardClick();
      }
    });
    target.tvPinyNum = Utils.findRequiredViewAsType(source, R.id.tv_pinyNum, "field 'tvPinyNum'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PinyQRCodeActivity target = this.target;
    // Clearing target first makes unbind one-shot. It also releases the activity before the field
    // writes that follow.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseDesc = null;
    target.tvScanCard = null;
    target.tvPinyNum = null;
    target.imgQrCode = null;

    view7f0b0a43.setOnClickListener(null);
    view7f0b0a43 = null;

    super.unbind();
  }
}

/*
 * Wires SettleSuccessActivity to its layout. The constructor fills the activity's nine view fields
 * by id and puts a debounced click listener on btn_confirm that calls doConfirmClick. unbind nulls
 * those fields, detaches the click listener and then releases the base binding. A second unbind
 * throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class SettleSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettleSuccessActivity target;

  /**
   * The activity has no field for btn_confirm, so this reference is the only way unbind can remove
   * its listener.
   */
  private View btnConfirmView;

  @UiThread
  public SettleSuccessActivity_ViewBinding(SettleSuccessActivity target) {
    // The lookup root is the window's decor view, so ids are found anywhere in the activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleSuccessActivity_ViewBinding(final SettleSuccessActivity target, View source) {
    // The base binding is established before any of this class's lookups.
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or of another view class;
    // getIntentParamers later relies on tv_changeTitle and ll_giveChange being set here.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCurrcen = Utils.findRequiredViewAsType(source, R.id.tv_currcen, "field 'tvCurrcen'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tv_changeTitle = Utils.findRequiredViewAsType(source, R.id.tv_changeTitle, "field 'tv_changeTitle'", TextView.class);
    target.ll_giveChange = Utils.findRequiredViewAsType(source, R.id.ll_giveChange, "field 'll_giveChange'", LinearLayout.class);
    target.tv_change_cur = Utils.findRequiredViewAsType(source, R.id.tv_change_cur, "field 'tv_change_cur'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doConfirmClick'");
    btnConfirmView = view;
    // Repeat taps arriving before the debouncer re-enables itself on the main thread are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettleSuccessActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvTableNo = null;
    target.tvOrderNo = null;
    target.tvCurrcen = null;
    target.tvAmount = null;
    target.tv_changeTitle = null;
    target.ll_giveChange = null;
    target.tv_change_cur = null;
    target.tv_change = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // Released after this class's own fields and listener, mirroring the constructor order.
    super.unbind();
  }
}

/*
 * Connects RedeemActivity to its layout. Five views go into the activity's fields, and four
 * clickable views get listeners that call convertClick, requestCodeClick, getAllClick and
 * getFromFriendlClick. The constructor lets the base binding run first. unbind clears the fields
 * and listeners before calling the base unbind, and throws if it has already run.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class RedeemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedeemActivity target;

  /**
   * These four view references exist only so unbind can remove their click listeners.
   */
  private View convertView;

  private View requestCodeView;

  private View getAllView;

  private View getFromFriendView;

  @UiThread
  public RedeemActivity_ViewBinding(RedeemActivity target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemActivity_ViewBinding(final RedeemActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPinyCount = Utils.findRequiredViewAsType(source, R.id.tv_pinyCount, "field 'tvPinyCount'", TextView.class);
    target.tvCnyCount = Utils.findRequiredViewAsType(source, R.id.tv_cnyCount, "field 'tvCnyCount'", TextView.class);
    target.etInputPinyCount = Utils.findRequiredViewAsType(source, R.id.et_inputPinyCount, "field 'etInputPinyCount'", EditText.class);
    target.tvCurrentCnyCount = Utils.findRequiredViewAsType(source, R.id.tv_currentCnyCount, "field 'tvCurrentCnyCount'", TextView.class);
    target.tvCanRedeemCount = Utils.findRequiredViewAsType(source, R.id.tv_canRedeemCount, "field 'tvCanRedeemCount'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_convert, "method 'convertClick'");
    convertView = view;
    // Each listener suppresses rapid repeat clicks before forwarding; convertClick adds its own
    // ButtonUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.convertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_requestCode, "method 'requestCodeClick'");
    requestCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_getAll, "method 'getAllClick'");
    getAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_getFromFriend, "method 'getFromFriendlClick'");
    getFromFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFromFriendlClick();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding spent, so a second call throws on the line above.
    this.target = null;

    target.tvPinyCount = null;
    target.tvCnyCount = null;
    target.etInputPinyCount = null;
    target.tvCurrentCnyCount = null;
    target.tvCanRedeemCount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into an
    // unbound activity.
    convertView.setOnClickListener(null);
    convertView = null;
    requestCodeView.setOnClickListener(null);
    requestCodeView = null;
    getAllView.setOnClickListener(null);
    getAllView = null;
    getFromFriendView.setOnClickListener(null);
    getFromFriendView = null;

    super.unbind();
  }
}

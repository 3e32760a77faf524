/*
 * Binds NoCollarCardInfoActivity's name text, description text, card image and collect button, and
 * routes clicks on the button to obtainCard. Every lookup is required and type-checked, so the
 * binding fails when it is built if the layout lacks one of these ids or holds a different widget
 * type.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class NoCollarCardInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoCollarCardInfoActivity target;

  /**
   * Kept by the binding so unbind can detach the click listener from the button.
   */
  private View btnGetCardView;

  @UiThread
  public NoCollarCardInfoActivity_ViewBinding(NoCollarCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoCollarCardInfoActivity_ViewBinding(final NoCollarCardInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.textview_cardname, "field 'tv_cardname'", TextView.class);
    target.tv_card_desc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tv_card_desc'", TextView.class);
    // Found once and used twice: cast to Button for the field, and given the debouncing click
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_get_card, "field 'btn_get_card' and method 'obtainCard'");
    target.btn_get_card = Utils.castView(view, R.id.btn_get_card, "field 'btn_get_card'", Button.class);
    btnGetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obtainCard();
      }
    });
    target.iv_card_icon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'iv_card_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoCollarCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cardname = null;
    target.tv_card_desc = null;
    target.btn_get_card = null;
    target.iv_card_icon = null;

    // The listener is removed after the activity's fields are cleared, and the binding's own
    // reference is dropped too.
    btnGetCardView.setOnClickListener(null);
    btnGetCardView = null;

    super.unbind();
  }
}

/*
 * Attaches AddECardActivity's fields to its layout: the name, VIP number, date and remark inputs,
 * the submit text, a RoundImageView, the content root and a LinearLayoutThatDetectsSoftKeyboard.
 * Taps on the date field call doDateClick and taps on the submit text call doSubmitClick, each
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * search root. unbind undoes all of this: it nulls each field, removes both listeners and then
 * calls the parent binding's unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.yopoint.R;

public class AddECardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddECardActivity target;

  private View dateView;

  private View submitView;

  @UiThread
  public AddECardActivity_ViewBinding(AddECardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddECardActivity_ViewBinding(final AddECardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edt_cardname = Utils.findRequiredViewAsType(source, R.id.edt_cardname, "field 'edt_cardname'", EditText.class);
    target.edt_vipnum = Utils.findRequiredViewAsType(source, R.id.edt_vipnum, "field 'edt_vipnum'", EditText.class);
    View view;
    // The date input is a click target, so it is found as a View, cast to EditText and kept in
    // dateView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.edt_date, "field 'edt_date' and method 'doDateClick'");
    target.edt_date = Utils.castView(view, R.id.edt_date, "field 'edt_date'", EditText.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDateClick();
      }
    });
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    // The submit text follows the same pattern, stored in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'doSubmitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmitClick();
      }
    });
    target.iv_blankcard = Utils.findRequiredViewAsType(source, R.id.iv_blankcard, "field 'iv_blankcard'", RoundImageView.class);
    // rootView uses the platform id android.R.id.content, the container that holds the activity's
    // content, and stays an untyped View.
    target.rootView = Utils.findRequiredView(source, android.R.id.content, "field 'rootView'");
    // addecardLayout must be a LinearLayoutThatDetectsSoftKeyboard; the lookup fails if the view
    // with that id has another type.
    target.addecardLayout = Utils.findRequiredViewAsType(source, R.id.addecardinfo_layout, "field 'addecardLayout'", LinearLayoutThatDetectsSoftKeyboard.class);
  }

  @Override
  public void unbind() {
    AddECardActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_cardname = null;
    target.edt_vipnum = null;
    target.edt_date = null;
    target.edt_remark = null;
    target.tvSubmit = null;
    target.iv_blankcard = null;
    target.rootView = null;
    target.addecardLayout = null;

    // Only the date and submit views had listeners, so only those two are cleared here.
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}

/*
 * Wires TransferYoPointToPhoneActivity to its layout: it fills the activity's five view fields and
 * routes clicks on the country-code icon, phone-book icon and send button to the matching handler
 * methods. The three clickable views are kept in fields so unbind can remove their listeners and
 * clear every reference to the activity. unbind may run only once per instance.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class TransferYoPointToPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferYoPointToPhoneActivity target;

  /**
   * Keeps the country-code icon so unbind can detach its listener; the next two fields do the same
   * for the phone-book icon and the send button.
   */
  private View view2131428095;

  private View view2131428096;

  private View view2131427551;

  @UiThread
  public TransferYoPointToPhoneActivity_ViewBinding(TransferYoPointToPhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferYoPointToPhoneActivity_ViewBinding(final TransferYoPointToPhoneActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted description names the field
    // in that error.
    target.etCountryCode = Utils.findRequiredViewAsType(source, R.id.et_countryCode, "field 'etCountryCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCountryCode, "field 'ivShowCountryCode' and method 'showCountryCodeClick'");
    target.ivShowCountryCode = Utils.castView(view, R.id.iv_showCountryCode, "field 'ivShowCountryCode'", ImageView.class);
    view2131428095 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, on top of the activity's own ButtonUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryCodeClick();
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phoneCode, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showPhoneBook, "field 'ivShowPhoneBook' and method 'showPhoneBookClick'");
    target.ivShowPhoneBook = Utils.castView(view, R.id.iv_showPhoneBook, "field 'ivShowPhoneBook'", ImageView.class);
    view2131428096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoneBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendToFriend, "field 'btnSendToFriend' and method 'sendToFriendClick'");
    target.btnSendToFriend = Utils.castView(view, R.id.btn_sendToFriend, "field 'btnSendToFriend'", Button.class);
    view2131427551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendToFriendClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransferYoPointToPhoneActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCountryCode = null;
    target.ivShowCountryCode = null;
    target.etPhoneCode = null;
    target.ivShowPhoneBook = null;
    target.btnSendToFriend = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer reference the activity.
    view2131428095.setOnClickListener(null);
    view2131428095 = null;
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
    view2131427551.setOnClickListener(null);
    view2131427551 = null;

    super.unbind();
  }
}

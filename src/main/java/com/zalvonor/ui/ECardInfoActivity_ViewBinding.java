/*
 * Binds ECardInfoActivity's card, QR code, text, edit-field and layout views to its fields, and
 * routes clicks on five views to the activity's handler methods. The constructor searches the
 * source view for each id, casts the view to the declared type and stores it on the target. Views
 * that take a click are also kept in private fields so unbind can detach their listeners from the
 * same instances. unbind may run only once: it nulls the target's fields, removes the listeners
 * and then hands off to the base binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.yopoint.R;

public class ECardInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that bindings were already
   * cleared.
   */
  private ECardInfoActivity target;

  /**
   * These five references exist only so unbind can remove each listener from the exact view it was
   * set on.
   */
  private View linearEditView;
  private View linearDeleteView;
  private View endDateView;
  private View ecardLayoutView;
  private View rebackView;

  @UiThread
  public ECardInfoActivity_ViewBinding(ECardInfoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECardInfoActivity_ViewBinding(final ECardInfoActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares before this class
    // binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.iv_card_icon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'iv_card_icon'", RoundImageView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.linear_edit_no = Utils.findRequiredViewAsType(source, R.id.linear_edit_no, "field 'linear_edit_no'", LinearLayout.class);
    target.linear_edit_yes = Utils.findRequiredViewAsType(source, R.id.linear_edit_yes, "field 'linear_edit_yes'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.linear_edit, "field 'linear_edit' and method 'doCardInfoEdit'");
    target.linear_edit = Utils.castView(view, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
    linearEditView = view;
    // Each click calls the activity method with no arguments; the debouncing wrapper is the
    // library class that filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCardInfoEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delete, "field 'linear_delete' and method 'doCardDelete'");
    target.linear_delete = Utils.castView(view, R.id.linear_delete, "field 'linear_delete'", LinearLayout.class);
    linearDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCardDelete();
      }
    });
    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.textview_cardname, "field 'tv_cardname'", TextView.class);
    target.e_cardID = Utils.findRequiredViewAsType(source, R.id.e_cardID, "field 'e_cardID'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.e_cardname = Utils.findRequiredViewAsType(source, R.id.e_cardname, "field 'e_cardname'", TextView.class);
    target.e_cardcode = Utils.findRequiredViewAsType(source, R.id.e_cardcode, "field 'e_cardcode'", TextView.class);
    target.e_enddate = Utils.findRequiredViewAsType(source, R.id.e_enddate, "field 'e_enddate'", TextView.class);
    target.e_carddesc = Utils.findRequiredViewAsType(source, R.id.e_carddesc, "field 'e_carddesc'", TextView.class);
    target.e_cardname2 = Utils.findRequiredViewAsType(source, R.id.e_cardname2, "field 'e_cardname2'", EditText.class);
    target.e_cardcode2 = Utils.findRequiredViewAsType(source, R.id.e_cardcode2, "field 'e_cardcode2'", EditText.class);
    // The end-date edit field takes clicks, which call doEndDate on the activity.
    view = Utils.findRequiredView(source, R.id.e_enddate2, "field 'e_enddate2' and method 'doEndDate'");
    target.e_enddate2 = Utils.castView(view, R.id.e_enddate2, "field 'e_enddate2'", EditText.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEndDate();
      }
    });
    target.e_carddesc2 = Utils.findRequiredViewAsType(source, R.id.e_carddesc2, "field 'e_carddesc2'", EditText.class);
    // The whole info layout is clickable, and its clicks go to doParentClick.
    view = Utils.findRequiredView(source, R.id.ecardinfo_layout, "field 'ecardLayout' and method 'doParentClick'");
    target.ecardLayout = Utils.castView(view, R.id.ecardinfo_layout, "field 'ecardLayout'", LinearLayout.class);
    ecardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doParentClick();
      }
    });
    // reback has no field on the activity; only its click handler is bound, so this reference is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.reback, "method 'doCardInfoBack'");
    rebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCardInfoBack();
      }
    });
  }

  @Override
  public void unbind() {
    ECardInfoActivity target = this.target;
    // A second unbind throws instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_card_icon = null;
    target.iv_qrcode = null;
    target.linear_edit_no = null;
    target.linear_edit_yes = null;
    target.linear_edit = null;
    target.linear_delete = null;
    target.tv_cardname = null;
    target.e_cardID = null;
    target.tv_edit = null;
    target.e_cardname = null;
    target.e_cardcode = null;
    target.e_enddate = null;
    target.e_carddesc = null;
    target.e_cardname2 = null;
    target.e_cardcode2 = null;
    target.e_enddate2 = null;
    target.e_carddesc2 = null;
    target.ecardLayout = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // activity.
    linearEditView.setOnClickListener(null);
    linearEditView = null;
    linearDeleteView.setOnClickListener(null);
    linearDeleteView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    ecardLayoutView.setOnClickListener(null);
    ecardLayoutView = null;
    rebackView.setOnClickListener(null);
    rebackView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

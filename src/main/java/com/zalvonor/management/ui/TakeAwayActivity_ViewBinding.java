/*
 * Binds TakeAwayActivity's view fields and click handlers to its layout and releases them again.
 * After the base binding runs, each required id is looked up in the source view and the typed view
 * is assigned to the activity. Clickable views get a debouncing listener that calls the matching
 * activity method, and they are kept in private fields so unbind can detach those listeners.
 * unbind may run once: it clears the activity fields, then the listeners, then the base binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class TakeAwayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, so a second call is detected.
   */
  private TakeAwayActivity target;

  /**
   * Kept so unbind can remove the listeners; the two option rows, confirm and cancel have no
   * activity field, so only these references reach them.
   */
  private View spinnerReceiveAreaView;

  private View llTakeAwayView;

  private View llPickupView;

  private View layoutConfirmView;

  private View tvCancelView;

  @UiThread
  public TakeAwayActivity_ViewBinding(TakeAwayActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeAwayActivity_ViewBinding(final TakeAwayActivity target, View source) {
    // The base binding runs first and binds whatever BaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    target.etContact = Utils.findRequiredViewAsType(source, R.id.receiverContact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'etPhone'", EditText.class);
    target.rbtn_takeaway = Utils.findRequiredViewAsType(source, R.id.rbtn_takeaway, "field 'rbtn_takeaway'", ImageView.class);
    target.rbtn_pickup = Utils.findRequiredViewAsType(source, R.id.rbtn_pickup, "field 'rbtn_pickup'", ImageView.class);
    target.layout_mailAddress = Utils.findRequiredViewAsType(source, R.id.layout_mailAddress, "field 'layout_mailAddress'", LinearLayout.class);
    // Found once as a plain View and then cast, so the field and the click listener share one
    // instance; a missing id or wrong type throws with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.spinner_receiveArea, "field 'spinner_receiveArea' and method 'doChooseReceiveArea'");
    target.spinner_receiveArea = Utils.castView(view, R.id.spinner_receiveArea, "field 'spinner_receiveArea'", RelativeLayout.class);
    spinnerReceiveAreaView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChooseReceiveArea();
      }
    });
    target.txt_receiveAreaName = Utils.findRequiredViewAsType(source, R.id.txt_receiveAreaName, "field 'txt_receiveAreaName'", TextView.class);
    target.et_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'et_detailAddress'", EditText.class);
    target.layout_deliveryArea = Utils.findRequiredViewAsType(source, R.id.layout_deliveryArea, "field 'layout_deliveryArea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    // From here on the views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_takeAway, "method 'takeAwayClick'");
    llTakeAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeAwayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickup, "method 'pickUpClick'");
    llPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_confirm, "method 'doConfirmReceiptMsg'");
    layoutConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmReceiptMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelTakeAway'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTakeAway();
      }
    });
  }

  @Override
  public void unbind() {
    TakeAwayActivity target = this.target;
    // Nulling target first makes a repeated call fail here instead of touching views already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContact = null;
    target.etPhone = null;
    target.rbtn_takeaway = null;
    target.rbtn_pickup = null;
    target.layout_mailAddress = null;
    target.spinner_receiveArea = null;
    target.txt_receiveAreaName = null;
    target.et_detailAddress = null;
    target.layout_deliveryArea = null;
    target.tvArea = null;
    target.tvFreight = null;

    // Each anonymous listener captures the activity, so removing it lets the activity be released
    // with its views.
    spinnerReceiveAreaView.setOnClickListener(null);
    spinnerReceiveAreaView = null;
    llTakeAwayView.setOnClickListener(null);
    llTakeAwayView = null;
    llPickupView.setOnClickListener(null);
    llPickupView = null;
    layoutConfirmView.setOnClickListener(null);
    layoutConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}

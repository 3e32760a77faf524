/*
 * Connects AdminReviewActivity's six entry rows as both fields and click targets, and its six
 * icons as fields only, all found under a root view. The one-argument constructor uses the
 * activity window's decor view as the root, so the layout must already be set. Each lookup is
 * required and fails at bind time if the id is missing or the type differs. The activity disables
 * rows only after this constructor has attached the listeners. unbind clears every field, detaches
 * the six listeners, and throws if it is called a second time.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AdminReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminReviewActivity target;

  /**
   * The six view fields keep the rows whose listeners unbind must remove; the icons need no such
   * field because they get no listener.
   */
  private View view2131428393;

  private View view2131428293;

  private View view2131428444;

  private View view2131428390;

  private View view2131428392;

  private View view2131428456;

  @UiThread
  public AdminReviewActivity_ViewBinding(AdminReviewActivity target) {
    // Uses the decor view, so the activity must have called setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminReviewActivity_ViewBinding(final AdminReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The field and the click method share one lookup, so the row stored on the activity is the
    // same view that receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_merchantShop, "field 'll_merchantShop' and method 'OpenMerchantShop'");
    target.ll_merchantShop = Utils.castView(view, R.id.ll_merchantShop, "field 'll_merchantShop'", LinearLayout.class);
    view2131428393 = view;
    // setOnClickListener also makes the row clickable, which is why the activity's
    // setClickable(false) calls have to come after this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenMerchantShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adpackage, "field 'll_adpackage' and method 'OpenAdPackage'");
    target.ll_adpackage = Utils.castView(view, R.id.ll_adpackage, "field 'll_adpackage'", LinearLayout.class);
    view2131428293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenAdPackage();
      }
    });
    // ll_puff is wired to OpenAdvertise, so a tap on this row leads to the activity that handler
    // starts.
    view = Utils.findRequiredView(source, R.id.ll_puff, "field 'll_puff' and method 'OpenAdvertise'");
    target.ll_puff = Utils.castView(view, R.id.ll_puff, "field 'll_puff'", LinearLayout.class);
    view2131428444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenAdvertise();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_membercardrenewal, "field 'll_membercardrenewal' and method 'OpenVipRecharge'");
    target.ll_membercardrenewal = Utils.castView(view, R.id.ll_membercardrenewal, "field 'll_membercardrenewal'", LinearLayout.class);
    view2131428390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenVipRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_memorycardPrinting, "field 'll_memorycardPrinting' and method 'OpenCardPaint'");
    target.ll_memorycardPrinting = Utils.castView(view, R.id.ll_memorycardPrinting, "field 'll_memorycardPrinting'", LinearLayout.class);
    view2131428392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenCardPaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salespromotion, "field 'll_salespromotion' and method 'OpenPromotion'");
    target.ll_salespromotion = Utils.castView(view, R.id.ll_salespromotion, "field 'll_salespromotion'", LinearLayout.class);
    view2131428456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenPromotion();
      }
    });
    // Icons are looked up last and only assigned; the activity changes their backgrounds but never
    // listens to them.
    target.iv_merchantShop = Utils.findRequiredViewAsType(source, R.id.iv_merchantShop, "field 'iv_merchantShop'", ImageView.class);
    target.iv_adpackage = Utils.findRequiredViewAsType(source, R.id.iv_adpackage, "field 'iv_adpackage'", ImageView.class);
    target.iv_puff = Utils.findRequiredViewAsType(source, R.id.iv_puff, "field 'iv_puff'", ImageView.class);
    target.iv_membercardrenewal = Utils.findRequiredViewAsType(source, R.id.iv_membercardrenewal, "field 'iv_membercardrenewal'", ImageView.class);
    target.iv_memorycardPrinting = Utils.findRequiredViewAsType(source, R.id.iv_memorycardPrinting, "field 'iv_memorycardPrinting'", ImageView.class);
    target.iv_salespromotion = Utils.findRequiredViewAsType(source, R.id.iv_salespromotion, "field 'iv_salespromotion'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdminReviewActivity target = this.target;
    // The null check makes a second unbind fail at once instead of clearing fields on an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's row and icon fields are null, so anything that still touches them
    // on the activity fails.
    target.ll_merchantShop = null;
    target.ll_adpackage = null;
    target.ll_puff = null;
    target.ll_membercardrenewal = null;
    target.ll_memorycardPrinting = null;
    target.ll_salespromotion = null;
    target.iv_merchantShop = null;
    target.iv_adpackage = null;
    target.iv_puff = null;
    target.iv_membercardrenewal = null;
    target.iv_memorycardPrinting = null;
    target.iv_salespromotion = null;

    // Detaching the listeners leaves the rows holding no reference to the activity through the
    // anonymous listeners.
    view2131428393.setOnClickListener(null);
    view2131428393 = null;
    view2131428293.setOnClickListener(null);
    view2131428293 = null;
    view2131428444.setOnClickListener(null);
    view2131428444 = null;
    view2131428390.setOnClickListener(null);
    view2131428390 = null;
    view2131428392.setOnClickListener(null);
    view2131428392 = null;
    view2131428456.setOnClickListener(null);
    view2131428456 = null;

    // The base class clears its own bindings after this class has released its fields.
    super.unbind();
  }
}

/*
 * Connects DiscountVoucherDetailActivity to its layout: each annotated field is set to the
 * matching view found under a root view. Clicks on three views are routed to doVoucherUser,
 * doVoucherTransfer and deleteClick. unbind reverses the work: it clears the fields and detaches
 * the listeners. It is meant to run once per binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

public class DiscountVoucherDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private DiscountVoucherDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners even after the
   * target's fields are nulled.
   */
  private View layoutUsestateListenedView;
  private View llTransferClickListenedView;
  private View llDeleteListenedView;

  @UiThread
  public DiscountVoucherDetailActivity_ViewBinding(DiscountVoucherDetailActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountVoucherDetailActivity_ViewBinding(final DiscountVoucherDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an error naming the given field description when the id is
    // missing or the view has the wrong type.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", CircularImageView.class);
    target.star_level_merchat = Utils.findRequiredViewAsType(source, R.id.star_level_merchat, "field 'star_level_merchat'", RatingBar.class);
    target.webview_voucherDes = Utils.findRequiredViewAsType(source, R.id.webview_voucherDes, "field 'webview_voucherDes'", WebView.class);
    // The view is looked up once, then cast for the field and kept as the listener owner, so the
    // field and the click handler share one instance.
    view = Utils.findRequiredView(source, R.id.layout_usestate, "field 'layout_usestate' and method 'doVoucherUser'");
    target.layout_usestate = Utils.castView(view, R.id.layout_usestate, "field 'layout_usestate'", RelativeLayout.class);
    layoutUsestateListenedView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVoucherUser();
      }
    });
    target.tv_marchatName = Utils.findRequiredViewAsType(source, R.id.tv_marchatName, "field 'tv_marchatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer_click, "field 'llTransferClick' and method 'doVoucherTransfer'");
    target.llTransferClick = Utils.castView(view, R.id.ll_transfer_click, "field 'llTransferClick'", LinearLayout.class);
    llTransferClickListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVoucherTransfer();
      }
    });
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_vipPromName = Utils.findRequiredViewAsType(source, R.id.tv_vipPromName, "field 'tv_vipPromName'", TextView.class);
    target.tv_aviableDate = Utils.findRequiredViewAsType(source, R.id.tv_aviableDate, "field 'tv_aviableDate'", TextView.class);
    target.tv_discountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tv_discountPrice'", TextView.class);
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tv_memberCode'", TextView.class);
    target.tv_userstate = Utils.findRequiredViewAsType(source, R.id.tv_userstate, "field 'tv_userstate'", TextView.class);
    target.tv_userstate_tips = Utils.findRequiredViewAsType(source, R.id.tv_userstate_tips, "field 'tv_userstate_tips'", TextView.class);
    target.tv_curCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tv_curCode'", TextView.class);
    target.img_thankyou = Utils.findRequiredViewAsType(source, R.id.img_thankyou, "field 'img_thankyou'", ImageView.class);
    target.img_car = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'img_car'", ImageView.class);
    target.img_qrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'img_qrCode'", ImageView.class);
    target.img_barCode = Utils.findRequiredViewAsType(source, R.id.img_barCode, "field 'img_barCode'", ImageView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    // ll_delete has no matching field, only a click method, so it is stored just to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'deleteClick'");
    llDeleteListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountVoucherDetailActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.star_level_merchat = null;
    target.webview_voucherDes = null;
    target.layout_usestate = null;
    target.tv_marchatName = null;
    target.llTransferClick = null;
    target.tv_orderNo = null;
    target.tv_vipPromName = null;
    target.tv_aviableDate = null;
    target.tv_discountPrice = null;
    target.tv_memberCode = null;
    target.tv_userstate = null;
    target.tv_userstate_tips = null;
    target.tv_curCode = null;
    target.img_thankyou = null;
    target.img_car = null;
    target.img_qrCode = null;
    target.img_barCode = null;
    target.rlFooter = null;

    // Detaching the listeners removes the views' references to the activity, so the listeners stop
    // calling its methods.
    layoutUsestateListenedView.setOnClickListener(null);
    layoutUsestateListenedView = null;
    llTransferClickListenedView.setOnClickListener(null);
    llTransferClickListenedView = null;
    llDeleteListenedView.setOnClickListener(null);
    llDeleteListenedView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}

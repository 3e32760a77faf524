/*
 * Generated ButterKnife binding that fills the adapter's row holder with the TextViews of one
 * inflated row and later clears them. ButterKnife.bind, called from the holder's constructor,
 * creates this class: the constructor looks up every field's view by id in the given row, and
 * unbind reverses that exactly once. The target reference is the only state, and it is non-null
 * from construction until the first unbind.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ProdPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and nulled by unbind, so null here means the
   * bindings were already cleared.
   */
  private ProdPromotionAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view tree; every id has to exist in the row
   * layout and resolve to a TextView, otherwise findRequiredViewAsType throws and the quoted field
   * text names the failing field.
   */
  @UiThread
  public ProdPromotionAdapter$ViewHolder_ViewBinding(ProdPromotionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only below source, so the ids must belong to the inflated row layout
    // and not to the hosting screen.
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvMertCode = Utils.findRequiredViewAsType(source, R.id.tv_mertCode, "field 'tvMertCode'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvProdNo = Utils.findRequiredViewAsType(source, R.id.tv_prodNo, "field 'tvProdNo'", TextView.class);
    target.tv_x = Utils.findRequiredViewAsType(source, R.id.tv_x, "field 'tv_x'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_payStatus, "field 'tvPayStatus'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationStatus = Utils.findRequiredViewAsType(source, R.id.tv_locationStatus, "field 'tvLocationStatus'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'tvWhere'", TextView.class);
    target.tvPlaceNo = Utils.findRequiredViewAsType(source, R.id.tv_placeNo, "field 'tvPlaceNo'", TextView.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_lastDay, "field 'tvLastDay'", TextView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_deadLine, "field 'tvDeadLine'", TextView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_feeCount = Utils.findRequiredViewAsType(source, R.id.tv_feeCount, "field 'tv_feeCount'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call super so this holder's views are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProdPromotionAdapter.ViewHolder target = this.target;
    // A second unbind fails fast instead of silently doing nothing, which exposes double-release
    // bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later unbind call hits the
    // exception above.
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's view tree reachable after
    // release.
    target.tvMertName = null;
    target.tvMertCode = null;
    target.tvPic = null;
    target.tvIntroduce = null;
    target.tvAudit = null;
    target.tvBack = null;
    target.tvDate = null;
    target.tvProdName = null;
    target.tvProdNo = null;
    target.tv_x = null;
    target.tvPayStatus = null;
    target.textView5 = null;
    target.tvMoney = null;
    target.tvReward = null;
    target.tvCity = null;
    target.tvLocation = null;
    target.tvLocationStatus = null;
    target.tvValidity = null;
    target.tvExpiryDate = null;
    target.tvWhere = null;
    target.tvPlaceNo = null;
    target.tvLastDay = null;
    target.tvDeadLine = null;
    target.tv_current = null;
    target.tv_feeCount = null;
  }
}

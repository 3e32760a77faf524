/*
 * Binds the card detail layout's views onto fields of a YoCardDetailActivity and clears them
 * again. The one-argument constructor uses the activity window's decor view as the root for the
 * lookups. The two-argument constructor first lets the base binding do its own work, then fills
 * each field. unbind may run only once: it drops the activity reference, nulls every field it set,
 * and only then hands over to the base class.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.NoScrollListView;
import com.zalvonor.yopoint.R;

public class YoCardDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YoCardDetailActivity target;

  @UiThread
  public YoCardDetailActivity_ViewBinding(YoCardDetailActivity target) {
    // Rooting the lookups at the decor view lets them reach any view in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoCardDetailActivity_ViewBinding(YoCardDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // class; the quoted field name appears in that error.
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    // This lookup is checked against NoScrollListView rather than TextView, so the layout must use
    // that class for this id.
    target.lvProductList = Utils.findRequiredViewAsType(source, R.id.lv_productList, "field 'lvProductList'", NoScrollListView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContactTel = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel, "field 'tvContactTel'", TextView.class);
  }

  @Override
  public void unbind() {
    YoCardDetailActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMember = null;
    target.tvNo = null;
    target.tvDate = null;
    target.tvAmount = null;
    target.tvActualPayment = null;
    target.lvProductList = null;
    target.tvFreight = null;
    target.tvContactName = null;
    target.tvAddress = null;
    target.tvContactTel = null;

    // The base class clears its own bindings after this subclass's fields are gone.
    super.unbind();
  }
}

/*
 * Connects each view field of OrderDetailsActivity to its view in the layout, and later releases
 * those fields. A constructor looks up every id under a root view, casts it to the field's type
 * and stores it in the activity. unbind then nulls those same fields and lets the base binding
 * release its own. Construction must come first, and unbind may run only once per instance.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

/**
 * Holds the activity from construction until unbind so that unbind can clear exactly the fields
 * set here.
 */
public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Given only an activity, the window's decor view serves as the root that is searched for
        // every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        // The base binding gets the same target and source and runs before any field of this class
        // is looked up.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it to the given class, and
        // throws with the quoted field name in its message when the view is absent or of another
        // type. So every id below must exist in the layout set before binding.
        target.pgvProdList = Utils.findRequiredViewAsType(source, R.id.pgv_prod_list, "field 'pgvProdList'", ListViewForScrollView.class);
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        target.rlServiceCharge = Utils.findRequiredViewAsType(source, R.id.rl_service_charge, "field 'rlServiceCharge'", RelativeLayout.class);
        target.rlTax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rlTax'", RelativeLayout.class);
        target.rlDeliveryFee = Utils.findRequiredViewAsType(source, R.id.rl_delivery_fee, "field 'rlDeliveryFee'", RelativeLayout.class);
        target.rlAutoDiscAmt = Utils.findRequiredViewAsType(source, R.id.rl_autoDiscAmt, "field 'rlAutoDiscAmt'", RelativeLayout.class);
        target.rlVipDiscAmt = Utils.findRequiredViewAsType(source, R.id.rl_vipDiscAmt, "field 'rlVipDiscAmt'", RelativeLayout.class);
        target.rlWayDiscAmt = Utils.findRequiredViewAsType(source, R.id.rl_wayDiscAmt, "field 'rlWayDiscAmt'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
        target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
        // The id tv_amount goes to the field spelled tvmount, and each field name here must match
        // the activity's declaration exactly.
        target.tvmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvmount'", TextView.class);
        target.tvTotalAmo = Utils.findRequiredViewAsType(source, R.id.tv_totalAmo, "field 'tvTotalAmo'", TextView.class);
        target.tvReceivedAmt = Utils.findRequiredViewAsType(source, R.id.tv_receivedAmt, "field 'tvReceivedAmt'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvAutoDiscAmt = Utils.findRequiredViewAsType(source, R.id.tv_autoDiscAmt, "field 'tvAutoDiscAmt'", TextView.class);
        target.tvVipDiscAmt = Utils.findRequiredViewAsType(source, R.id.tv_vipDiscAmt, "field 'tvVipDiscAmt'", TextView.class);
        target.tvGateWayDiscAmt = Utils.findRequiredViewAsType(source, R.id.tv_gateWayDiscAmt, "field 'tvGateWayDiscAmt'", TextView.class);
        target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
        target.rlPaymentTime = Utils.findRequiredViewAsType(source, R.id.rl_payment_time, "field 'rlPaymentTime'", RelativeLayout.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind on the same instance stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above fails for any later call, even if clearing
        // the fields is interrupted.
        this.target = null;

        // Nulls the same 31 fields the constructor set, so the activity holds no view references
        // after unbinding.
        target.pgvProdList = null;
        target.rlDiscount = null;
        target.rlServiceCharge = null;
        target.rlTax = null;
        target.rlDeliveryFee = null;
        target.rlAutoDiscAmt = null;
        target.rlVipDiscAmt = null;
        target.rlWayDiscAmt = null;
        target.tvTime = null;
        target.tvOrderNumber = null;
        target.tvOrderSource = null;
        target.tvOrderState = null;
        target.tvTableNo = null;
        target.tvOperator = null;
        target.tvRemark = null;
        target.tvOrderAmount = null;
        target.tvDiscount = null;
        target.tvServiceCharge = null;
        target.tvTax = null;
        target.tvDeliveryFee = null;
        target.tvmount = null;
        target.tvTotalAmo = null;
        target.tvReceivedAmt = null;
        target.tvMoney = null;
        target.tvAutoDiscAmt = null;
        target.tvVipDiscAmt = null;
        target.tvGateWayDiscAmt = null;
        target.tvPaymentTime = null;
        target.rlPaymentTime = null;
        target.rlCoupon = null;
        target.tvCoupon = null;

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}

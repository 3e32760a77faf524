/*
 * Binds the views of an order-details screen that offers takeaway and pick-up to fields of
 * YoShopOrderDetailsActivity, and routes the clicks of five views to its methods. The constructor
 * searches a source view tree for each resource id, checks the result against the field's declared
 * type and assigns it. Views with handlers get debounced listeners that call the activity. Two of
 * those clickable views, the delivery-area row and the pay view, are not stored on the activity
 * and are referenced only by this binding. unbind reverses the work once: it nulls the activity's
 * fields, detaches all five listeners and then calls the superclass.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

/**
 * Its constructor calls the superclass first, and its unbind calls the superclass last.
 */
public class YoShopOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind, and that null is the only marker that the bindings were cleared.
     */
    private YoShopOrderDetailsActivity target;

    /**
     * These five fields hold every view that got a listener, including the two with no activity
     * field, so unbind can detach them all.
     */
    private View tvTakeawayView;
    private View tvPickupView;
    private View ivOtherPointView;
    private View rlDeliveryAreaView;
    private View tvTopayView;

    /**
     * Uses the activity window's decor view as the search root, so it must run after the activity
     * has set its content layout.
     */
    @UiThread
    public YoShopOrderDetailsActivity_ViewBinding(YoShopOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root for every lookup. A missing id or a view of the wrong class throws, and
     * any fields assigned before that point stay set.
     */
    @UiThread
    public YoShopOrderDetailsActivity_ViewBinding(final YoShopOrderDetailsActivity target, View source) {
        // Java requires this call first, so the superclass bindings exist before this class adds
        // its own.
        super(target, source);

        this.target = target;

        View view;
        // The quoted description feeds only the error message, which is built when the lookup
        // fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The takeaway and pick-up views are each bound to a field and to a handler. Each one is
        // found untyped, cast, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_takeaway, "field 'tvTakeaway' and method 'takeawayClick'");
        target.tvTakeaway = Utils.castView(view, R.id.tv_takeaway, "field 'tvTakeaway'", TextView.class);
        tvTakeawayView = view;
        // Debounced, so a quick second tap that arrives before the listener re-enables does not
        // fire takeawayClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeawayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pickup, "field 'tvPickup' and method 'pickupClick'");
        target.tvPickup = Utils.castView(view, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
        tvPickupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickupClick();
            }
        });
        target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
        // These entry fields are checked as EditText, so the layout must declare those ids as
        // EditText or a subclass of it.
        target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'etRecipientName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        // This id is checked against TextView, so any TextView subclass in the layout passes.
        target.etDeliveryArea = Utils.findRequiredViewAsType(source, R.id.et_delivery_area, "field 'etDeliveryArea'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.lvProductList = Utils.findRequiredViewAsType(source, R.id.lv_productList, "field 'lvProductList'", RecyclerView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvOtherMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_other_marketprice, "field 'tvOtherMarketprice'", TextView.class);
        target.tvTaxFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee_price, "field 'tvTaxFeePrice'", TextView.class);
        target.tvServicefee = Utils.findRequiredViewAsType(source, R.id.tv_servicefee, "field 'tvServicefee'", TextView.class);
        target.tvPackingFee = Utils.findRequiredViewAsType(source, R.id.tv_packing_fee, "field 'tvPackingFee'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.tvCurCodeOther = Utils.findRequiredViewAsType(source, R.id.tv_curCode_other, "field 'tvCurCodeOther'", TextView.class);
        target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
        // The other-fee icon is bound as ImageView and wired to showOtherFeeGroupClick, following
        // the same steps as the takeaway view.
        view = Utils.findRequiredView(source, R.id.iv_other_point, "field 'ivOtherPoint' and method 'showOtherFeeGroupClick'");
        target.ivOtherPoint = Utils.castView(view, R.id.iv_other_point, "field 'ivOtherPoint'", ImageView.class);
        ivOtherPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOtherFeeGroupClick();
            }
        });
        target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tvDiscountTotal'", TextView.class);
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
        target.tvCurCodeAmt = Utils.findRequiredViewAsType(source, R.id.tv_curCode_amt, "field 'tvCurCodeAmt'", TextView.class);
        target.tvAmtFee = Utils.findRequiredViewAsType(source, R.id.tv_amt_fee, "field 'tvAmtFee'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Plain field bindings need no stored view, because unbind only has to null the activity's
        // field for them.
        target.llDeliveryArea = Utils.findRequiredViewAsType(source, R.id.ll_delivery_area, "field 'llDeliveryArea'", LinearLayout.class);
        target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
        target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
        target.rlTax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rlTax'", RelativeLayout.class);
        target.rlPacking = Utils.findRequiredViewAsType(source, R.id.rl_packing, "field 'rlPacking'", RelativeLayout.class);
        target.tvRemarksNum = Utils.findRequiredViewAsType(source, R.id.tv_remarks_num, "field 'tvRemarksNum'", TextView.class);
        target.llAkeaway = Utils.findRequiredViewAsType(source, R.id.ll_akeaway, "field 'llAkeaway'", LinearLayout.class);
        target.tvTariff = Utils.findRequiredViewAsType(source, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
        target.tvTaxfee = Utils.findRequiredViewAsType(source, R.id.tv_taxfee, "field 'tvTaxfee'", TextView.class);
        target.tvFreightView = Utils.findRequiredViewAsType(source, R.id.tv_freightView, "field 'tvFreightView'", TextView.class);
        target.rlTaxfee = Utils.findRequiredViewAsType(source, R.id.rl_taxfee, "field 'rlTaxfee'", RelativeLayout.class);
        target.rlServicefee = Utils.findRequiredViewAsType(source, R.id.rl_servicefee, "field 'rlServicefee'", RelativeLayout.class);
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        target.tvDeliveryfee = Utils.findRequiredViewAsType(source, R.id.tv_deliveryfee, "field 'tvDeliveryfee'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // The description names only a method because the delivery-area row has no activity field.
        // rlDeliveryAreaView is its only reference for later cleanup.
        view = Utils.findRequiredView(source, R.id.rl_delivery_area, "method 'deliveryAreaClick'");
        rlDeliveryAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deliveryAreaClick();
            }
        });
        // The pay view is bound only for its click, which goes to toSettlementClick. Unlike the
        // dispatch screen, this activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_topay, "method 'toSettlementClick'");
        tvTopayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSettlementClick();
            }
        });
    }

    /**
     * Must be called at most once. It clears the fields in the order they were bound, then the
     * listeners, then the superclass.
     */
    @Override
    public void unbind() {
        YoShopOrderDetailsActivity target = this.target;
        // A null target shows that unbind already ran, so a repeat call throws instead of running
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any field is cleared, so if a later step fails, another call is still
        // refused.
        this.target = null;

        // Dropping these references releases the views from the activity. Activity code that runs
        // after unbind sees null fields.
        target.tvTitle = null;
        target.tvTakeaway = null;
        target.tvPickup = null;
        target.tvRecipient = null;
        target.etRecipientName = null;
        target.etTel = null;
        target.etDeliveryArea = null;
        target.etAddress = null;
        target.lvProductList = null;
        target.tvRemarks = null;
        target.tvOtherMarketprice = null;
        target.tvTaxFeePrice = null;
        target.tvServicefee = null;
        target.tvPackingFee = null;
        target.tvFreight = null;
        target.tvTax = null;
        target.llOther = null;
        target.tvCurCodeOther = null;
        target.tvOtherFee = null;
        target.ivOtherPoint = null;
        target.tvPromotionPrice = null;
        target.tvDiscount = null;
        target.tvDiscountTotal = null;
        target.llPromotion = null;
        target.tvCurCodeAmt = null;
        target.tvAmtFee = null;
        target.tvPrice = null;
        target.llDeliveryArea = null;
        target.tvPickupAddress = null;
        target.rlFreight = null;
        target.rlTax = null;
        target.rlPacking = null;
        target.tvRemarksNum = null;
        target.llAkeaway = null;
        target.tvTariff = null;
        target.tvTaxfee = null;
        target.tvFreightView = null;
        target.rlTaxfee = null;
        target.rlServicefee = null;
        target.rlDiscount = null;
        target.tvDeliveryfee = null;
        target.tvService = null;

        // Each listener captured the activity, so setting it to null cuts the link from the view
        // to the activity. The delivery-area and pay views are cleared here as well, even though
        // the activity never held them.
        tvTakeawayView.setOnClickListener(null);
        tvTakeawayView = null;
        tvPickupView.setOnClickListener(null);
        tvPickupView = null;
        ivOtherPointView.setOnClickListener(null);
        ivOtherPointView = null;
        rlDeliveryAreaView.setOnClickListener(null);
        rlDeliveryAreaView = null;
        tvTopayView.setOnClickListener(null);
        tvTopayView = null;

        // The superclass cleanup comes after this class's own, the reverse of the order used in
        // construction.
        super.unbind();
    }
}

/*
 * Binds the layout views of a dispatch pick-up screen to fields of YoShoDispatchPickUpActivity and
 * wires two click handlers, then undoes all of it in unbind. The constructor looks up each view by
 * resource id in a source view tree, checks it against the field's type and stores it on the
 * activity. Two of those views also get debounced click listeners that call methods on the same
 * activity. The binding keeps the activity and those two clickable views as its own state, so
 * unbind can clear the activity's fields, detach the listeners and then let the superclass run its
 * own unbind. Construction needs the activity's layout to be in place, and unbind may run only
 * once.
 */
package com.zalvonor.ui;

import android.view.View;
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
 * The superclass constructor runs before this class's lookups, and the superclass unbind runs
 * after this class's cleanup.
 */
public class YoShoDispatchPickUpActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields get filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private YoShoDispatchPickUpActivity target;

    /**
     * Kept only so unbind can remove the click listener from the pay view. The activity's tvTopay
     * field is nulled separately.
     */
    private View tvTopayView;
    private View ivOtherPointView;

    /**
     * Convenience form for an activity: the search root is the window's decor view, so it must be
     * called after the content layout is set, or the lookups find nothing and throw.
     */
    @UiThread
    public YoShoDispatchPickUpActivity_ViewBinding(YoShoDispatchPickUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor. source is the root searched for every id, so any id that is missing under
     * it, or a view of the wrong class, throws and leaves the activity partly bound.
     */
    @UiThread
    public YoShoDispatchPickUpActivity_ViewBinding(final YoShoDispatchPickUpActivity target, View source) {
        // Java requires the superclass constructor to run first, so its bindings exist before this
        // class adds its own.
        super(target, source);

        // Stored before any lookup so that unbind can reach the activity later.
        this.target = target;

        // Reused holder for the views that need both a field and a listener, because those views
        // are found once and then cast separately.
        View view;
        // Each call finds the id under source and checks it against the given class. The quoted
        // text is used only in the error message when that lookup fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvProductList = Utils.findRequiredViewAsType(source, R.id.lv_productList, "field 'lvProductList'", RecyclerView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvOtherMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_other_marketprice, "field 'tvOtherMarketprice'", TextView.class);
        target.tvTaxFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee_price, "field 'tvTaxFeePrice'", TextView.class);
        target.tvServicefee = Utils.findRequiredViewAsType(source, R.id.tv_servicefee, "field 'tvServicefee'", TextView.class);
        target.tvPackingFee = Utils.findRequiredViewAsType(source, R.id.tv_packing_fee, "field 'tvPackingFee'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.tvCurCodeOther = Utils.findRequiredViewAsType(source, R.id.tv_curCode_other, "field 'tvCurCodeOther'", TextView.class);
        target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
        // Found untyped first because the same view also gets a listener. The description names
        // both the field and the handler, so a failure points at both.
        view = Utils.findRequiredView(source, R.id.iv_other_point, "field 'ivOtherPoint' and method 'showOtherFeeGroupClick'");
        // castView checks the found view against ImageView and returns it for assignment, failing
        // with the field name if the layout uses another type.
        target.ivOtherPoint = Utils.castView(view, R.id.iv_other_point, "field 'ivOtherPoint'", ImageView.class);
        ivOtherPointView = view;
        // The debouncing listener ignores taps that arrive before it re-enables, so a fast double
        // tap calls the handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final constructor parameter, not the field, so the call does
                // not depend on this.target. unbind removes the listener anyway.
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
        target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
        target.rlTax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rlTax'", RelativeLayout.class);
        target.rlPacking = Utils.findRequiredViewAsType(source, R.id.rl_packing, "field 'rlPacking'", RelativeLayout.class);
        target.tvRemarksNum = Utils.findRequiredViewAsType(source, R.id.tv_remarks_num, "field 'tvRemarksNum'", TextView.class);
        target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
        target.rlNeedPack = Utils.findRequiredViewAsType(source, R.id.rl_need_pack, "field 'rlNeedPack'", RelativeLayout.class);
        target.tvSettingChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_setting_charge_price, "field 'tvSettingChargePrice'", TextView.class);
        target.tvSettingChargeCurCode = Utils.findRequiredViewAsType(source, R.id.tv_setting_charge_curCode, "field 'tvSettingChargeCurCode'", TextView.class);
        target.tvSettingCharge = Utils.findRequiredViewAsType(source, R.id.tv_setting_charge, "field 'tvSettingCharge'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.rlTaxfee = Utils.findRequiredViewAsType(source, R.id.rl_taxfee, "field 'rlTaxfee'", RelativeLayout.class);
        target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        // The pay view follows the same pattern as the other-fee icon: it is bound to a field and
        // its clicks go to doConfirmDispatchMsgClic.
        view = Utils.findRequiredView(source, R.id.tv_topay, "field 'tvTopay' and method 'doConfirmDispatchMsgClic'");
        target.tvTopay = Utils.castView(view, R.id.tv_topay, "field 'tvTopay'", TextView.class);
        tvTopayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doConfirmDispatchMsgClic();
            }
        });
    }

    /**
     * Clears everything the constructor set, in this order: the activity's view fields, then the
     * two listeners, then the superclass bindings.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled at once while the rest of the method still
        // uses the activity.
        YoShoDispatchPickUpActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails fast instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these drops the activity's references to its views. Any activity code that reads
        // them after unbind gets null.
        target.tvTitle = null;
        target.lvProductList = null;
        target.tvRemarks = null;
        target.tvOtherMarketprice = null;
        target.tvTaxFeePrice = null;
        target.tvServicefee = null;
        target.tvPackingFee = null;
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
        target.rlFreight = null;
        target.rlTax = null;
        target.rlPacking = null;
        target.tvRemarksNum = null;
        target.tvTableNo = null;
        target.rlNeedPack = null;
        target.tvSettingChargePrice = null;
        target.tvSettingChargeCurCode = null;
        target.tvSettingCharge = null;
        target.tvService = null;
        target.rlTaxfee = null;
        target.rlService = null;
        target.rlDiscount = null;
        target.tvTopay = null;

        // The anonymous listeners hold the activity, so removing them cuts the link from the views
        // back to it. The stored views are then released too.
        ivOtherPointView.setOnClickListener(null);
        ivOtherPointView = null;
        tvTopayView.setOnClickListener(null);
        tvTopayView = null;

        // Runs last, after this class has cleared its own fields, which is the reverse of the
        // order used in construction.
        super.unbind();
    }
}

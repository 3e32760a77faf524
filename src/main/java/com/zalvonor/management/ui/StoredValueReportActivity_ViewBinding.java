/*
 * Connects a StoredValueReportActivity to its layout through ButterKnife. The constructor finds
 * each required view by id, stores it in the matching activity field, and attaches click listeners
 * that call the activity's handler methods. The six clickable views are also kept in this
 * binding's own fields so that unbind can remove their listeners later. unbind undoes the
 * constructor: it nulls every activity field, detaches every listener, then calls the base
 * binding's unbind. It can run only once per binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;


/**
 * Extends the base activity binding, so the base constructor binds the shared views before this
 * class does, and the base unbind releases them after this class has cleared its own.
 */
public class StoredValueReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind runs and is null afterwards, which is how a second
     * unbind call is detected.
     */
    private StoredValueReportActivity target;

    /**
     * These are the six views that get click listeners. Two of them, the details view and the
     * line-chart button, have no field on the activity. All six are kept here only so that unbind
     * can clear their listeners.
     */
    private View view7f0b0250;
    private View view7f0b0376;
    private View view7f0b01f8;
    private View view7f0b004a;
    private View view7f0b0481;
    private View view7f0b0048;

    @UiThread
    public StoredValueReportActivity_ViewBinding(StoredValueReportActivity target) {
        // Uses the activity window's decor view as the search root, so each id is looked up across
        // the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoredValueReportActivity_ViewBinding(final StoredValueReportActivity target, View source) {
        // The base binding runs first so the shared views exist before this activity's own views
        // are bound.
        super(target, source);

        this.target = target;

        // A scratch reference reused for each view that needs both a field and a listener, or only
        // a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, if the id is absent or the view is not the given class.
        target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
        // A view that is both a field and a click target is found once and then cast. The same
        // instance therefore goes into the activity field, into the binding field for unbind, and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_select_customtime, "field 'llSelectCustomtime' and method 'customtime'");
        target.llSelectCustomtime = Utils.castView(view, R.id.ll_select_customtime, "field 'llSelectCustomtime'", LinearLayout.class);
        view7f0b0250 = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, so a quick double tap calls customtime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customtime();
            }
        });
        // The time area is bound as a RelativeLayout, and a click on it calls selectTimeClick. The
        // class passed to castView must match the view in the layout, or binding throws.
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'selectTimeClick'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        view7f0b0376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTimeClick();
            }
        });
        // The report value fields that follow are only stored on the activity and get no listener.
        target.tvTotalRecharge = Utils.findRequiredViewAsType(source, R.id.tv_total_recharge, "field 'tvTotalRecharge'", TextView.class);
        target.tvRechargeMemberCardAtm = Utils.findRequiredViewAsType(source, R.id.tv_recharge_memberCardAtm, "field 'tvRechargeMemberCardAtm'", TextView.class);
        target.tvRechargeMemberGiveAwayAtm = Utils.findRequiredViewAsType(source, R.id.tv_rechargeMemberGiveAwayAtm, "field 'tvRechargeMemberGiveAwayAtm'", TextView.class);
        target.tvStorevalueCardAtm = Utils.findRequiredViewAsType(source, R.id.tv_storevalue_card_atm, "field 'tvStorevalueCardAtm'", TextView.class);
        target.tvStorevalueCardGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_storevalue_card_gift_atm, "field 'tvStorevalueCardGiftAtm'", TextView.class);
        target.tvTotalTransaction = Utils.findRequiredViewAsType(source, R.id.tv_total_transaction, "field 'tvTotalTransaction'", TextView.class);
        target.tvTransactionMemberCardAtm = Utils.findRequiredViewAsType(source, R.id.tv_transaction_memberCardAtm, "field 'tvTransactionMemberCardAtm'", TextView.class);
        target.tvTransactionGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_transaction_giftAtm, "field 'tvTransactionGiftAtm'", TextView.class);
        target.tvTotalRefund = Utils.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tvTotalRefund'", TextView.class);
        target.tvRefundMemberAtm = Utils.findRequiredViewAsType(source, R.id.tv_refund_member_atm, "field 'tvRefundMemberAtm'", TextView.class);
        target.tvRefundGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_refund_gift_atm, "field 'tvRefundGiftAtm'", TextView.class);
        target.tvStoredValueBalance = Utils.findRequiredViewAsType(source, R.id.tv_stored_value_balance, "field 'tvStoredValueBalance'", TextView.class);
        target.tvMemberCardQty = Utils.findRequiredViewAsType(source, R.id.tv_member_card_qty, "field 'tvMemberCardQty'", TextView.class);
        target.tvPrepaidCardQty = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_card_qty, "field 'tvPrepaidCardQty'", TextView.class);
        target.tvPrepaidCardTotal = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_card_total, "field 'tvPrepaidCardTotal'", TextView.class);
        // The branch-shop area is cast to RelativeLayout even though the activity field is named
        // with an ll prefix. A click on it calls branchShopClick.
        view = Utils.findRequiredView(source, R.id.ll_branchShop, "field 'llBranchShop' and method 'branchShopClick'");
        target.llBranchShop = Utils.castView(view, R.id.ll_branchShop, "field 'llBranchShop'", RelativeLayout.class);
        view7f0b01f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.branchShopClick();
            }
        });
        target.llStoredValueBalance = Utils.findRequiredViewAsType(source, R.id.ll_stored_value_balance, "field 'llStoredValueBalance'", LinearLayout.class);
        target.bgRatios = Utils.findRequiredViewAsType(source, R.id.bg_ratios, "field 'bgRatios'", FrameLayout.class);
        // The pie-chart button is both an activity field and a click target. A click calls
        // pieChartOnClick.
        view = Utils.findRequiredView(source, R.id.bnt_pieChart, "field 'bntPieChart' and method 'pieChartOnClick'");
        target.bntPieChart = Utils.castView(view, R.id.bnt_pieChart, "field 'bntPieChart'", Button.class);
        view7f0b004a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pieChartOnClick();
            }
        });
        target.textBranchShop = Utils.findRequiredViewAsType(source, R.id.text_branchShop, "field 'textBranchShop'", TextView.class);
        target.tvRefillCardBackTotal = Utils.findRequiredViewAsType(source, R.id.tv_refill_card_back_total, "field 'tvRefillCardBackTotal'", TextView.class);
        target.tvRefillCardBackAtm = Utils.findRequiredViewAsType(source, R.id.tv_refill_card_back_atm, "field 'tvRefillCardBackAtm'", TextView.class);
        target.tvRrefillCardBackGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_rrefill_card_back_gift_atm, "field 'tvRrefillCardBackGiftAtm'", TextView.class);
        // These two containers are bound as LinearLayouts with no listener.
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        target.llRefillCardBack = Utils.findRequiredViewAsType(source, R.id.ll_refill_card_back, "field 'llRefillCardBack'", LinearLayout.class);
        // The details view is bound only for its click, so the sole reference to it is this
        // binding's field.
        view = Utils.findRequiredView(source, R.id.tv_details, "method 'detailsClick'");
        view7f0b0481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detailsClick();
            }
        });
        // The line-chart button, like the details view, is bound only for its click. It calls
        // lineChartOnClick.
        view = Utils.findRequiredView(source, R.id.bnt_lineChart, "method 'lineChartOnClick'");
        view7f0b0048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lineChartOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied, then cleared before any other work. A repeated call sees null and
        // throws rather than touching views that are already released.
        StoredValueReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field on the activity is nulled so the activity no longer holds on to the
        // layout after unbind.
        target.textShowtime = null;
        target.llSelectCustomtime = null;
        target.rlTime = null;
        target.tvTotalRecharge = null;
        target.tvRechargeMemberCardAtm = null;
        target.tvRechargeMemberGiveAwayAtm = null;
        target.tvStorevalueCardAtm = null;
        target.tvStorevalueCardGiftAtm = null;
        target.tvTotalTransaction = null;
        target.tvTransactionMemberCardAtm = null;
        target.tvTransactionGiftAtm = null;
        target.tvTotalRefund = null;
        target.tvRefundMemberAtm = null;
        target.tvRefundGiftAtm = null;
        target.tvStoredValueBalance = null;
        target.tvMemberCardQty = null;
        target.tvPrepaidCardQty = null;
        target.tvPrepaidCardTotal = null;
        target.llBranchShop = null;
        target.llStoredValueBalance = null;
        target.bgRatios = null;
        target.bntPieChart = null;
        target.textBranchShop = null;
        target.tvRefillCardBackTotal = null;
        target.tvRefillCardBackAtm = null;
        target.tvRrefillCardBackGiftAtm = null;
        target.llRefund = null;
        target.llRefillCardBack = null;

        // Each stored listener is detached. The anonymous listeners capture the activity, so
        // leaving them in place would keep the activity reachable from its views.
        view7f0b0250.setOnClickListener(null);
        view7f0b0250 = null;
        view7f0b0376.setOnClickListener(null);
        view7f0b0376 = null;
        view7f0b01f8.setOnClickListener(null);
        view7f0b01f8 = null;
        view7f0b004a.setOnClickListener(null);
        view7f0b004a = null;
        view7f0b0481.setOnClickListener(null);
        view7f0b0481 = null;
        view7f0b0048.setOnClickListener(null);
        view7f0b0048 = null;

        // The base unbind runs last, the reverse of the constructor, where the base binding ran
        // first.
        super.unbind();
    }
}

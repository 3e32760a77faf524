/*
 * Connects the activity's bound view fields and click methods to the views under a root view. Each
 * id is looked up, checked against the field's declared type and stored on the target; clickable
 * ids get a DebouncingOnClickListener that calls the matching method. The clickable views are kept
 * in fields here so unbind can detach their listeners. unbind reverses every step and throws if
 * called twice.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.yopoint.R;

public class UseVoucherDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private UseVoucherDetailsActivity target;

    /**
     * Each field keeps one view that has a click listener, so unbind can remove it; these names
     * are used as they stand.
     */
    private View view7f0b08f4;
    private View view7f0b049b;
    private View view7f0b07ac;
    private View view7f0b03cb;
    private View view7f0b08cd;
    private View view7f0b02bf;
    private View view7f0b0494;
    private View view7f0b05f9;

    @UiThread
    public UseVoucherDetailsActivity_ViewBinding(UseVoucherDetailsActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseVoucherDetailsActivity_ViewBinding(final UseVoucherDetailsActivity target, View source) {
        // The base class binds its own fields first, against the same root.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivProdLogo = Utils.findRequiredViewAsType(source, R.id.iv_prodLogo, "field 'ivProdLogo'", ImageView.class);
        target.tvPromName = Utils.findRequiredViewAsType(source, R.id.tv_promName, "field 'tvPromName'", TextView.class);
        target.tvBuyQty = Utils.findRequiredViewAsType(source, R.id.tv_buyQty, "field 'tvBuyQty'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvVoucherDate = Utils.findRequiredViewAsType(source, R.id.tv_voucher_date, "field 'tvVoucherDate'", TextView.class);
        target.llVoucherInfo = Utils.findRequiredViewAsType(source, R.id.ll_voucher_info, "field 'llVoucherInfo'", LinearLayout.class);
        target.lvVoucherRq = Utils.findRequiredViewAsType(source, R.id.lv_voucher_rq, "field 'lvVoucherRq'", ListViewForScrollView.class);
        target.tvMerchantNum = Utils.findRequiredViewAsType(source, R.id.tv_merchantNum, "field 'tvMerchantNum'", TextView.class);
        target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        target.lvMerchants = Utils.findRequiredViewAsType(source, R.id.lv_merchants, "field 'lvMerchants'", ListViewForScrollView.class);
        // tv_loadMore is both a field and a click target, so it is found once, cast, stored on the
        // target and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_loadMore, "field 'tvLoadMore' and method 'loadMoreClick'");
        target.tvLoadMore = Utils.castView(view, R.id.tv_loadMore, "field 'tvLoadMore'", TextView.class);
        view7f0b08f4 = view;
        // Taps that arrive before the debouncing listener re-enables are dropped, so one burst of
        // taps advances pageNo at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadMoreClick();
            }
        });
        target.ivUsageRule = Utils.findRequiredViewAsType(source, R.id.iv_usage_rule, "field 'ivUsageRule'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_usage_rule, "field 'llUsageRule' and method 'showUsageRule'");
        target.llUsageRule = Utils.castView(view, R.id.ll_usage_rule, "field 'llUsageRule'", LinearLayout.class);
        view7f0b049b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showUsageRule();
            }
        });
        target.svUseVoucher = Utils.findRequiredViewAsType(source, R.id.sv_use_voucher, "field 'svUseVoucher'", ScrollView.class);
        target.rlVoucherUsageRule = Utils.findRequiredViewAsType(source, R.id.rl_voucher_usage_rule, "field 'rlVoucherUsageRule'", RelativeLayout.class);
        target.bgVoucherTip = Utils.findRequiredViewAsType(source, R.id.bg_voucher_tip, "field 'bgVoucherTip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_again_buy, "field 'tvAgainBuy' and method 'againBuy'");
        target.tvAgainBuy = Utils.castView(view, R.id.tv_again_buy, "field 'tvAgainBuy'", TextView.class);
        view7f0b07ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.againBuy();
            }
        });
        target.cashVoucher = Utils.findRequiredViewAsType(source, R.id.cash_voucher, "field 'cashVoucher'", LinearLayout.class);
        target.tvCurCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tvCurCode'", TextView.class);
        target.cashPrice = Utils.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", TextView.class);
        // Views bound only for a click method are not stored on the target, only in these fields.
        view7f0b02bf = Utils.findRequiredView(source, R.id.iv_mail, "method 'doMail'");
        view7f0b02bf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doMail();
            }
        });
        view7f0b0494 = Utils.findRequiredView(source, R.id.ll_top, "method 'doTop'");
        view7f0b0494.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doTop();
            }
        });
        view7f0b03cb = Utils.findRequiredView(source, R.id.ll_arrow_down, "method 'moreMerchants'");
        view7f0b03cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreMerchants();
            }
        });
        view7f0b08cd = Utils.findRequiredView(source, R.id.tv_i_see, "method 'iSee'");
        view7f0b08cd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iSee();
            }
        });
        view7f0b05f9 = Utils.findRequiredView(source, R.id.rl_details, "method 'doDetails'");
        view7f0b05f9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDetails();
            }
        });
    }

    @Override
    public void unbind() {
        UseVoucherDetailsActivity target = this.target;
        // A second unbind throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, which makes later unbind calls fail.
        this.target = null;

        // Nulling the view fields stops the activity from holding views after unbind.
        target.tvTitle = null;
        target.ivProdLogo = null;
        target.tvPromName = null;
        target.tvBuyQty = null;
        target.tvLeft = null;
        target.tvVoucherDate = null;
        target.llVoucherInfo = null;
        target.lvVoucherRq = null;
        target.tvMerchantNum = null;
        target.ivArrowDown = null;
        target.lvMerchants = null;
        target.tvLoadMore = null;
        target.ivUsageRule = null;
        target.llUsageRule = null;
        target.svUseVoucher = null;
        target.rlVoucherUsageRule = null;
        target.bgVoucherTip = null;
        target.tvAgainBuy = null;
        target.cashVoucher = null;
        target.tvCurCode = null;
        target.cashPrice = null;

        // Each listener refers to the target, so removing them breaks that link from the views
        // back to the activity.
        view7f0b08f4.setOnClickListener(null);
        view7f0b08f4 = null;
        view7f0b049b.setOnClickListener(null);
        view7f0b049b = null;
        view7f0b07ac.setOnClickListener(null);
        view7f0b07ac = null;
        view7f0b02bf.setOnClickListener(null);
        view7f0b02bf = null;
        view7f0b0494.setOnClickListener(null);
        view7f0b0494 = null;
        view7f0b03cb.setOnClickListener(null);
        view7f0b03cb = null;
        view7f0b08cd.setOnClickListener(null);
        view7f0b08cd = null;
        view7f0b05f9.setOnClickListener(null);
        view7f0b05f9 = null;

        // The base class unbinds last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}

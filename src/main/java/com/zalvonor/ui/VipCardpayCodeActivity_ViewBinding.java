/*
 * Wires VipCardpayCodeActivity to its layout. The constructor looks up six views by id, casts them
 * into the activity's fields, and attaches click listeners on three layouts that call the matching
 * activity handlers. It keeps those three views so unbind can detach their listeners and clear
 * every reference. unbind may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class VipCardpayCodeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private VipCardpayCodeActivity target;

    @UiThread
    public VipCardpayCodeActivity_ViewBinding(VipCardpayCodeActivity target) {
        // Uses the window's decor view as the root under which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipCardpayCodeActivity_ViewBinding(final VipCardpayCodeActivity target, View source) {
        // The base class binds its own views first, before the ones declared in this activity.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvManageNema = Utils.findRequiredViewAsType(source, R.id.tv_manage_nema, "field 'tvManageNema'", TextView.class);
        target.tvVipcardNema = Utils.findRequiredViewAsType(source, R.id.tv_vipcard_nema, "field 'tvVipcardNema'", TextView.class);
        target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
        target.ivPayQr = Utils.findRequiredViewAsType(source, R.id.iv_pay_qr, "field 'ivPayQr'", ImageView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.ivScanPay = Utils.findRequiredViewAsType(source, R.id.iv_scan_pay, "field 'ivScanPay'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_payment_code, "method 'paymentCodeOnClick'");
        paymentCodeView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot call a
        // handler such as scanPayOnClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paymentCodeOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan_pay, "method 'scanPayOnClick'");
        scanPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanPayOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card_description, "method 'cardDescriptionOnClick'");
        cardDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardDescriptionOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared before the activity's references are nulled.
        VipCardpayCodeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // With target cleared first, a second unbind call hits the check above and throws.
        this.target = null;

        target.tvManageNema = null;
        target.tvVipcardNema = null;
        target.tvCurrentBalance = null;
        target.ivPayQr = null;
        target.ivQrcode = null;
        target.ivScanPay = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        paymentCodeView.setOnClickListener(null);
        paymentCodeView = null;
        scanPayView.setOnClickListener(null);
        scanPayView = null;
        cardDescriptionView.setOnClickListener(null);
        cardDescriptionView = null;
        // The base bindings are released last, after this class has cleared its own.
        super.unbind();
    }

    private View paymentCodeView;
    private View scanPayView;
    private View cardDescriptionView;
}

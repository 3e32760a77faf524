/*
 * Connects RefillCardPayActivity's five TextView fields to its layout and routes clicks on pay_btn
 * to doPay. It also removes both connections in unbind. pay_btn is both a bound field and a click
 * target, so one lookup supplies the field, the stored view and the listener. A missing id or a
 * wrong view class throws while the binding is built. A second unbind also throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class RefillCardPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RefillCardPayActivity target;

    /**
     * Holds the pay button so that unbind can detach its click listener.
     */
    private View view7f0b02b8;

    @UiThread
    public RefillCardPayActivity_ViewBinding(RefillCardPayActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefillCardPayActivity_ViewBinding(final RefillCardPayActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.merchant_name = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchant_name'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.merchant_code = Utils.findRequiredViewAsType(source, R.id.merchant_code, "field 'merchant_code'", TextView.class);
        target.pay_amount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'pay_amount'", TextView.class);
        // One required lookup serves both the field and the listener. castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'doPay'");
        target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", TextView.class);
        view7f0b02b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Repeated clicks are filtered twice: once by the debouncing listener and again by
                // ButtonUtil inside doPay.
                target.doPay();
            }
        });
    }

    @Override
    public void unbind() {
        RefillCardPayActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.merchant_name = null;
        target.amount = null;
        target.merchant_code = null;
        target.pay_amount = null;
        // Clears every bound field so the activity no longer holds its views.
        target.pay_btn = null;

        view7f0b02b8.setOnClickListener(null);
        view7f0b02b8 = null;

        // The base class is unbound after this class's own references are cleared.
        super.unbind();
    }
}

/*
 * Binds the six row views of an OrderSelectTableNoAdapter.ViewHolder from an inflated row, and
 * later clears them. The constructor looks up each view by id, casts it to the expected widget
 * type and stores it on the holder; unbind() nulls those same fields.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class OrderSelectTableNoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder currently bound; null once unbind() has run, which is what makes a second unbind
     * detectable.
     */
    private OrderSelectTableNoAdapter.ViewHolder target;

    @UiThread
    public OrderSelectTableNoAdapter$ViewHolder_ViewBinding(OrderSelectTableNoAdapter.ViewHolder target,
                                                            View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from source, and the
        // description string names the field in that error.
        target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'",
                TextView.class);
        target.tvRevTelel =  Utils.findRequiredViewAsType(source, R.id.tv_revTelel,
                "field 'tvRevTelel'", TextView.class);
        target.llTableNo = Utils.findRequiredViewAsType(source, R.id.ll_tableNo, "field " +
                "'llTableNo'", LinearLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field " +
                "'tvAmount'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field " +
                "'tvOrderTime'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field " +
                "'tvOrderNo'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        OrderSelectTableNoAdapter.ViewHolder target = this.target;
        // Only one unbind per binding is allowed; a repeated call fails loudly instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the holder fields, so the binding forgets the holder even if a later step
        // were to fail.
        this.target = null;

        target.tvTableNo = null;
        target.tvRevTelel = null;
        target.llTableNo = null;
        target.tvAmount = null;
        target.tvOrderTime = null;
        target.tvOrderNo = null;
    }
}

/*
 * Connects AnywhereRuleActivity's view fields and its onViewClicked handler to a view tree, and
 * undoes this on unbind. The constructor looks up each required id and casts it into the matching
 * field. For the five clickable ids it also keeps the view and installs a debouncing listener that
 * forwards the clicked view to onViewClicked. unbind clears the activity's fields and the
 * listeners, then calls the base unbind, and it can succeed only once per binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AnywhereRuleActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null means the bindings are already cleared, which unbind uses to reject
     * a second call.
     */
    private AnywhereRuleActivity target;

    /**
     * Click views are kept here so unbind can detach their listeners after the activity's fields
     * are nulled.
     */
    private View ivAnywhereCardClickView;
    private View llScanPayClickView;
    private View llRedeemClickView;
    private View llCipherClickView;
    private View llTransferClickView;

    @UiThread
    public AnywhereRuleActivity_ViewBinding(AnywhereRuleActivity target) {
        // Binds against the window's decor view, so setContentView must run before this or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnywhereRuleActivity_ViewBinding(final AnywhereRuleActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;

        // findRequiredView throws when the id is absent, and its message includes the description
        // string naming the field and method that need the view; castView then checks the view's
        // type.
        view = Utils.findRequiredView(source, R.id.iv_anywhereCard, "field 'ivAnywhereCard' and method 'onViewClicked'");
        target.ivAnywhereCard = Utils.castView(view, R.id.iv_anywhereCard, "field 'ivAnywhereCard'", ImageView.class);
        ivAnywhereCardClickView = view;
        // The debouncing listener suppresses a rapid repeat click and passes the clicked view on,
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views have no click handler, so a single lookup finds and casts them.
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.llTopArea = Utils.findRequiredViewAsType(source, R.id.ll_topArea, "field 'llTopArea'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_scanPay, "field 'llScanPay' and method 'onViewClicked'");
        target.llScanPay = Utils.castView(view, R.id.ll_scanPay, "field 'llScanPay'", LinearLayout.class);
        llScanPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_redeem, "field 'llRedeem' and method 'onViewClicked'");
        target.llRedeem = Utils.castView(view, R.id.ll_redeem, "field 'llRedeem'", LinearLayout.class);
        llRedeemClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_cipher, "field 'llCipher' and method 'onViewClicked'");
        target.llCipher = Utils.castView(view, R.id.ll_cipher, "field 'llCipher'", LinearLayout.class);
        llCipherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'llTransfer' and method 'onViewClicked'");
        target.llTransfer = Utils.castView(view, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
        llTransferClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // goHome only gets a field here; this binding sets no listener on it.
        target.goHome = Utils.findRequiredViewAsType(source, R.id.goHome, "field 'goHome'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnywhereRuleActivity target = this.target;
        // Copying target to a local lets the fields be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAnywhereCard = null;
        target.tvValue = null;
        target.llTopArea = null;
        target.llScanPay = null;
        target.llRedeem = null;
        target.llCipher = null;
        target.llTransfer = null;
        target.goHome = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        ivAnywhereCardClickView.setOnClickListener(null);
        ivAnywhereCardClickView = null;

        llScanPayClickView.setOnClickListener(null);
        llScanPayClickView = null;

        llRedeemClickView.setOnClickListener(null);
        llRedeemClickView = null;

        llCipherClickView.setOnClickListener(null);
        llCipherClickView = null;

        llTransferClickView.setOnClickListener(null);
        llTransferClickView = null;

        super.unbind();
    }
}

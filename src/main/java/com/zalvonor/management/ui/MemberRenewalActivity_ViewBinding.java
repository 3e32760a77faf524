/*
 * Binds MemberRenewalActivity's layout views into its fields and sends clicks on the confirm view
 * to doConfirmClick, then undoes all of it in unbind. Every lookup is required, so the constructor
 * fails if the layout lacks any of these ids, and unbind may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MemberRenewalActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a
     * second call is detected.
     */
    private MemberRenewalActivity target;

    /**
     * Kept apart from tv_pay so unbind can detach the click listener from the same view object it
     * was set on.
     */
    private View view7f0b0096;

    @UiThread
    public MemberRenewalActivity_ViewBinding(MemberRenewalActivity target) {
        // Searches from the window's decor view, so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberRenewalActivity_ViewBinding(final MemberRenewalActivity target, View source) {
        super(target, source);

        this.target = target;

        target.gv_membercard = Utils.findRequiredViewAsType(source, R.id.gv_membercard, "field 'gv_membercard'", GridView.class);
        target.tv_depositFee = Utils.findRequiredViewAsType(source, R.id.tv_depositFee, "field 'tv_depositFee'", TextView.class);
        target.tv_openFee = Utils.findRequiredViewAsType(source, R.id.tv_openFee, "field 'tv_openFee'", TextView.class);
        target.tv_yearFee = Utils.findRequiredViewAsType(source, R.id.tv_yearFee, "field 'tv_yearFee'", TextView.class);
        // The confirm view is looked up once and serves both as the tv_pay field and as the click
        // source.
        view7f0b0096 = Utils.findRequiredView(source, R.id.confirm, "field 'tv_pay' and method 'doConfirmClick'");
        target.tv_pay = Utils.castView(view7f0b0096, R.id.confirm, "field 'tv_pay'", TextView.class);
        view7f0b0096.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.doConfirmClick();
            }
        });

    }

    @Override
    public void unbind() {
        MemberRenewalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gv_membercard = null;
        target.tv_depositFee = null;
        target.tv_openFee = null;
        target.tv_yearFee = null;
        target.tv_pay = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0b0096.setOnClickListener(null);
        view7f0b0096 = null;

        super.unbind();
    }
}

/*
 * Butter Knife binding for SmsVerificationActivity. It assigns the SMS code field and attaches a
 * debounced click listener to the activate button that calls activateClick. The button view is
 * kept so unbind can detach the listener, after which the field is cleared and the base class
 * unbinds.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class SmsVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SmsVerificationActivity target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View activateView;

    @UiThread
    public SmsVerificationActivity_ViewBinding(SmsVerificationActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsVerificationActivity_ViewBinding(final SmsVerificationActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.etSMSCode = Utils.findRequiredViewAsType(source, R.id.et_SMSCode, "field 'etSMSCode'", EditText.class);
        // Throws if the layout lacks btn_activate. The message names the bound method.
        view = Utils.findRequiredView(source, R.id.btn_activate, "method 'activateClick'");
        activateView = view;
        // Butter Knife's debouncing listener drops clicks that come in quick succession, so a
        // double tap does not start two activation requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.activateClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmsVerificationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSMSCode = null;
        // Detaching the listener removes the button's reference to the activity before the view
        // reference is dropped.
        activateView.setOnClickListener(null);
        activateView = null;
        super.unbind();
    }
}

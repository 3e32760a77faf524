/*
 * Connects VoucherVerificationActivity's annotated fields and click methods to its layout's views.
 * The constructor stores the logo, name, code input and validation button in the activity. It
 * attaches listeners that call otherValidation() and doMail(). unbind() nulls the fields and
 * detaches the listeners, and throws if called a second time.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

public class VoucherVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VoucherVerificationActivity target;

    private View tvOtherValidationView;
    private View ivMailView;

    @UiThread
    public VoucherVerificationActivity_ViewBinding(VoucherVerificationActivity target) {
        // With no explicit root the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherVerificationActivity_ViewBinding(final VoucherVerificationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircularImageView.class);
        target.mertName = Utils.findRequiredViewAsType(source, R.id.mert_name, "field 'mertName'", TextView.class);
        target.etMertCode = Utils.findRequiredViewAsType(source, R.id.et_mert_code, "field 'etMertCode'", EditText.class);
        // The validation button is both a field and a click target, so it is found once, cast for
        // the field and kept for unbind().
        View tvOtherValidation = Utils.findRequiredView(source, R.id.tv_other_validation, "field 'tvOtherValidation' and method 'otherValidation'");
        target.tvOtherValidation = Utils.castView(tvOtherValidation, R.id.tv_other_validation, "field 'tvOtherValidation'", TextView.class);
        tvOtherValidationView = tvOtherValidation;
        // The debouncing listener drops extra clicks until clicks are re-enabled after the first
        // is handled.
        tvOtherValidation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.otherValidation();
            }
        });

        // Only a listener is needed here, so the view is kept solely for detaching it in unbind().
        ivMailView = Utils.findRequiredView(source, R.id.iv_mail, "method 'doMail'");
        ivMailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doMail();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherVerificationActivity target = this.target;
        // Clearing the target first makes a second unbind() throw instead of working on nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLogo = null;
        target.mertName = null;
        target.etMertCode = null;
        target.tvOtherValidation = null;

        // Detaching the listeners releases the views' references to the activity.
        tvOtherValidationView.setOnClickListener(null);
        tvOtherValidationView = null;
        ivMailView.setOnClickListener(null);
        ivMailView = null;
        super.unbind();
    }
}

/*
 * Wires CipherActivity to its layout: each annotated field is looked up by id in the source view
 * and assigned, and three views get click listeners that call confirm, country code selection and
 * keyboard hiding on the activity. The clickable views are kept in fields so unbind can remove
 * their listeners. unbind must run at most once per binding, since a second call finds target
 * cleared and throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CipherActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null between construction and unbind; unbind uses the null state to detect a repeated
     * call.
     */
    private CipherActivity target;

    private View view2131427478;
    private View view2131427843;
    private View view2131427782;

    @UiThread
    public CipherActivity_ViewBinding(CipherActivity target) {
        // With no source given, the window's decor view is searched, so every id in the activity's
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CipherActivity_ViewBinding(final CipherActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Each required lookup stops binding with an error if the id is missing or the view is not
        // of the expected type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
        target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCurrcen = Utils.findRequiredViewAsType(source, R.id.tv_currcen, "field 'tvCurrcen'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_countryCode, "field 'tvCountryCode'", TextView.class);
        target.etPhoneNumb = Utils.findRequiredViewAsType(source, R.id.et_phoneNumb, "field 'etPhoneNumb'", EditText.class);
        target.llCountryCode = Utils.findRequiredViewAsType(source, R.id.ll_countryCode, "field 'llCountryCode'", LinearLayout.class);
        target.etSecret = Utils.findRequiredViewAsType(source, R.id.et_secret, "field 'etSecret'", EditText.class);

        // The confirm view is only a click target, not a field, so it is found as a plain View.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'doConfirmClick'");
        view2131427478 = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // done being handled, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doConfirmClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_condition, "method 'selectCountryCode'");
        view2131427843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, though the activity anchors its popup to
                // llCountryCode rather than to it.
                target.selectCountryCode(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_parent, "method 'hideKeyboardClick'");
        view2131427782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideKeyboardClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CipherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the check above instead of running the teardown
        // again.
        this.target = null;

        target.tvTitle = null;
        target.tvOrderTime = null;
        target.tvTableNo = null;
        target.tvOrderNo = null;
        target.tvCurrcen = null;
        target.tvAmount = null;
        target.tvCountryCode = null;
        target.etPhoneNumb = null;
        target.llCountryCode = null;
        target.etSecret = null;

        // Listeners are detached before the held views are released so the clickable views stop
        // calling into the activity.
        view2131427478.setOnClickListener(null);
        view2131427478 = null;
        view2131427843.setOnClickListener(null);
        view2131427843 = null;
        view2131427782.setOnClickListener(null);
        view2131427782 = null;

        // The parent class releases its own bindings last, after this class has cleared its
        // fields.
        super.unbind();
    }
}

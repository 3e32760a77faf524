/*
 * Connects RechargeActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that connection in unbind. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It then attaches debouncing click listeners that forward to
 * doConfirmClick, doHideKeyboard and doScanClick. The clicked views are kept in fields so that
 * unbind can detach their listeners. unbind can succeed only once, and then it clears every field
 * it set.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null until unbind, and a null value marks the bindings as already cleared.
     */
    private RechargeActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View view7f0b0058;
    private View view7f0b0238;
    private View view7f0b05c1;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", EditText.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.available_balance = Utils.findRequiredViewAsType(source, R.id.available_balance, "field 'available_balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doConfirmClick'");
        view7f0b0058 = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_parent, "method 'doHideKeyboard'");
        view7f0b0238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view because doHideKeyboard needs its window token.
                target.doHideKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "method 'doScanClick'");
        view7f0b05c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doScanClick();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second call to unbind throws instead of clearing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After these lines, any handler that still touches these fields would throw
        // NullPointerException.
        target.et_cardNo = null;
        target.et_amount = null;
        target.available_balance = null;

        view7f0b0058.setOnClickListener(null);
        view7f0b0058 = null;
        view7f0b0238.setOnClickListener(null);
        view7f0b0238 = null;
        view7f0b05c1.setOnClickListener(null);
        view7f0b05c1 = null;

        // The base class is unbound last, after this class has released its own references.
        super.unbind();
    }
}

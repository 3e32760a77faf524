/*
 * ButterKnife binding for WeightUnitDialog. The one-argument constructor, reached through
 * ButterKnife.bind on the dialog, looks views up in the dialog window's decor view. It fills the
 * dialog's six check-mark fields and attaches a click listener to each of six unit rows, which
 * calls the matching handler on the dialog. The row views are kept here only so unbind can detach
 * their listeners; unbind clears everything and may be called once.
 */
package com.zalvonor.management.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class WeightUnitDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private WeightUnitDialog target;

    private View llWeightUnitKg;
    private View llWeightUnitG;
    private View llWeightUnitLb;
    private View llWeightUnitC;
    private View llWeightUnitT;
    private View llOther;

    @UiThread
    public WeightUnitDialog_ViewBinding(WeightUnitDialog target) {
        // Uses the decor view so lookups cover the whole content set by setContentView. The dialog
        // must already have its content, which is why bind follows setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightUnitDialog_ViewBinding(final WeightUnitDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or is not an ImageView, and the
        // message names the field.
        target.ivUnitKg = Utils.findRequiredViewAsType(source, R.id.iv_unit_kg, "field 'ivUnitKg'", ImageView.class);
        target.ivUnitLb = Utils.findRequiredViewAsType(source, R.id.iv_unit_lb, "field 'ivUnitLb'", ImageView.class);
        target.ivUnitG = Utils.findRequiredViewAsType(source, R.id.iv_unit_g, "field 'ivUnitG'", ImageView.class);
        target.ivUnitT = Utils.findRequiredViewAsType(source, R.id.iv_unit_t, "field 'ivUnitT'", ImageView.class);
        target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
        target.ivUnitC = Utils.findRequiredViewAsType(source, R.id.iv_unit_c, "field 'ivUnitC'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_weight_unit_kg, "method 'weightUnitKgOnClick'");
        llWeightUnitKg = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap cannot run a selection handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weightUnitKgOnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_weight_unit_g, "method 'weightUnitgOnClick'");
        llWeightUnitG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weightUnitgOnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_weight_unit_lb, "method 'weightUnitLbOnClick'");
        llWeightUnitLb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weightUnitLbOnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_weight_unit_c, "method 'weightUnitCOnClick'");
        llWeightUnitC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weightUnitCOnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_weight_unit_t, "method 'weightUnitTOnClick'");
        llWeightUnitT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weightUnitTOnClick();
            }
        });

        // The 'other' row follows the same pattern. Its handler opens a second dialog, which
        // debouncing keeps from opening twice on a double tap.
        view = Utils.findRequiredView(source, R.id.ll_other, "method 'otherOnClick'");
        llOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightUnitDialog target = this.target;
        // A second unbind call fails here instead of dereferencing cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUnitKg = null;
        target.ivUnitLb = null;
        target.ivUnitG = null;
        target.ivUnitT = null;
        target.ivOther = null;
        target.ivUnitC = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog, so the row views
        // no longer keep it reachable.
        llWeightUnitKg.setOnClickListener(null);
        llWeightUnitKg = null;
        llWeightUnitG.setOnClickListener(null);
        llWeightUnitG = null;
        llWeightUnitLb.setOnClickListener(null);
        llWeightUnitLb = null;
        llWeightUnitC.setOnClickListener(null);
        llWeightUnitC = null;
        llWeightUnitT.setOnClickListener(null);
        llWeightUnitT = null;
        llOther.setOnClickListener(null);
        llOther = null;
    }
}

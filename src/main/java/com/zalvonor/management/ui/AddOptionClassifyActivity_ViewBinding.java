/*
 * Connects AddOptionClassifyActivity to its layout with ButterKnife. The constructor looks up each
 * bound view by id, stores it in the activity's fields, and routes taps on tv_delete and
 * tv_confirm to deleteDataClick and confirmClick. unbind reverses this by clearing the fields and
 * listeners, and it can be called only once.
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
import com.zalvonor.management.view.NoScrollGridView;

public class AddOptionClassifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddOptionClassifyActivity target;

    /**
     * Kept so unbind can detach the click listeners from these two views.
     */
    private View view2131428473;
    private View view2131428447;

    @UiThread
    public AddOptionClassifyActivity_ViewBinding(AddOptionClassifyActivity target) {
        // With no explicit root, the activity window's decor view is searched, which covers all
        // the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOptionClassifyActivity_ViewBinding(final AddOptionClassifyActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.etCombinationName = Utils.findRequiredViewAsType(source, R.id.et_combinationName, "field 'etCombinationName'", EditText.class);
        target.etChooseCount = Utils.findRequiredViewAsType(source, R.id.et_chooseCount, "field 'etChooseCount'", EditText.class);
        target.gvAddProduce = Utils.findRequiredViewAsType(source, R.id.gv_addProduce, "field 'gvAddProduce'", NoScrollGridView.class);
        target.tvProdCount = Utils.findRequiredViewAsType(source, R.id.tv_prodCount, "field 'tvProdCount'", TextView.class);
        target.tvClassified = Utils.findRequiredViewAsType(source, R.id.tv_classified, "field 'tvClassified'", TextView.class);
        view2131428473 = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'deleteDataClick'");
        target.tvDelete = Utils.castView(view2131428473, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // DebouncingOnClickListener ignores further debounced clicks until the current one's frame
        // has passed, which guards against double taps.
        view2131428473.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteDataClick();
            }
        });
        view2131428447 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
        view2131428447.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddOptionClassifyActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etCombinationName = null;
        target.etChooseCount = null;
        target.gvAddProduce = null;
        target.tvProdCount = null;
        target.tvClassified = null;
        target.tvDelete = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        view2131428473.setOnClickListener(null);
        view2131428473 = null;
        view2131428447.setOnClickListener(null);
        view2131428447 = null;

        super.unbind();
    }
}

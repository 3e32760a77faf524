/*
 * Connects CombinationEditActivity to its layout. The constructor finds the three inputs, the
 * count and type labels, the two mode tabs and the two grids under the given root and stores them
 * in the activity's fields, failing if any of them is missing. Taps on the confirm and delete
 * views pass through debouncing listeners to doSubmitCombination and deleteCombination. unbind
 * clears the fields and both listeners and may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CombinationEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CombinationEditActivity target;

    /**
     * Kept so unbind can detach the confirm listener.
     */
    private View tvConfirmView;

    /**
     * Kept so unbind can detach the delete listener.
     */
    private View tvDeleteView;

    @UiThread
    public CombinationEditActivity_ViewBinding(CombinationEditActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CombinationEditActivity_ViewBinding(final CombinationEditActivity target, View source) {
        super(target, source);

        this.target = target;

        target.et_combinationName = Utils.findRequiredViewAsType(source, R.id.et_combinationName, "field 'et_combinationName'", EditText.class);
        target.et_combinationCount = Utils.findRequiredViewAsType(source, R.id.et_combinationCount, "field 'et_combinationCount'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.tv_prodCount = Utils.findRequiredViewAsType(source, R.id.tv_prodCount, "field 'tv_prodCount'", TextView.class);
        target.tv_chooseType = Utils.findRequiredViewAsType(source, R.id.tv_chooseType, "field 'tv_chooseType'", TextView.class);
        target.choose_produce = Utils.findRequiredViewAsType(source, R.id.choose_produce, "field 'choose_produce'", TextView.class);
        target.choose_defined = Utils.findRequiredViewAsType(source, R.id.choose_defined, "field 'choose_defined'", TextView.class);
        target.gv_eidtProduce = Utils.findRequiredViewAsType(source, R.id.gv_eidtProduce, "field 'gv_eidtProduce'", GridView.class);
        target.gv_editDefined = Utils.findRequiredViewAsType(source, R.id.gv_editDefined, "field 'gv_editDefined'", GridView.class);
        View view;
        // findRequiredView fails when the id is missing, and its message names the bound method.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'doSubmitCombination'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSubmitCombination();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'deleteCombination'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteCombination();
            }
        });
    }

    @Override
    public void unbind() {
        CombinationEditActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_combinationName = null;
        target.et_combinationCount = null;
        target.et_price = null;
        target.tv_prodCount = null;
        target.tv_chooseType = null;
        target.choose_produce = null;
        target.choose_defined = null;
        target.gv_eidtProduce = null;
        target.gv_editDefined = null;

        // Removing both listeners drops their references to the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;


        // The base class releases its own bindings last.
        super.unbind();
    }
}

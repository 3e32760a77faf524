/*
 * Wires CombinationAddActivity to its layout: nine fields are found by id in the source view, and
 * three views get click listeners. The two mode tabs are both fields and click targets, so each is
 * found once, cast to TextView and given a listener calling doChooseProduce or doChooseDefine. The
 * confirm view calls addNewCombination. The clickable views are kept so unbind can detach their
 * listeners, and a second unbind throws.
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

public class CombinationAddActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind, which uses the null state to reject a repeated
     * call.
     */
    private CombinationAddActivity target;

    private View view2131427473;
    private View view2131427472;
    private View view2131427478;

    @UiThread
    public CombinationAddActivity_ViewBinding(CombinationAddActivity target) {
        // Without an explicit source, lookups search the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CombinationAddActivity_ViewBinding(final CombinationAddActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.et_combinationName = Utils.findRequiredViewAsType(source, R.id.et_combinationName, "field 'et_combinationName'", EditText.class);
        target.et_combinationCount = Utils.findRequiredViewAsType(source, R.id.et_combinationCount, "field 'et_combinationCount'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.tv_prodCount = Utils.findRequiredViewAsType(source, R.id.tv_prodCount, "field 'tv_prodCount'", TextView.class);
        // Found as a plain View first so the same instance can be stored for unbind and also cast
        // into the field.
        view = Utils.findRequiredView(source, R.id.choose_produce, "field 'choose_produce' and method 'doChooseProduce'");
        // The cast stops binding with an error if the view under this id is not a TextView.
        target.choose_produce = Utils.castView(view, R.id.choose_produce, "field 'choose_produce'", TextView.class);
        view2131427473 = view;
        // Debounced so a repeated tap arriving before the previous one is handled does not switch
        // the mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doChooseProduce();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_defined, "field 'choose_defined' and method 'doChooseDefine'");
        target.choose_defined = Utils.castView(view, R.id.choose_defined, "field 'choose_defined'", TextView.class);
        view2131427472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doChooseDefine();
            }
        });
        target.tv_chooseType = Utils.findRequiredViewAsType(source, R.id.tv_chooseType, "field 'tv_chooseType'", TextView.class);
        target.gv_addProduce = Utils.findRequiredViewAsType(source, R.id.gv_addProduce, "field 'gv_addProduce'", GridView.class);
        target.gv_addDefined = Utils.findRequiredViewAsType(source, R.id.gv_addDefined, "field 'gv_addDefined'", GridView.class);

        // Confirm is only a click target, not a field; the activity also runs its own fast-click
        // check before saving.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'addNewCombination'");
        view2131427478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls addNewCombination, which validates the inputs before anything is saved.
                target.addNewCombination();
            }
        });
    }

    @Override
    public void unbind() {
        CombinationAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the teardown so the check above catches a repeated call.
        this.target = null;

        target.et_combinationName = null;
        target.et_combinationCount = null;
        target.et_price = null;
        target.tv_prodCount = null;
        target.choose_produce = null;
        target.choose_defined = null;
        target.tv_chooseType = null;
        target.gv_addProduce = null;
        target.gv_addDefined = null;

        // Each stored view has its listener removed before the reference is dropped, so taps after
        // unbind no longer reach the activity.
        view2131427473.setOnClickListener(null);
        view2131427473 = null;
        view2131427472.setOnClickListener(null);
        view2131427472 = null;
        view2131427478.setOnClickListener(null);
        view2131427478 = null;

        // The parent's bindings are released last, after every field here is cleared.
        super.unbind();
    }
}

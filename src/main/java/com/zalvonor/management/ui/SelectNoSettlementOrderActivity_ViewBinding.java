/*
 * Binds the title and order list of SelectNoSettlementOrderActivity to its fields and nulls them
 * on unbind, with no click handlers.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SelectNoSettlementOrderActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SelectNoSettlementOrderActivity target;

    @UiThread
    public SelectNoSettlementOrderActivity_ViewBinding(SelectNoSettlementOrderActivity target) {
        // Searches from the decor view, so the content view must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectNoSettlementOrderActivity_ViewBinding(SelectNoSettlementOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups throw if the id is absent or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvAllOrder = Utils.findRequiredViewAsType(source, R.id.lv_allOrder, "field 'lvAllOrder'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectNoSettlementOrderActivity target = this.target;
        // A second unbind throws, and the target reference is cleared before its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvAllOrder = null;

        super.unbind();
    }
}

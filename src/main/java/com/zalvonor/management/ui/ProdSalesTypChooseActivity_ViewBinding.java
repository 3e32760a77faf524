/*
 * Finds the three group ListViews of ProdSalesTypChooseActivity by id and stores them in its
 * fields, after the base binding has bound its own views. unbind clears them again.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ProdSalesTypChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProdSalesTypChooseActivity target;

    @UiThread
    public ProdSalesTypChooseActivity_ViewBinding(ProdSalesTypChooseActivity target) {
        // Searches for the views from the window's decor view as root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProdSalesTypChooseActivity_ViewBinding(ProdSalesTypChooseActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when an id is missing or the view is not a ListView; the quoted field name goes
        // into that error.
        target.lvProdsale1 = Utils.findRequiredViewAsType(source, R.id.lv_prodsale1, "field 'lvProdsale1'", ListView.class);
        target.lvProdsale2 = Utils.findRequiredViewAsType(source, R.id.lv_prodsale2, "field 'lvProdsale2'", ListView.class);
        target.lvProdsale3 = Utils.findRequiredViewAsType(source, R.id.lv_prodsale3, "field 'lvProdsale3'", ListView.class);
    }

    /**
     * Runs only once: the target reference is cleared first, so a second call throws. The fields
     * are nulled before the base class unbinds.
     */
    @Override
    public void unbind() {
        ProdSalesTypChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvProdsale1 = null;
        target.lvProdsale2 = null;
        target.lvProdsale3 = null;

        super.unbind();
    }
}

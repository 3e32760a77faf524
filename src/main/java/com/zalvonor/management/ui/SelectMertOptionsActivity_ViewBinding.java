/*
 * Binds the three views of the add-on option picker to SelectMertOptionsActivity fields and clears
 * them again on unbind; no click handlers are attached here.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SelectMertOptionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectMertOptionsActivity target;
    @UiThread
    public SelectMertOptionsActivity_ViewBinding(SelectMertOptionsActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMertOptionsActivity_ViewBinding(SelectMertOptionsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type.
        target.lv_meroption = Utils.findRequiredViewAsType(source, R.id.lv_meroption, "field 'lv_meroption'", ListView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.chb_allSelect = Utils.findRequiredViewAsType(source, R.id.chb_allSelect, "field 'chb_allSelect'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SelectMertOptionsActivity target = this.target;
        // Unbinding twice throws, and the activity fields are nulled before the base binding
        // releases its own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_meroption = null;
        target.confirm = null;
        target.chb_allSelect = null;

        super.unbind();
    }
}

/*
 * Binds the five row views of a PlaceOrderAdater.ViewHolder from an inflated row and clears them
 * again on unbind. Each view is looked up by id and cast to TextView, including the three action
 * buttons.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class PlaceOrderAdater$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set while the binding is active; set back to null by unbind().
     */
    private PlaceOrderAdater.ViewHolder target;

    @UiThread
    public PlaceOrderAdater$ViewHolder_ViewBinding(PlaceOrderAdater.ViewHolder target,
                                                   View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the row layout lacks this id.
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field " +
                "'tvOrderTime'", TextView.class);
        target.tvTableNo =  Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'",
                TextView.class);
        target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'",
                TextView.class);
        target.changeOrder = Utils.findRequiredViewAsType(source, R.id.change_order, "field " +
                "'changeOrder'", TextView.class);
        target.printNow = Utils.findRequiredViewAsType(source, R.id.print_now, "field 'printNow'",
                TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PlaceOrderAdater.ViewHolder target = this.target;
        // Unbind works only once; a second call throws instead of clearing already-null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOrderTime = null;
        target.tvTableNo = null;
        target.editTime = null;
        target.changeOrder = null;
        target.printNow = null;
    }
}

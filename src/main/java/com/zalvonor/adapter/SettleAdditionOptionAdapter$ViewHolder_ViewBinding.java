/*
 * Connects a SettleAdditionOptionAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up four views by id and stores them in the holder's fields, and unbind sets
 * those fields back to null. Each binding can be cleared only once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.yopoint.R;

public class SettleAdditionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SettleAdditionOptionAdapter.ViewHolder target;

    @UiThread
    public SettleAdditionOptionAdapter$ViewHolder_ViewBinding(SettleAdditionOptionAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts the view to the given
        // class. When the id is missing, it throws an exception whose message names the quoted
        // field.
        target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
        target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tvMatchPrice'", TextView.class);
        target.tvMatchOptPrice = Utils.findRequiredViewAsType(source, R.id.tv_matchOpt_price, "field 'tvMatchOptPrice'", TextView.class);
        target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettleAdditionOptionAdapter.ViewHolder target = this.target;
        // The target field doubles as the bound flag: it is null only after an earlier unbind, so
        // a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMatchTitle = null;
        target.tvMatchPrice = null;
        target.tvMatchOptPrice = null;
        target.gvMatch = null;
    }
}

/*
 * Binds the four views of a selection-product row holder by looking up their ids in an inflated
 * row, and releases them on unbind. The constructor fails at once if an id is missing or has the
 * wrong view type. `unbind` nulls every bound field, and a second call throws.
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

public class YoShopSelectionProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YoShopSelectionProductAdapter.ViewHolder target;

    @UiThread
    public YoShopSelectionProductAdapter$ViewHolder_ViewBinding(YoShopSelectionProductAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
        target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tvMatchPrice'", TextView.class);
        target.tvMatchOptPrice = Utils.findRequiredViewAsType(source, R.id.tv_matchOpt_price, "field 'tvMatchOptPrice'", TextView.class);
        target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YoShopSelectionProductAdapter.ViewHolder target = this.target;
        // A null target means `unbind` already ran, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields so that any later call takes the exception path
        // above.
        this.target = null;

        target.tvMatchTitle = null;
        target.tvMatchPrice = null;
        target.tvMatchOptPrice = null;
        target.gvMatch = null;
    }
}

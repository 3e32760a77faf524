/*
 * Butter Knife binding for ShoppingCartActivity. It finds the title, the navigation bar, the
 * no-data label and the cart grid under the source view and assigns them to the activity's fields.
 * unbind clears all four fields before the base class unbinds.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ShoppingCartActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShoppingCartActivity target;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so the layout must contain all four views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", RelativeLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.gvShoppingcart = Utils.findRequiredViewAsType(source, R.id.gv_shoppingcart, "field 'gvShoppingcart'", GridView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.navBar = null;
        target.tvNodata = null;
        target.gvShoppingcart = null;
        super.unbind();
    }
}

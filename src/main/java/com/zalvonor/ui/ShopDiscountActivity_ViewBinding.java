/*
 * Butter Knife binding for ShopDiscountActivity. It finds the shop name text view and the coupon
 * list view under the source view and assigns them to the activity's fields. unbind clears them
 * again.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ShopDiscountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopDiscountActivity target;

    @UiThread
    public ShopDiscountActivity_ViewBinding(ShopDiscountActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDiscountActivity_ViewBinding(ShopDiscountActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tv_shopname= Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.coupons_listview = Utils.findRequiredViewAsType(source, R.id.coupons_listview, "field 'coupons_listview'", ListView.class);
    }

    @Override
    public void unbind() {
        ShopDiscountActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_shopname=null;
        target.coupons_listview = null;
        super.unbind();
    }
}

/*
 * Binds the no-data text, the takeaway order list and the all-shown tip of
 * SettlementDeliveryOrderActivity by id. It installs no click listeners, so unbind only clears
 * those three fields and then the base binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SettlementDeliveryOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettlementDeliveryOrderActivity target;


    @UiThread
    public SettlementDeliveryOrderActivity_ViewBinding(SettlementDeliveryOrderActivity target) {
        // Searches the whole window, from the decor view down.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementDeliveryOrderActivity_ViewBinding(final SettlementDeliveryOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.lvTakeawayOrder = Utils.findRequiredViewAsType(source, R.id.lv_takeawayOrder, "field 'lvTakeawayOrder'", ListView.class);
        target.tvHadShowAllTips = Utils.findRequiredViewAsType(source, R.id.tv_hadShowAllTips, "field 'tvHadShowAllTips'", TextView.class);
    }

    @Override
    public void unbind() {
        SettlementDeliveryOrderActivity target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvNodata = null;
        target.lvTakeawayOrder = null;
        target.tvHadShowAllTips = null;
        // The base binding is cleared after this class's three fields.
        super.unbind();
    }
}

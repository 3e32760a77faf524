/*
 * Connects a SystemMessageActivity to its layout through ButterKnife. The constructor stores the
 * required list and no-data views in the activity's fields, and unbind nulls them. unbind can run
 * only once per binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SystemMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SystemMessageActivity target;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // Uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view is not the given class.
        target.messagList = Utils.findRequiredViewAsType(source, R.id.messag_list, "field 'messagList'", ListView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemMessageActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messagList = null;
        target.tvNodata = null;

        super.unbind();
    }
}

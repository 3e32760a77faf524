/*
 * Connects CombinationChooseActivity to its layout. The constructor finds the list and no-data
 * views under the given root, stores them in the activity's fields and routes taps on the confirm
 * view through a debouncing listener to comfirmChooseResult. unbind undoes all of this and may run
 * only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CombinationChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CombinationChooseActivity target;

    private View tvConfirmView;

    @UiThread
    public CombinationChooseActivity_ViewBinding(CombinationChooseActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CombinationChooseActivity_ViewBinding(final CombinationChooseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.listview_combination = Utils.findRequiredViewAsType(source, R.id.listview_combination, "field 'listview_combination'", ListView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        View view;
        // findRequiredView fails when the id is missing, and its message names the bound method.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'comfirmChooseResult'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comfirmChooseResult();
            }
        });
    }

    @Override
    public void unbind() {
        CombinationChooseActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listview_combination = null;
        target.tvNodata = null;

        // Removing the listener drops its reference to the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;


        super.unbind();
    }
}

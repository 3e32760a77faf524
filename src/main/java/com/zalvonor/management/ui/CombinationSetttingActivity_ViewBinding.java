/*
 * Butter Knife view binding for CombinationSetttingActivity: it looks up listview_combination and
 * wires the tv_increase view to doIncreaseCombination through a DebouncingOnClickListener, and
 * unbind undoes both.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CombinationSetttingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CombinationSetttingActivity target;

    private View tvIncreaseView;

    @UiThread
    public CombinationSetttingActivity_ViewBinding(CombinationSetttingActivity target) {
        // The one-argument form searches the activity's whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CombinationSetttingActivity_ViewBinding(final CombinationSetttingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.listview_combination = Utils.findRequiredViewAsType(source, R.id.listview_combination, "field 'listview_combination'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_increase, "method 'doIncreaseCombination'");
        tvIncreaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doIncreaseCombination();
            }
        });
    }

    @Override
    public void unbind() {
        CombinationSetttingActivity target = this.target;
        // Setting target to null before clearing the fields makes a second unbind fail with
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview_combination = null;

        // The click listener is removed before the view reference is dropped, so the view no
        // longer holds a listener that refers to the activity.
        tvIncreaseView.setOnClickListener(null);
        tvIncreaseView = null;

        super.unbind();
    }
}

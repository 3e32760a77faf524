/*
 * Connects AddPeriodTimeActivity to its layout with ButterKnife. It finds the name, start and end
 * fields by id and assigns them to the activity. Taps on the two time fields and on tv_confirm go
 * to getStartTimeClick, getEndTimeClick and addTimeconfirmClick. unbind undoes all of this once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class AddPeriodTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddPeriodTimeActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131427525;
    private View view2131427546;
    private View view2131428447;

    @UiThread
    public AddPeriodTimeActivity_ViewBinding(AddPeriodTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPeriodTimeActivity_ViewBinding(final AddPeriodTimeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etTimeName = Utils.findRequiredViewAsType(source, R.id.et_timeName, "field 'etTimeName'", EditText.class);
        // One lookup serves both roles: the view is cast into etBeginTime and also gets the click
        // listener, and the error text names both.
        view2131427525 = Utils.findRequiredView(source, R.id.et_beginTime, "field 'etBeginTime' and method 'getStartTimeClick'");
        target.etBeginTime = Utils.castView(view2131427525, R.id.et_beginTime, "field 'etBeginTime'", TextView.class);
        view2131427525.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getStartTimeClick();
            }
        });
        view2131427546 = Utils.findRequiredView(source, R.id.et_endTime, "field 'etEndTime' and method 'getEndTimeClick'");
        target.etEndTime = Utils.castView(view2131427546, R.id.et_endTime, "field 'etEndTime'", TextView.class);
        view2131427546.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEndTimeClick();
            }
        });
        // tv_confirm has a listener but no field in the activity, so it is only found and never
        // cast.
        view2131428447 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'addTimeconfirmClick'");
        view2131428447.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addTimeconfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddPeriodTimeActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etTimeName = null;
        target.etBeginTime = null;
        target.etEndTime = null;

        // Removing each listener stops the views from calling into the activity after its fields
        // are cleared.
        view2131427525.setOnClickListener(null);
        view2131427525 = null;
        view2131427546.setOnClickListener(null);
        view2131427546 = null;
        view2131428447.setOnClickListener(null);
        view2131428447 = null;

        super.unbind();
    }
}

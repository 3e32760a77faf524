/*
 * Connects AddSeatActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view, assigns the five display fields plus addNewSeat, and
 * attaches debouncing click listeners that call doAddNewSeat, doChooseType, doAddType and
 * doSelectPrint. The four clickable views are kept so unbind can detach their listeners and clear
 * every field, after which the binding cannot be used again.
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

public class AddSeatActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and a null value marks the binding as already cleared.
     */
    private AddSeatActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View view2131427375;
    private View view2131428287;
    private View view2131428354;
    private View view2131428179;

    @UiThread
    public AddSeatActivity_ViewBinding(AddSeatActivity activity) {
        // Uses the window's decor view as the root, so the views are searched across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddSeatActivity_ViewBinding(AddSeatActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change fails at bind time rather than later.
        target.edit_roomName = Utils.findRequiredViewAsType(source, R.id.edit_roomName, "field 'edit_roomName'", EditText.class);
        target.edit_tableHead = Utils.findRequiredViewAsType(source, R.id.edit_tableHead, "field 'edit_tableHead'", EditText.class);
        target.edit_tableEnd = Utils.findRequiredViewAsType(source, R.id.edit_tableEnd, "field 'edit_tableEnd'", EditText.class);
        target.txt_seatType = Utils.findRequiredViewAsType(source, R.id.txt_seatType, "field 'txt_seatType'", TextView.class);
        target.tv_printerName = Utils.findRequiredViewAsType(source, R.id.tv_printerName, "field 'tv_printerName'", TextView.class);

        View view;

        // This view serves as both a field and a click target, so it is stored on the activity and
        // also kept here.
        view = Utils.findRequiredView(source, R.id.addNewSeat, "field 'addNewSeat' and method 'doAddNewSeat'");
        target.addNewSeat = Utils.castView(view, R.id.addNewSeat, "field 'addNewSeat'", TextView.class);
        this.view2131427375 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doAddNewSeat();
            }
        });

        // The next three views only route clicks and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.spinner_seatType, "method 'doChooseType'");
        this.view2131428287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doChooseType();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_addType, "method 'doAddType'");
        this.view2131428354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doAddType();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_printerSet, "method 'doSelectPrint'");
        this.view2131428179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doSelectPrint();
            }
        });
    }

    @Override
    public void unbind() {
        AddSeatActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields means any handler that runs after unbind would see null views.
        target.edit_roomName = null;
        target.edit_tableHead = null;
        target.edit_tableEnd = null;
        target.txt_seatType = null;
        target.tv_printerName = null;

        target.addNewSeat = null;

        // Detaching the listeners drops the views' references to the activity through the click
        // callbacks.
        this.view2131427375.setOnClickListener(null);
        this.view2131427375 = null;

        this.view2131428287.setOnClickListener(null);
        this.view2131428287 = null;

        this.view2131428354.setOnClickListener(null);
        this.view2131428354 = null;

        this.view2131428179.setOnClickListener(null);
        this.view2131428179 = null;

        // The parent's bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}

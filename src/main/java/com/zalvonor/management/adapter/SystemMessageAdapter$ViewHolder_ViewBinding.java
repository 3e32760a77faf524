/*
 * Attaches the three TextView fields of a SystemMessageAdapter.ViewHolder to views found by id in
 * an inflated row, and detaches them on unbind. The constructor fills the fields straight away.
 * unbind works only once, because it nulls the target and a second call throws
 * IllegalStateException.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SystemMessageAdapter.ViewHolder target;

    @UiThread
    public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView. The quoted field
        // name is used in that error.
        target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvNnread'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageAdapter.ViewHolder target = this.target;
        // The check for a null target is what makes a repeated unbind fail instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMertName = null;
        target.tvTime = null;
        target.tvNnread = null;
    }
}

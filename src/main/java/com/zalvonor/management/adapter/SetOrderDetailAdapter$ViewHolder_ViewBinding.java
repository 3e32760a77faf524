/*
 * Butter Knife view binding for SetOrderDetailAdapter's row holder. It assigns the title, price
 * and option-price text views and the PackageGridView from the row by id, and throws if any of
 * them is missing or has the wrong type. unbind sets them back to null.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.management.R;

public class SetOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
	private SetOrderDetailAdapter.ViewHolder target;

	@UiThread
	public SetOrderDetailAdapter$ViewHolder_ViewBinding(SetOrderDetailAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
		target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tvMatchPrice'", TextView.class);
		target.tvMatchOptPrice = Utils.findRequiredViewAsType(source, R.id.tv_matchOpt_price, "field 'tvMatchOptPrice'", TextView.class);
		target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SetOrderDetailAdapter.ViewHolder target = this.target;
		// unbind works only once, because the target is cleared on the first call and a second
		// call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvMatchTitle = null;
		target.tvMatchPrice = null;
		target.tvMatchOptPrice = null;
		target.gvMatch = null;
	}
}

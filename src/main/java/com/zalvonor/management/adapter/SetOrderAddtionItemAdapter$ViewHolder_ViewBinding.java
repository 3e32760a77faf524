/*
 * Butter Knife view binding for the row holder of SetOrderAddtionItemAdapter. The constructor
 * looks up six views in the row by id and assigns them to the holder fields, checking each one's
 * type. findRequiredViewAsType throws, naming the field, if a view is missing or has the wrong
 * type. unbind sets every field back to null.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SetOrderAddtionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
	private SetOrderAddtionItemAdapter.ViewHolder target;

	@UiThread
	public SetOrderAddtionItemAdapter$ViewHolder_ViewBinding(SetOrderAddtionItemAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvAdditionName = Utils.findRequiredViewAsType(source, R.id.tv_addition_name, "field 'tvAdditionName'", TextView.class);
		target.tvCurAddtion = Utils.findRequiredViewAsType(source, R.id.tv_cur_addtion, "field 'tvCurAddtion'", TextView.class);
		target.tvAddtionPrice = Utils.findRequiredViewAsType(source, R.id.tv_addtion_price, "field 'tvAddtionPrice'", TextView.class);
		target.rlAddition = Utils.findRequiredViewAsType(source, R.id.rl_addition, "field 'rlAddition'", RelativeLayout.class);
		target.tvAddtionNum = Utils.findRequiredViewAsType(source, R.id.tv_addtion_num, "field 'tvAddtionNum'", TextView.class);
		target.llAddtionNum = Utils.findRequiredViewAsType(source, R.id.ll_addtion_num, "field 'llAddtionNum'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SetOrderAddtionItemAdapter.ViewHolder target = this.target;
		// unbind works only once, because the first call clears target and a second call then
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the reference before the fields means any later unbind call fails at the check
		// above.
		this.target = null;

		target.tvAdditionName = null;
		target.tvCurAddtion = null;
		target.tvAddtionPrice = null;
		target.rlAddition = null;
		target.tvAddtionNum = null;
		target.llAddtionNum = null;
	}
}

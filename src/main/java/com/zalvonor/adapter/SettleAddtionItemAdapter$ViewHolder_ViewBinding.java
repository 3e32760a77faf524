/*
 * Connects a SettleAddtionItemAdapter.ViewHolder to the views of one option row. The constructor
 * looks up six views by id, namely the name, two text views, the price, the tappable row body, and
 * the quantity text with its box, and stores them in the holder. Calling unbind sets all six
 * fields back to null. A binding can be cleared only once, because the target reference is dropped
 * before the fields are cleared.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class SettleAddtionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SettleAddtionItemAdapter.ViewHolder target;

    @UiThread
    public SettleAddtionItemAdapter$ViewHolder_ViewBinding(SettleAddtionItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches under source and casts to the stated class; a missing id throws an
        // exception naming the quoted field.
        target.tvAdditionName = Utils.findRequiredViewAsType(source, R.id.tv_addition_name, "field 'tvAdditionName'", TextView.class);
        target.tvCurAddtion = Utils.findRequiredViewAsType(source, R.id.tv_cur_addtion, "field 'tvCurAddtion'", TextView.class);
        target.tvAddtionPrice = Utils.findRequiredViewAsType(source, R.id.tv_addtion_price, "field 'tvAddtionPrice'", TextView.class);
        target.rlAddition = Utils.findRequiredViewAsType(source, R.id.rl_addition, "field 'rlAddition'", RelativeLayout.class);
        target.tvAddtionNum = Utils.findRequiredViewAsType(source, R.id.tv_addtion_num, "field 'tvAddtionNum'", TextView.class);
        target.llAddtionNum = Utils.findRequiredViewAsType(source, R.id.ll_addtion_num, "field 'llAddtionNum'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettleAddtionItemAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws rather than touching the
        // holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdditionName = null;
        target.tvCurAddtion = null;
        target.tvAddtionPrice = null;
        target.rlAddition = null;
        target.tvAddtionNum = null;
        target.llAddtionNum = null;
    }
}

/*
 * Binds and clears the four view fields of MatchProdAddOptionAdapter.ViewHolder from a row's root
 * view. The constructor looks up each id and casts it to the field's type; unbind nulls the fields
 * and works only once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.yopoint.R;

public class MatchProdAddOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchProdAddOptionAdapter.ViewHolder target;

  @UiThread
  public MatchProdAddOptionAdapter$ViewHolder_ViewBinding(MatchProdAddOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted
    // string names the field in that error.
    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tvMatchPrice'", TextView.class);
    target.tvMatchOptPrice = Utils.findRequiredViewAsType(source, R.id.tv_matchOpt_price, "field 'tvMatchOptPrice'", TextView.class);
    target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchProdAddOptionAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchTitle = null;
    target.tvMatchPrice = null;
    target.tvMatchOptPrice = null;
    target.gvMatch = null;
  }
}

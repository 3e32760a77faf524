/*
 * Attaches the three menu rows of GiftGamesAreaActivity to its click methods and detaches them on
 * unbind. Each row is looked up as a required view, stored, and given a debouncing listener that
 * calls the matching method. No activity fields are set.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class GiftGamesAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftGamesAreaActivity target;

  private View doboView;

  private View yoshakeView;

  private View yofunView;

  @UiThread
  public GiftGamesAreaActivity_ViewBinding(GiftGamesAreaActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must run first,
    // as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftGamesAreaActivity_ViewBinding(final GiftGamesAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_dobo, "method 'doDoBo'");
    doboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDoBo();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yoshake, "method 'doYoshake'");
    yoshakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doYoshake();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yofun, "method 'doYofun'");
    yofunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doYofun();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each stored view's listener drops its reference back to the activity before the
    // base class unbinds.
    doboView.setOnClickListener(null);
    doboView = null;
    yoshakeView.setOnClickListener(null);
    yoshakeView = null;
    yofunView.setOnClickListener(null);
    yofunView = null;

    super.unbind();
  }
}

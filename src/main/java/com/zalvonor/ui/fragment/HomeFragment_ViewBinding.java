/*
 * Connects twelve views of a HomeFragment layout to the fragment: each is looked up by id, given a
 * debouncing click listener that calls a handler on the fragment, and kept in a field of this
 * binder. Only scan and ll_yoShake are also cast and written into fields of the fragment. unbind
 * reverses this once: it clears those two fields, removes every listener and drops the views, and
 * a second call throws.
 */
package com.zalvonor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these views is kept only so that unbind can remove the click listener it was given.
   */
  private View scanView;

  private View llYoShakeView;

  private View llShareView;

  private View llDobaoView;

  private View llYofunView;

  private View llCardsView;

  private View llYoCashView;

  private View llTakeAwayView;

  private View llWebshopView;

  private View inputSearchQueryView;

  private View llCityView;

  private View rlYpInboxView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'scanClick'");
    // castView checks that the found view is a TextView before it is stored in the fragment's scan
    // field.
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a burst of
    // taps does not run the handler over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yoShake, "field 'll_yoShake' and method 'doOperateClick'");
    target.ll_yoShake = Utils.castView(view, R.id.ll_yoShake, "field 'll_yoShake'", LinearLayout.class);
    llYoShakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because eight views share doOperateClick, and the handler
        // receives which of them was tapped.
        target.doOperateClick(clicked);
      }
    });
    // From here on the views are bound to methods only, so no fragment field is written.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'doOperateClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOperateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dobao, "method 'doOperateClick'");
    llDobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOperateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yofun, "method 'doOperateClick'");
    llYofunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOperateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cards, "method 'doOperateClick'");
    llCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOperateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yoCash, "method 'doOperateClick'");
    llYoCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOperateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_away, "method 'doOperateClick'");
    llTakeAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOperateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_webshop, "method 'doOperateClick'");
    llWebshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOperateClick(clicked);
      }
    });
    // searchClick, doCityClick and doInboxClick, like scanClick, take no argument; each of these
    // views has a handler of its own.
    view = Utils.findRequiredView(source, R.id.input_search_query, "method 'searchClick'");
    inputSearchQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'doCityClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ypInbox, "method 'doInboxClick'");
    rlYpInboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doInboxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The guard makes unbind a one-time call; a second call throws instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two fragment fields were assigned in the constructor, so only they are cleared.
    target.scan = null;
    target.ll_yoShake = null;

    // Each anonymous listener holds the fragment passed to the constructor, so removing the
    // listeners drops the views' references to it.
    scanView.setOnClickListener(null);
    scanView = null;
    llYoShakeView.setOnClickListener(null);
    llYoShakeView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llDobaoView.setOnClickListener(null);
    llDobaoView = null;
    llYofunView.setOnClickListener(null);
    llYofunView = null;
    llCardsView.setOnClickListener(null);
    llCardsView = null;
    llYoCashView.setOnClickListener(null);
    llYoCashView = null;
    llTakeAwayView.setOnClickListener(null);
    llTakeAwayView = null;
    llWebshopView.setOnClickListener(null);
    llWebshopView = null;
    inputSearchQueryView.setOnClickListener(null);
    inputSearchQueryView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    rlYpInboxView.setOnClickListener(null);
    rlYpInboxView = null;
  }
}

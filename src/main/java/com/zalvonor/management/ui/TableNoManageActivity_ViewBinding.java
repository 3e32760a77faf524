/*
 * Binds TableNoManageActivity's view fields and click handlers to its layout and releases them
 * again. The constructor first lets the base binding run, then looks up each required id in the
 * source view and assigns the typed view to the activity. Clickable views get a debouncing
 * listener that calls an activity method. Those views are also kept in private fields so that
 * unbind can detach their listeners. unbind must run at most once: it clears the activity fields,
 * then the listeners, then the base binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class TableNoManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TableNoManageActivity target;

  /**
   * Views that got a click listener are kept here because unbind must detach each listener; four
   * of them (search, adult cost, child cost, add seat) have no activity field at all, so this
   * binding holds the only reference.
   */
  private View btnSwitchView;

  private View openAllTableView;

  private View closeAllTableView;

  private View layoutSearchView;

  private View llAdultCostSetView;

  private View llChildCostSetView;

  private View tvAddSeatView;

  @UiThread
  public TableNoManageActivity_ViewBinding(TableNoManageActivity target) {
    // Binds straight to the activity: the window's decor view is the root searched for every id,
    // so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableNoManageActivity_ViewBinding(final TableNoManageActivity target, View source) {
    // The base binding runs first and handles whatever BaseActivity declares, before this class
    // touches the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup searches source for the id and casts to the given class; a missing id
    // or a wrong type throws, with the quoted text naming the field in the message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btn_hadOpen = Utils.findRequiredViewAsType(source, R.id.btn_hadOpen, "field 'btn_hadOpen'", RadioButton.class);
    target.btn_waitOpen = Utils.findRequiredViewAsType(source, R.id.btn_waitOpen, "field 'btn_waitOpen'", RadioButton.class);
    // Views that are both a field and a click target are found once as a plain View and then cast
    // for the field, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btn_switch' and method 'doSwitchClick'");
    target.btn_switch = Utils.castView(view, R.id.btn_switch, "field 'btn_switch'", ImageButton.class);
    btnSwitchView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then calls the activity method with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSwitchClick();
      }
    });
    target.layout_buffet = Utils.findRequiredViewAsType(source, R.id.layout_buffet, "field 'layout_buffet'", RelativeLayout.class);
    target.tv_oneAdultCost = Utils.findRequiredViewAsType(source, R.id.tv_oneAdultCost, "field 'tv_oneAdultCost'", TextView.class);
    target.tv_onechildCost = Utils.findRequiredViewAsType(source, R.id.tv_onechildCost, "field 'tv_onechildCost'", TextView.class);
    target.tv_adultCurrency = Utils.findRequiredViewAsType(source, R.id.tv_adultCurrency, "field 'tv_adultCurrency'", TextView.class);
    target.tv_childCurrency = Utils.findRequiredViewAsType(source, R.id.tv_childCurrency, "field 'tv_childCurrency'", TextView.class);
    target.et_search_query = Utils.findRequiredViewAsType(source, R.id.et_search_query, "field 'et_search_query'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_openAlltable, "field 'tvOpenAlltable' and method 'doOpenAllTable'");
    target.tvOpenAlltable = Utils.castView(view, R.id.tv_openAlltable, "field 'tvOpenAlltable'", TextView.class);
    openAllTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenAllTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closeAlltable, "field 'tvCloseAlltable' and method 'doCloseAllTable'");
    target.tvCloseAlltable = Utils.castView(view, R.id.tv_closeAlltable, "field 'tvCloseAlltable'", TextView.class);
    closeAllTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCloseAllTable();
      }
    });
    // From here on the views are click targets only; the activity gets no reference to them.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'doSearch'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adultCost_set, "method 'setAdultCost'");
    llAdultCostSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdultCost();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_childCost_set, "method 'setChildCost'");
    llChildCostSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setChildCost();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addSeat, "method 'doAddSeat'");
    tvAddSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddSeat();
      }
    });
  }

  @Override
  public void unbind() {
    TableNoManageActivity target = this.target;
    // Clearing target before anything else makes a second call fail here at once instead of
    // running on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released even if the activity
    // object outlives it.
    target.mImageView = null;
    target.mViewPager = null;
    target.mHorizontalScrollView = null;
    target.radioGroup = null;
    target.btn_hadOpen = null;
    target.btn_waitOpen = null;
    target.btn_switch = null;
    target.layout_buffet = null;
    target.tv_oneAdultCost = null;
    target.tv_onechildCost = null;
    target.tv_adultCurrency = null;
    target.tv_childCurrency = null;
    target.et_search_query = null;
    target.tvOpenAlltable = null;
    target.tvCloseAlltable = null;

    // Listeners are removed too because each anonymous listener captures the activity as target,
    // which would otherwise stay reachable through the view.
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    openAllTableView.setOnClickListener(null);
    openAllTableView = null;
    closeAllTableView.setOnClickListener(null);
    closeAllTableView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    llAdultCostSetView.setOnClickListener(null);
    llAdultCostSetView = null;
    llChildCostSetView.setOnClickListener(null);
    llChildCostSetView = null;
    tvAddSeatView.setOnClickListener(null);
    tvAddSeatView = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}

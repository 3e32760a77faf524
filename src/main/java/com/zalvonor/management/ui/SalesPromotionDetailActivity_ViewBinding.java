/*
 * Binds SalesPromotionDetailActivity's fields to views through ButterKnife, which builds this
 * class when the activity calls ButterKnife.bind(this). The constructor finds each view by id in
 * the source tree, casts it, and stores it in the activity's field. For every click target it also
 * keeps the view and attaches a listener that calls the matching activity method. unbind undoes
 * all of this once: it clears the fields, removes the listeners and then lets the base binding
 * clear its own.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SalesPromotionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SalesPromotionDetailActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View dateStartClickView;
  private View dateEndClickView;
  private View fullDiscountClickView;
  private View fullCutClickView;
  private View fullGiveClickView;
  private View confirmClickView;
  private View switchClickView;

  @UiThread
  public SalesPromotionDetailActivity_ViewBinding(SalesPromotionDetailActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPromotionDetailActivity_ViewBinding(final SalesPromotionDetailActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    // Throws IllegalStateException, with this description in the message, if the id is missing or
    // the view has another type.
    target.et_promotionNo = Utils.findRequiredViewAsType(source, R.id.et_promotionNo, "field 'et_promotionNo'", EditText.class);
    target.et_promotionTitle = Utils.findRequiredViewAsType(source, R.id.et_promotionTitle, "field 'et_promotionTitle'", EditText.class);
    View view;
    // The view is found once and then cast, because the same view fills a field and also gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.et_dateStart, "field 'et_dateStart' and method 'pickStartDate'");
    target.et_dateStart = Utils.castView(view, R.id.et_dateStart, "field 'et_dateStart'", EditText.class);
    dateStartClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted reset runs, so
    // a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dateEnd, "field 'et_dateEnd' and method 'pickEndDate'");
    target.et_dateEnd = Utils.castView(view, R.id.et_dateEnd, "field 'et_dateEnd'", EditText.class);
    dateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickEndDate();
      }
    });
    target.et_orderAmt = Utils.findRequiredViewAsType(source, R.id.et_orderAmt, "field 'et_orderAmt'", EditText.class);
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", EditText.class);
    target.et_cutAmount = Utils.findRequiredViewAsType(source, R.id.et_cutAmount, "field 'et_cutAmount'", EditText.class);
    target.et_prodChooseCount = Utils.findRequiredViewAsType(source, R.id.et_prodChooseCount, "field 'et_prodChooseCount'", EditText.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fullDiscount, "field 'tv_fullDiscount' and method 'chooseFullDiscount'");
    target.tv_fullDiscount = Utils.castView(view, R.id.tv_fullDiscount, "field 'tv_fullDiscount'", TextView.class);
    fullDiscountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFullDiscount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fullCut, "field 'tv_fullCut' and method 'chooseFullCut'");
    target.tv_fullCut = Utils.castView(view, R.id.tv_fullCut, "field 'tv_fullCut'", TextView.class);
    fullCutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFullCut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fullGive, "field 'tv_fullGive' and method 'chooseFullGive'");
    target.tv_fullGive = Utils.castView(view, R.id.tv_fullGive, "field 'tv_fullGive'", TextView.class);
    fullGiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFullGive();
      }
    });
    target.produce_count = Utils.findRequiredViewAsType(source, R.id.produce_count, "field 'produce_count'", TextView.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    target.gridview_produce = Utils.findRequiredViewAsType(source, R.id.gridview_produce, "field 'gridview_produce'", GridView.class);
    target.layout_fullDiscount = Utils.findRequiredViewAsType(source, R.id.layout_fullDiscount, "field 'layout_fullDiscount'", LinearLayout.class);
    target.layout_fullCut = Utils.findRequiredViewAsType(source, R.id.layout_fullCut, "field 'layout_fullCut'", LinearLayout.class);
    target.layout_fullGive = Utils.findRequiredViewAsType(source, R.id.layout_fullGive, "field 'layout_fullGive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_confirm, "field 'layout_confirm' and method 'doAddNewPromotion'");
    target.layout_confirm = Utils.castView(view, R.id.layout_confirm, "field 'layout_confirm'", LinearLayout.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddNewPromotion();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // layout_switch has no field in the activity; it is looked up only to attach the switch click
    // handler.
    view = Utils.findRequiredView(source, R.id.layout_switch, "method 'clickSwitchButton'");
    switchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSwitchButton();
      }
    });
  }

  @Override
  public void unbind() {
    SalesPromotionDetailActivity target = this.target;
    // A second call fails here instead of reaching null click views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step throws, this binding counts as unbound.
    this.target = null;

    // Dropping the view references lets the views be collected even though the activity object
    // still exists.
    target.et_promotionNo = null;
    target.et_promotionTitle = null;
    target.et_dateStart = null;
    target.et_dateEnd = null;
    target.et_orderAmt = null;
    target.et_discount = null;
    target.et_cutAmount = null;
    target.et_prodChooseCount = null;
    target.tv_titleName = null;
    target.tv_fullDiscount = null;
    target.tv_fullCut = null;
    target.tv_fullGive = null;
    target.produce_count = null;
    target.iv_switch = null;
    target.gridview_produce = null;
    target.layout_fullDiscount = null;
    target.layout_fullCut = null;
    target.layout_fullGive = null;
    target.layout_confirm = null;
    target.scrollView = null;

    // Removing the listeners breaks the path from each view back to the activity through the
    // anonymous listener.
    dateStartClickView.setOnClickListener(null);
    dateStartClickView = null;
    dateEndClickView.setOnClickListener(null);
    dateEndClickView = null;
    fullDiscountClickView.setOnClickListener(null);
    fullDiscountClickView = null;
    fullCutClickView.setOnClickListener(null);
    fullCutClickView = null;
    fullGiveClickView.setOnClickListener(null);
    fullGiveClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    switchClickView.setOnClickListener(null);
    switchClickView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}

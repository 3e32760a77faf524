/*
 * Attaches CityListActivity's annotated fields and event handlers to its layout, and detaches them
 * on unbind. Each required id is looked up in the source view and stored in the target field. The
 * city list gets both an item-click and a touch listener, and the search list gets an item-click
 * listener. The back row gets only a click listener and has no field. The three views that carry
 * listeners are also kept here so unbind can remove exactly those listeners.
 */
package com.zalvonor.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.ClearEditText;
import com.zalvonor.view.MyLetterSortView;
import com.zalvonor.yopoint.R;

public class CityListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityListActivity target;

  private View listItemView;
  private View searchItemView;
  private View backView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The touch listener does not call performClick, and this annotation acknowledges that to lint.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming these members if R.id.list is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView', method 'doListViewItemClick', and method 'doListViewOnTouch'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position (p2) is passed on; the clicked view and row id are dropped.
        target.doListViewItemClick(p2);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The touch result goes back to the framework. doListViewOnTouch returns false, so the
        // ListView still handles the gesture.
        return target.doListViewOnTouch();
      }
    });
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_msg_search, "field 'mClearEditText'", ClearEditText.class);
    target.right_letter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'right_letter'", MyLetterSortView.class);
    target.tv_mid_letter = Utils.findRequiredViewAsType(source, R.id.tv_mid_letters, "field 'tv_mid_letter'", TextView.class);
    // mCityContainer is typed as a plain View, so no cast is needed.
    target.mCityContainer = Utils.findRequiredView(source, R.id.city_content_container, "field 'mCityContainer'");
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.search_content_container, "field 'mSearchContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_list, "field 'mSearchListView' and method 'doSearchListItemClick'");
    target.mSearchListView = Utils.castView(view, R.id.search_list, "field 'mSearchListView'", ListView.class);
    searchItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.doSearchListItemClick(p2);
      }
    });
    // ll_back has no field in the activity. Its view is kept only in backView so its listener can
    // be cleared later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'doLLBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLLBack();
      }
    });
  }

  @Override
  public void unbind() {
    CityListActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mClearEditText = null;
    target.right_letter = null;
    target.tv_mid_letter = null;
    target.mCityContainer = null;
    target.mSearchContainer = null;
    target.mSearchListView = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    // The touch listener is cleared as well, matching the two listeners set on the list.
    listItemView.setOnTouchListener(null);
    listItemView = null;
    ((AdapterView<?>) searchItemView).setOnItemClickListener(null);
    searchItemView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}

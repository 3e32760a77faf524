/*
 * Binds OpenBaiduMapActivity's views and clicks. The constructor looks up each required view in
 * source (the window's decor view by default), stores it in the activity's fields and attaches a
 * debouncing click listener that calls the matching handler. It keeps each clicked view so that
 * unbind can detach the listeners, clear the fields and pass control to the base binding. A second
 * unbind throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

/**
 * 百度地图选址
 */
public class OpenBaiduMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is the guard against unbinding twice.
   */
  private OpenBaiduMapActivity target;

  /**
   * Clicked views are held only so that unbind can remove their listeners.
   */
  private View view2131427549;

  private View view2131427502;

  private View view2131427581;

  private View view2131428634;

  @UiThread
  public OpenBaiduMapActivity_ViewBinding(OpenBaiduMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBaiduMapActivity_ViewBinding(final OpenBaiduMapActivity target, View source) {
    // The base binding handles BaseActivity's own views before this class binds the map screen's
    // views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change breaks this at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mEditextAddress = Utils.findRequiredViewAsType(source, R.id.edit_adressIP, "field 'mEditextAddress'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'doSearch'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    view2131427549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'doConfirm'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131427502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeMap, "field 'btn_layout_changeMap' and method 'doTranformToGoogle'");
    target.btn_layout_changeMap = Utils.castView(view, R.id.changeMap, "field 'btn_layout_changeMap'", LinearLayout.class);
    view2131427581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTranformToGoogle();
      }
    });
    // This view gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.my_location, "method 'doMyLocation'");
    view2131428634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMyLocation();
      }
    });
  }

  @Override
  public void unbind() {
    OpenBaiduMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbind.
    target.mMapView = null;
    target.mEditextAddress = null;
    target.btn_search = null;
    target.btn_confirm = null;
    target.btn_layout_changeMap = null;

    view2131427549.setOnClickListener(null);
    view2131427549 = null;
    view2131427502.setOnClickListener(null);
    view2131427502 = null;
    view2131427581.setOnClickListener(null);
    view2131427581 = null;
    view2131428634.setOnClickListener(null);
    view2131428634 = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}

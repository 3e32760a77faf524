/*
 * Connects StampDetailActivity to its layout: the constructor looks up each annotated view by id
 * and stores it in the activity's field, and hooks four clickable views to debounced listeners
 * that call the matching activity handlers. Those four views are also kept in fields of this
 * object so that unbind can remove their listeners after it clears every view field on the
 * activity. unbind may be called only once per binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

/**
 * Extends the base activity binding so that the superclass constructor and super.unbind handle
 * that class's own views.
 */
public class StampDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private StampDetailActivity target;

  /**
   * Each of these four fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131429634;

  private View view2131428234;

  private View view2131428244;

  private View view2131428218;

  @UiThread
  public StampDetailActivity_ViewBinding(StampDetailActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StampDetailActivity_ViewBinding(final StampDetailActivity target, View source) {
    // The base class binds its own views before this class fills the StampDetailActivity fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing or the
    // view has the wrong type.
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_distance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tv_shop_distance'", TextView.class);
    target.tv_shop_walk = Utils.findRequiredViewAsType(source, R.id.tv_shop_walk, "field 'tv_shop_walk'", TextView.class);
    target.tv_shop_driver = Utils.findRequiredViewAsType(source, R.id.tv_shop_driver, "field 'tv_shop_driver'", TextView.class);
    target.tv_shop_desc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tv_shop_desc'", TextView.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.tv_shop_timeinfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_timeinfo, "field 'tv_shop_timeinfo'", TextView.class);
    target.tv_promtitle = Utils.findRequiredViewAsType(source, R.id.tv_promtitle, "field 'tv_promtitle'", TextView.class);
    target.tv_no_preferential = Utils.findRequiredViewAsType(source, R.id.tv_no_preferential, "field 'tv_no_preferential'", TextView.class);
    // The map link is stored both in the activity's field and here, because it is a field and a
    // click target at once.
    view = Utils.findRequiredView(source, R.id.tv_map_click, "field 'tv_map_click' and method 'doSMapClick'");
    target.tv_map_click = Utils.castView(view, R.id.tv_map_click, "field 'tv_map_click'", TextView.class);
    view2131429634 = view;
    // The debouncing listener drops clicks that arrive too close together before it calls the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSMapClick();
      }
    });
    target.iv_advimg = Utils.findRequiredViewAsType(source, R.id.iv_advimg, "field 'iv_advimg'", ImageView.class);
    target.iv_stamp = Utils.findRequiredViewAsType(source, R.id.iv_stamp, "field 'iv_stamp'", ImageView.class);
    target.iv_membercard = Utils.findRequiredViewAsType(source, R.id.iv_membercard, "field 'iv_membercard'", ImageView.class);
    target.iv_hasanywhere = Utils.findRequiredViewAsType(source, R.id.iv_hasanywhere, "field 'iv_hasanywhere'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircularImageView.class);
    target.view_starLevel = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'view_starLevel'", RatingBar.class);
    target.baidumap_webview = Utils.findRequiredViewAsType(source, R.id.baidumap_webview, "field 'baidumap_webview'", WebView.class);
    target.coupons_listview = Utils.findRequiredViewAsType(source, R.id.coupons_listview, "field 'coupons_listview'", ListView.class);
    target.linear_bookmark = Utils.findRequiredViewAsType(source, R.id.linear_bookmark, "field 'linear_bookmark'", LinearLayout.class);
    // The message, share and call rows have no activity field and are kept only here for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'doStampDetailMessage'");
    view2131428234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStampDetailMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share, "method 'doStampDetailShare'");
    view2131428244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStampDetailShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_call, "method 'doStampDetailCall'");
    view2131428218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStampDetailCall();
      }
    });
  }

  @Override
  public void unbind() {
    StampDetailActivity target = this.target;
    // A second call throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopName = null;
    target.tv_fans = null;
    target.tv_shop_address = null;
    target.tv_shop_distance = null;
    target.tv_shop_walk = null;
    target.tv_shop_driver = null;
    target.tv_shop_desc = null;
    target.tv_shop_time = null;
    target.tv_shop_timeinfo = null;
    target.tv_promtitle = null;
    target.tv_no_preferential = null;
    target.tv_map_click = null;
    target.iv_advimg = null;
    target.iv_stamp = null;
    target.iv_membercard = null;
    target.iv_hasanywhere = null;
    target.iv_icon = null;
    target.view_starLevel = null;
    target.baidumap_webview = null;
    target.coupons_listview = null;
    target.linear_bookmark = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it once unbound.
    view2131429634.setOnClickListener(null);
    view2131429634 = null;
    view2131428234.setOnClickListener(null);
    view2131428234 = null;
    view2131428244.setOnClickListener(null);
    view2131428244 = null;
    view2131428218.setOnClickListener(null);
    view2131428218 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}

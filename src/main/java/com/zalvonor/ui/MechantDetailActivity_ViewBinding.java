/*
 * Binds the merchant detail activity's views and click handlers, and undoes both on unbind. The
 * constructor looks up each view by id in the given root and assigns it to the matching field of
 * the target. For the ten clickable views it also keeps the view in a private field and installs a
 * listener that calls the matching method on the target. unbind nulls every target field, removes
 * those ten listeners through the kept references and finally calls the base unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

public class MechantDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks the binding as released.
   */
  private MechantDetailActivity target;

  /**
   * Each of these ten fields holds a clicked view only so unbind can remove its listener; they are
   * not exposed to the target.
   */
  private View tvOrderView;
  private View linearBookmarkView;
  private View linearMessageView;
  private View linearShareView;
  private View linearCallView;
  private View tvPayView;
  private View morePromotionView;
  private View morePicturesView;
  private View moreCommentsView;
  private View addressInfoView;

  @UiThread
  public MechantDetailActivity_ViewBinding(MechantDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechantDetailActivity_ViewBinding(final MechantDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // One temporary reused for every clickable view: found, cast into its field, stored and given
    // a listener.
    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is of another type; the
    // quoted text names the field in that error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircularImageView.class);
    target.picture_gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'picture_gridview'", GridView.class);
    target.view_starLevel = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'view_starLevel'", RatingBar.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_distance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tv_shop_distance'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_shop_walk = Utils.findRequiredViewAsType(source, R.id.tv_shop_walk, "field 'tv_shop_walk'", TextView.class);
    target.tv_shop_driver = Utils.findRequiredViewAsType(source, R.id.tv_shop_driver, "field 'tv_shop_driver'", TextView.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.tv_shop_timeinfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_timeinfo, "field 'tv_shop_timeinfo'", TextView.class);
    // findRequiredView and castView split lookup from casting so the untyped view can also receive
    // the listener; the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'doGoYo'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    tvOrderView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap runs doGoYo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGoYo();
      }
    });
    target.iv_advimg = Utils.findRequiredViewAsType(source, R.id.iv_advimg, "field 'iv_advimg'", ImageView.class);
    target.iv_stamp = Utils.findRequiredViewAsType(source, R.id.iv_stamp, "field 'iv_stamp'", ImageView.class);
    target.iv_membercard = Utils.findRequiredViewAsType(source, R.id.iv_membercard, "field 'iv_membercard'", ImageView.class);
    // The bookmark, message, share, call and pay blocks below repeat the same lookup, cast, store
    // and listener steps, each routing to its own target method.
    view = Utils.findRequiredView(source, R.id.linear_bookmark, "field 'linear_bookmark' and method 'doBookMark'");
    target.linear_bookmark = Utils.castView(view, R.id.linear_bookmark, "field 'linear_bookmark'", LinearLayout.class);
    linearBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBookMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_message, "field 'linear_message' and method 'doMessage'");
    target.linear_message = Utils.castView(view, R.id.linear_message, "field 'linear_message'", LinearLayout.class);
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linear_share' and method 'doShare'");
    target.linear_share = Utils.castView(view, R.id.linear_share, "field 'linear_share'", LinearLayout.class);
    linearShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    // Clicking this layout calls doCall on the target.
    view = Utils.findRequiredView(source, R.id.linear_call, "field 'linear_call' and method 'doCall'");
    target.linear_call = Utils.castView(view, R.id.linear_call, "field 'linear_call'", LinearLayout.class);
    linearCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCall();
      }
    });
    // Clicking this text view calls doPay on the target.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'doPay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
    // These three containers are plain lookups with no click handling.
    target.mlinear_picture = Utils.findRequiredViewAsType(source, R.id.linear_picture, "field 'mlinear_picture'", LinearLayout.class);
    target.mlinear_promotion = Utils.findRequiredViewAsType(source, R.id.linear_promotion, "field 'mlinear_promotion'", LinearLayout.class);
    target.mlinear_comment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'mlinear_comment'", LinearLayout.class);
    // The id more_promotion differs from the field name layout_more_promotion; both appear in the
    // error text so a mismatch can be traced.
    view = Utils.findRequiredView(source, R.id.more_promotion, "field 'layout_more_promotion' and method 'doMorePromotion'");
    target.layout_more_promotion = Utils.castView(view, R.id.more_promotion, "field 'layout_more_promotion'", LinearLayout.class);
    morePromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMorePromotion();
      }
    });
    // Here the id more_pictures feeds the field layout_more_picture, and clicks call
    // doMorePictures.
    view = Utils.findRequiredView(source, R.id.more_pictures, "field 'layout_more_picture' and method 'doMorePictures'");
    target.layout_more_picture = Utils.castView(view, R.id.more_pictures, "field 'layout_more_picture'", LinearLayout.class);
    morePicturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMorePictures();
      }
    });
    // Here the id more_comments feeds the field layout_more_comment, and clicks call
    // doMoreComments.
    view = Utils.findRequiredView(source, R.id.more_comments, "field 'layout_more_comment' and method 'doMoreComments'");
    target.layout_more_comment = Utils.castView(view, R.id.more_comments, "field 'layout_more_comment'", LinearLayout.class);
    moreCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMoreComments();
      }
    });
    // layout_business takes the view with id layout_businessInfo and has no handler.
    target.layout_business = Utils.findRequiredViewAsType(source, R.id.layout_businessInfo, "field 'layout_business'", LinearLayout.class);
    // The address row is the last clickable view; clicks call doAddressInfo.
    view = Utils.findRequiredView(source, R.id.layout_addressInfo, "field 'layout_addressInfo' and method 'doAddressInfo'");
    target.layout_addressInfo = Utils.castView(view, R.id.layout_addressInfo, "field 'layout_addressInfo'", LinearLayout.class);
    addressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddressInfo();
      }
    });
    // The remaining lookups, from the footer through the description web view, are plain typed
    // assignments.
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.listview_comment = Utils.findRequiredViewAsType(source, R.id.listview_comment, "field 'listview_comment'", ListView.class);
    target.listview_promotion = Utils.findRequiredViewAsType(source, R.id.listview_promotion, "field 'listview_promotion'", ListView.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.tv_promotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'tv_promotions'", TextView.class);
    // A WebView is bound here too; the binding only assigns it and never loads content.
    target.webviewShopDesc = Utils.findRequiredViewAsType(source, R.id.webview_shop_desc, "field 'webviewShopDesc'", WebView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be cleared before the target's fields are nulled.
    MechantDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the target keeps no view references
    // after unbind.
    target.iv_icon = null;
    target.picture_gridview = null;
    target.view_starLevel = null;
    target.tv_shopName = null;
    target.tv_shop_address = null;
    target.tv_shop_distance = null;
    target.tv_fans = null;
    target.tv_shop_walk = null;
    target.tv_shop_driver = null;
    target.tv_shop_time = null;
    target.tv_shop_timeinfo = null;
    target.tv_order = null;
    target.iv_advimg = null;
    target.iv_stamp = null;
    target.iv_membercard = null;
    target.linear_bookmark = null;
    target.linear_message = null;
    target.linear_share = null;
    target.linear_call = null;
    target.tv_pay = null;
    target.mlinear_picture = null;
    target.mlinear_promotion = null;
    target.mlinear_comment = null;
    target.layout_more_promotion = null;
    target.layout_more_picture = null;
    target.layout_more_comment = null;
    target.layout_business = null;
    target.layout_addressInfo = null;
    target.rlFooter = null;
    target.listview_comment = null;
    target.listview_promotion = null;
    target.tv_comments = null;
    target.tv_promotions = null;
    target.webviewShopDesc = null;

    // Listeners are removed through the kept views because the target's fields are already null;
    // each reference is then dropped.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    linearBookmarkView.setOnClickListener(null);
    linearBookmarkView = null;
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
    linearShareView.setOnClickListener(null);
    linearShareView = null;
    linearCallView.setOnClickListener(null);
    linearCallView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    morePromotionView.setOnClickListener(null);
    morePromotionView = null;
    morePicturesView.setOnClickListener(null);
    morePicturesView = null;
    moreCommentsView.setOnClickListener(null);
    moreCommentsView = null;
    addressInfoView.setOnClickListener(null);
    addressInfoView = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}

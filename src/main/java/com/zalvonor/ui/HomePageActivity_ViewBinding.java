/*
 * Connects HomePageActivity to its layout: it looks up the pager, tab icons, labels and cart badge
 * under the given root view and writes them into the activity's fields. It also attaches a click
 * listener to each of the four tab containers, and each listener calls doOperateClick with the
 * clicked view. unbind reverses this by nulling the fields and removing the listeners, and a
 * second call throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.ControllableViewPager;
import com.zalvonor.yopoint.R;

public class HomePageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; its being null is what marks the bindings as already cleared.
   */
  private HomePageActivity target;

  /**
   * Click views are kept only so unbind can detach their listeners.
   */
  private View viewHomeClick;
  private View viewCartClick;
  private View viewNearbyClick;
  private View viewMyClick;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout mismatches fail at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpage, "field 'viewPager'", ControllableViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.ivNearby = Utils.findRequiredViewAsType(source, R.id.iv_nearby, "field 'ivNearby'", ImageView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    // The home container is both stored in llHome and given the click listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'doOperateClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    viewHomeClick = view;
    // DebouncingOnClickListener ignores further clicks that arrive while one is still being
    // handled, so rapid taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'doOperateClick'");
    viewCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "method 'doOperateClick'");
    viewNearbyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'doOperateClick'");
    viewMyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivHome = null;
    target.ivCart = null;
    target.ivNearby = null;
    target.ivMy = null;
    target.llHome = null;
    target.tvHome = null;
    target.tvCart = null;
    target.tvNearby = null;
    target.tvMy = null;
    target.tvCartNum = null;

    // Removing the listeners drops their references to the activity so the views no longer keep it
    // reachable.
    viewHomeClick.setOnClickListener(null);
    viewHomeClick = null;
    viewCartClick.setOnClickListener(null);
    viewCartClick = null;
    viewNearbyClick.setOnClickListener(null);
    viewNearbyClick = null;
    viewMyClick.setOnClickListener(null);
    viewMyClick = null;

    // Called last so the base class clears its own bindings after this class's ones.
    super.unbind();
  }
}

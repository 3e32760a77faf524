/*
 * Binds the version screen's text views and layouts onto an AppVersionActivity, and sends clicks
 * on the new-version row to its doUpdateApp method. unbind undoes both the field assignments and
 * the click listener. The one-argument constructor searches the window's decor view; the
 * two-argument one runs the base binding first and then does its own lookups. unbind may be called
 * once: the first call clears target, so a second call throws IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class AppVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppVersionActivity target;

  /**
   * Holds the new-version row so unbind can still remove its click listener after the activity's
   * own field has been set to null.
   */
  private View rlNewVersionView;

  @UiThread
  public AppVersionActivity_ViewBinding(AppVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionActivity_ViewBinding(final AppVersionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_presentVersion = Utils.findRequiredViewAsType(source, R.id.tv_presentVersion, "field 'tv_presentVersion'", TextView.class);
    target.tv_newVersion = Utils.findRequiredViewAsType(source, R.id.tv_newVersion, "field 'tv_newVersion'", TextView.class);
    target.tv_publishTime = Utils.findRequiredViewAsType(source, R.id.tv_publishTime, "field 'tv_publishTime'", TextView.class);
    target.tv_noNewVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_noNewVersionTip, "field 'tv_noNewVersionTip'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, so the cast field and the view that
    // gets the listener are the same instance; a missing id throws here with a message naming both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_newVersion, "field 'rl_newVersion' and method 'doUpdateApp'");
    target.rl_newVersion = Utils.castView(view, R.id.rl_newVersion, "field 'rl_newVersion'", RelativeLayout.class);
    rlNewVersionView = view;
    // The debouncing listener filters out rapid repeat clicks, so one quick double tap does not
    // start doUpdateApp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdateApp();
      }
    });
    target.rl_currentVersion = Utils.findRequiredViewAsType(source, R.id.rl_currentVersion, "field 'rl_currentVersion'", RelativeLayout.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
  }

  @Override
  public void unbind() {
    AppVersionActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail at once
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_presentVersion = null;
    target.tv_newVersion = null;
    target.tv_publishTime = null;
    target.tv_noNewVersionTip = null;
    target.rl_newVersion = null;
    target.rl_currentVersion = null;
    target.tv_update = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    rlNewVersionView.setOnClickListener(null);
    rlNewVersionView = null;

    // The base class clears its own bindings after this subclass has finished with its fields.
    super.unbind();
  }
}

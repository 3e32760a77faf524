/*
 * Wires InBoxActivity's fields and click handlers to the views of its layout, and later undoes
 * that wiring. The constructor finds each required view under the source root and casts it to its
 * field's type. Clickable views are also kept in a field of this class and given a debouncing
 * listener that forwards to target.onClick. unbind may run once after construction: it nulls the
 * target's fields and removes every listener. The parent binding is built before these views are
 * bound and released after they are cleared.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class InBoxActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity so unbind can reach its fields; once unbind sets it to null, a second
   * unbind call throws.
   */
  private InBoxActivity target;

  /**
   * Each *ClickView field keeps a view that received a listener so unbind can detach it later.
   */
  private View idTabEditClickView;

  private View backNofityClickView;

  private View selectNotifyAllClickView;

  private View selectGiftAllClickView;

  private View llDeleteNotifyClickView;

  private View llDeleteGiftClickView;

  /**
   * back_gift has no field on the activity, so this is the only reference this class holds to that
   * view.
   */
  private View backGiftClickView;

  @UiThread
  public InBoxActivity_ViewBinding(InBoxActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InBoxActivity_ViewBinding(final InBoxActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source, and the
    // quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_tab_edit, "field 'idTabEdit' and method 'onClick'");
    // castView checks the found view against the field's declared type, so a layout that uses a
    // different widget fails here rather than later.
    target.idTabEdit = Utils.castView(view, R.id.id_tab_edit, "field 'idTabEdit'", TextView.class);
    idTabEditClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class calls the same onClick, which must tell the views
        // apart by p0's id.
        target.onClick(p0);
      }
    });
    target.llNoSelect = Utils.findRequiredViewAsType(source, R.id.ll_no_select, "field 'llNoSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_nofity, "field 'back_nofity' and method 'onClick'");
    target.back_nofity = Utils.castView(view, R.id.back_nofity, "field 'back_nofity'", TextView.class);
    backNofityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_notifyAll, "field 'select_notifyAll' and method 'onClick'");
    target.select_notifyAll = Utils.castView(view, R.id.select_notifyAll, "field 'select_notifyAll'", LinearLayout.class);
    selectNotifyAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_notifyCheckContent = Utils.findRequiredViewAsType(source, R.id.tv_notifyCheckContent, "field 'tv_notifyCheckContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_giftAll, "field 'select_giftAll' and method 'onClick'");
    target.select_giftAll = Utils.castView(view, R.id.select_giftAll, "field 'select_giftAll'", LinearLayout.class);
    selectGiftAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_giftCheckContent = Utils.findRequiredViewAsType(source, R.id.tv_giftCheckContent, "field 'tv_giftCheckContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete_notify, "field 'll_delete_notify' and method 'onClick'");
    target.ll_delete_notify = Utils.castView(view, R.id.ll_delete_notify, "field 'll_delete_notify'", TextView.class);
    llDeleteNotifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_gift, "field 'll_delete_gift' and method 'onClick'");
    target.ll_delete_gift = Utils.castView(view, R.id.ll_delete_gift, "field 'll_delete_gift'", TextView.class);
    llDeleteGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_notifySelect = Utils.findRequiredViewAsType(source, R.id.ll_notifySelect, "field 'll_notifySelect'", RelativeLayout.class);
    target.ll_giftSelect = Utils.findRequiredViewAsType(source, R.id.ll_giftSelect, "field 'll_giftSelect'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btn_notifications = Utils.findRequiredViewAsType(source, R.id.btn_notifications, "field 'btn_notifications'", RadioButton.class);
    target.btn_gifts = Utils.findRequiredViewAsType(source, R.id.btn_gifts, "field 'btn_gifts'", RadioButton.class);
    // back_gift is bound only for its click, so only the listener view is stored.
    view = Utils.findRequiredView(source, R.id.back_gift, "method 'onClick'");
    backGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InBoxActivity target = this.target;
    // A second unbind, or one made after the bindings were cleared, fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.idTabEdit = null;
    target.llNoSelect = null;
    target.back_nofity = null;
    target.select_notifyAll = null;
    target.tv_notifyCheckContent = null;
    target.select_giftAll = null;
    target.tv_giftCheckContent = null;
    target.ll_delete_notify = null;
    target.ll_delete_gift = null;
    target.ll_notifySelect = null;
    target.ll_giftSelect = null;
    target.mImageView = null;
    target.mViewPager = null;
    target.mHorizontalScrollView = null;
    target.radioGroup = null;
    target.btn_notifications = null;
    target.btn_gifts = null;

    // Listeners are removed so the views can no longer call back into the activity after
    // unbinding.
    idTabEditClickView.setOnClickListener(null);
    idTabEditClickView = null;
    backNofityClickView.setOnClickListener(null);
    backNofityClickView = null;
    selectNotifyAllClickView.setOnClickListener(null);
    selectNotifyAllClickView = null;
    selectGiftAllClickView.setOnClickListener(null);
    selectGiftAllClickView = null;
    llDeleteNotifyClickView.setOnClickListener(null);
    llDeleteNotifyClickView = null;
    llDeleteGiftClickView.setOnClickListener(null);
    llDeleteGiftClickView = null;
    backGiftClickView.setOnClickListener(null);
    backGiftClickView = null;

    // The parent's bindings are released only after this class's own bindings are cleared.
    super.unbind();
  }
}

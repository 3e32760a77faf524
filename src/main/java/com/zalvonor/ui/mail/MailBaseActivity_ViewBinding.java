/*
 * Connects a MailBaseActivity to its views and routes taps to its click handlers. The constructor
 * fills each view field from the source view. It gives debounced click listeners to the five
 * clickable views, and each listener calls the matching handler on the activity. unbind reverses
 * this by clearing the fields and detaching the listeners, then lets the parent binding clear the
 * base fields.
 */
package com.zalvonor.ui.mail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MailBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind clears this, and a null value marks that unbinding already ran.
   */
  private MailBaseActivity target;

  /**
   * This field and the next four keep the views that got a click listener, so unbind can detach
   * exactly those.
   */
  private View view7f0b062b;

  private View view7f0b09e8;

  private View view7f0b0ad1;

  private View view7f0b0589;

  private View view7f0b047c;

  @UiThread
  public MailBaseActivity_ViewBinding(MailBaseActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailBaseActivity_ViewBinding(final MailBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These are optional lookups: a missing id leaves the field null instead of failing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_merchantLogo = Utils.findOptionalViewAsType(source, R.id.iv_merchantLogo, "field 'iv_merchantLogo'", ImageView.class);
    target.tvMertName = Utils.findOptionalViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWorkTime = Utils.findOptionalViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
    // Clickable views are found directly. The field may end up null, and the listener and its
    // keeper field are set only when the view exists.
    view = source.findViewById(R.id.rl_mertGroup);
    target.rlMertGroup = Utils.castView(view, R.id.rl_mertGroup, "field 'rlMertGroup'", RelativeLayout.class);
    if (view != null) {
      view7f0b062b = view;
      // The debouncing listener filters rapid repeat taps before calling the activity's handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goMertShopClick();
        }
      });
    }
    target.ivProdImage = Utils.findOptionalViewAsType(source, R.id.iv_prodImage, "field 'ivProdImage'", ImageView.class);
    view = source.findViewById(R.id.tv_prize);
    target.tvPrize = Utils.castView(view, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    if (view != null) {
      view7f0b09e8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.prizeClick();
        }
      });
    }
    view = source.findViewById(R.id.tv_transferring);
    target.tvTransferring = Utils.castView(view, R.id.tv_transferring, "field 'tvTransferring'", TextView.class);
    if (view != null) {
      view7f0b0ad1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.transferringClick();
        }
      });
    }
    view = source.findViewById(R.id.reback);
    target.reback = Utils.castView(view, R.id.reback, "field 'reback'", LinearLayout.class);
    if (view != null) {
      view7f0b0589 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.rebackClick();
        }
      });
    }
    view = source.findViewById(R.id.ll_share);
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    if (view != null) {
      view7f0b047c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shareClick();
        }
      });
    }
    target.tv_expired = Utils.findOptionalViewAsType(source, R.id.tv_expired, "field 'tv_expired'", TextView.class);
    target.ll_buttonGroup = Utils.findOptionalViewAsType(source, R.id.ll_buttonGroup, "field 'll_buttonGroup'", LinearLayout.class);
    target.re_introduction = Utils.findOptionalViewAsType(source, R.id.re_introduction, "field 're_introduction'", WebView.class);
    target.ll_sendTo = Utils.findOptionalViewAsType(source, R.id.ll_sendTo, "field 'll_sendTo'", LinearLayout.class);
    target.tv_sendTo = Utils.findOptionalViewAsType(source, R.id.tv_sendTo, "field 'tv_sendTo'", TextView.class);
  }

  @Override
  public void unbind() {
    MailBaseActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_merchantLogo = null;
    target.tvMertName = null;
    target.tvPhone = null;
    target.tvWorkTime = null;
    target.rlMertGroup = null;
    target.ivProdImage = null;
    target.tvPrize = null;
    target.tvTransferring = null;
    target.reback = null;
    target.llShare = null;
    target.tv_expired = null;
    target.ll_buttonGroup = null;
    target.re_introduction = null;
    target.ll_sendTo = null;
    target.tv_sendTo = null;

    // Detaching the listeners drops their reference to the activity, which they hold through
    // target.
    if (view7f0b062b != null) {
      view7f0b062b.setOnClickListener(null);
      view7f0b062b = null;
    }
    if (view7f0b09e8 != null) {
      view7f0b09e8.setOnClickListener(null);
      view7f0b09e8 = null;
    }
    if (view7f0b0ad1 != null) {
      view7f0b0ad1.setOnClickListener(null);
      view7f0b0ad1 = null;
    }
    if (view7f0b0589 != null) {
      view7f0b0589.setOnClickListener(null);
      view7f0b0589 = null;
    }
    if (view7f0b047c != null) {
      view7f0b047c.setOnClickListener(null);
      view7f0b047c = null;
    }

    // The parent binding clears the base fields last.
    super.unbind();
  }
}

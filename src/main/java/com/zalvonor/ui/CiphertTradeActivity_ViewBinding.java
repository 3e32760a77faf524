/*
 * Connects CiphertTradeActivity's annotated fields and click handler to its layout views, and
 * disconnects them again. The constructor looks up each required id in the source view and stores
 * it in the target's field. For the two date buttons it also forwards clicks to target.onClick.
 * unbind reverses each of these steps.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class CiphertTradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CiphertTradeActivity target;

  private View btnBeginView;
  private View btnEndView;

  @UiThread
  public CiphertTradeActivity_ViewBinding(CiphertTradeActivity target) {
    // The window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CiphertTradeActivity_ViewBinding(final CiphertTradeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and uses the description text in its message.
    // The view is also kept in btnBeginView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onClick'");
    target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    btnBeginView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap opens a
    // single calendar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onClick'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.listviewCiphert = Utils.findRequiredViewAsType(source, R.id.listview_ciphert, "field 'listviewCiphert'", ListView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CiphertTradeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.btnEnd = null;
    target.tvData = null;
    target.listviewCiphert = null;
    target.reback = null;

    // The listeners are removed so the buttons no longer hold a reference to the activity through
    // them.
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;

    super.unbind();
  }
}

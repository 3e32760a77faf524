/*
 * Connects a ShowInputNumbDialog to its layout. It puts the tv_input_num TextView into the
 * dialog's tvInputNum field and gives click listeners to thirteen views. The ten tv_zero to
 * tv_nine views, ll_backSpace and iv_close all call target.doClickOperate, while bnt_ok calls
 * okOnClick. Each view with a listener is also kept in a field of this object so that unbind can
 * remove its listener later. Build it on the UI thread once the dialog's content exists, and call
 * unbind no more than once.
 */
package com.zalvonor.management.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class ShowInputNumbDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; setting it to null is what marks the bindings as cleared.
   */
  private ShowInputNumbDialog target;

  /**
   * These view fields (one per bound key, through bntOkView) exist only so unbind can detach each
   * listener.
   */
  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  private View tvFourView;

  private View tvFiveView;

  private View tvSixView;

  private View tvSevenView;

  private View tvEightView;

  private View tvNineView;

  private View tvZeroView;

  private View llBackSpaceView;

  private View ivCloseView;

  private View bntOkView;

  @UiThread
  public ShowInputNumbDialog_ViewBinding(ShowInputNumbDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's window and content must
    // already be set up or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowInputNumbDialog_ViewBinding(final ShowInputNumbDialog target, View source) {
    this.target = target;

    View view;
    // The lookup also checks the type, so tv_input_num must be a TextView; the quoted text only
    // labels the error if the id is missing.
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'doClickOperate'");
    tvOneView = view;
    // ButterKnife's debouncing uses one flag shared by every such listener, so a second tap on any
    // key before the next main-thread frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that one handler can tell the keys apart by their ids.
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'doClickOperate'");
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'doClickOperate'");
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "method 'doClickOperate'");
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "method 'doClickOperate'");
    tvFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "method 'doClickOperate'");
    tvSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "method 'doClickOperate'");
    tvSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eight, "method 'doClickOperate'");
    tvEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nine, "method 'doClickOperate'");
    tvNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zero, "method 'doClickOperate'");
    tvZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    // Backspace and close share the digits' handler, so doClickOperate receives these two ids as
    // well.
    view = Utils.findRequiredView(source, R.id.ll_backSpace, "method 'doClickOperate'");
    llBackSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'doClickOperate'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClickOperate(clicked);
      }
    });
    // Only the OK view goes to its own method, okOnClick, rather than to doClickOperate.
    view = Utils.findRequiredView(source, R.id.bnt_ok, "method 'okOnClick'");
    bntOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.okOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowInputNumbDialog target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's field so it no longer holds the view after unbinding.
    target.tvInputNum = null;

    // Removing each listener breaks the link from the view back to the dialog, which the anonymous
    // listener captured.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvFiveView.setOnClickListener(null);
    tvFiveView = null;
    tvSixView.setOnClickListener(null);
    tvSixView = null;
    tvSevenView.setOnClickListener(null);
    tvSevenView = null;
    tvEightView.setOnClickListener(null);
    tvEightView = null;
    tvNineView.setOnClickListener(null);
    tvNineView = null;
    tvZeroView.setOnClickListener(null);
    tvZeroView = null;
    llBackSpaceView.setOnClickListener(null);
    llBackSpaceView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    bntOkView.setOnClickListener(null);
    bntOkView = null;
  }
}

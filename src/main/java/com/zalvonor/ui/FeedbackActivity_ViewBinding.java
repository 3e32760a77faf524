/*
 * Attaches click handlers to two views in FeedbackActivity's layout and passes the clicked view to
 * the activity methods. No view is stored on the activity; the references here exist only so
 * unbind can remove the listeners. unbind throws if called twice and ends with the base unbind.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View provideAdviceView;
  private View commentOnAppStoreView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // No field is assigned; a missing id throws, and the message names the handler method.
    view = Utils.findRequiredView(source, R.id.provideAdvice, "method 'doProvideAdvice'");
    provideAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doProvideAdvice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentOnAppStore, "method 'doCommentOnAppStore'");
    commentOnAppStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCommentOnAppStore(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed, since this binding has no activity fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching both listeners drops the anonymous instances that refer to the activity.
    provideAdviceView.setOnClickListener(null);
    provideAdviceView = null;
    commentOnAppStoreView.setOnClickListener(null);
    commentOnAppStoreView = null;

    super.unbind();
  }
}

/*
 * Binds the product list view of ChooseReleaseProduceActivity and sends clicks on the confirm view
 * through a debouncing listener to doSubmitChooseProduce. unbind drops the list reference and
 * detaches that listener, and it throws if called a second time.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ChooseReleaseProduceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseReleaseProduceActivity target;

  /**
   * Kept only so unbind can remove the confirm view's click listener.
   */
  private View view2131428026;

  @UiThread
  public ChooseReleaseProduceActivity_ViewBinding(ChooseReleaseProduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseReleaseProduceActivity_ViewBinding(final ChooseReleaseProduceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.lv_releaseproduce = Utils.findRequiredViewAsType(source, R.id.lv_releaseproduce, "field 'lv_releaseproduce'", ListView.class);
    View view;
    // The confirm view is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'doSubmitChooseProduce'");
    view2131428026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmitChooseProduce();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseReleaseProduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_releaseproduce = null;

    // Removing the listener releases the activity that the anonymous listener captured.
    view2131428026.setOnClickListener(null);
    view2131428026 = null;

    super.unbind();
  }
}

/*
 * Connects a YoShopSearchActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and attaches click listeners that forward to the activity's
 * handler methods. The constructor must run after the activity's content view is set, because
 * every lookup is required and fails when the id is absent. unbind reverses this work by clearing
 * the activity's view fields and the listeners, and it may be called only once per binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class YoShopSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private YoShopSearchActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can detach
   * their listeners; barekHomeView has no activity field at all.
   */
  private View bntSearchView;
  private View ivDeleteView;
  private View imClearInputView;
  private View barekHomeView;

  @UiThread
  public YoShopSearchActivity_ViewBinding(YoShopSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoShopSearchActivity_ViewBinding(final YoShopSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.inputSearchQuery = Utils.findRequiredViewAsType(source, R.id.input_search_query, "field 'inputSearchQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_search, "field 'bntSearch' and method 'doSearchClick'");
    target.bntSearch = Utils.castView(view, R.id.bnt_search, "field 'bntSearch'", Button.class);
    bntSearchView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // processes its re-enable step, so a rapid double tap calls doSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'deleteClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    target.gvSearchRecord = Utils.findRequiredViewAsType(source, R.id.gv_search_record, "field 'gvSearchRecord'", GridView.class);
    view = Utils.findRequiredView(source, R.id.im_clear_input, "field 'imClearInput' and method 'onClearClick'");
    target.imClearInput = Utils.castView(view, R.id.im_clear_input, "field 'imClearInput'", ImageView.class);
    imClearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.tvSearchResultNum = Utils.findRequiredViewAsType(source, R.id.tv_search_result_num, "field 'tvSearchResultNum'", TextView.class);
    target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    target.rlSearchRecord = Utils.findRequiredViewAsType(source, R.id.rl_search_record, "field 'rlSearchRecord'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", ListView.class);
    // Only a click handler is bound here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.barek_home, "method 'barekHomeClick'");
    barekHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barekHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    YoShopSearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearchQuery = null;
    target.bntSearch = null;
    target.ivDelete = null;
    target.gvSearchRecord = null;
    target.imClearInput = null;
    target.tvSearchResultNum = null;
    target.rlSearchResult = null;
    target.rlSearchRecord = null;
    target.rlNoData = null;
    target.lvSearchResult = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    bntSearchView.setOnClickListener(null);
    bntSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    imClearInputView.setOnClickListener(null);
    imClearInputView = null;
    barekHomeView.setOnClickListener(null);
    barekHomeView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

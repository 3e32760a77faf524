/*
 * Connects a SystemMessageDetailsActivity to its layout through ButterKnife. The constructor
 * stores the title, WebView and image views in the activity's fields, and unbind nulls them.
 * unbind can run only once per binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SystemMessageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SystemMessageDetailsActivity target;

    @UiThread
    public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target) {
        // Uses the activity window's decor view as the root that each id is searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view is not the given class, for example
        // a WebView id bound to a different view type.
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msgTitle, "field 'tvMsgTitle'", TextView.class);
        target.wbMsgContent = Utils.findRequiredViewAsType(source, R.id.wb_msgContent, "field 'wbMsgContent'", WebView.class);
        target.ivMsgImg = Utils.findRequiredViewAsType(source, R.id.iv_msgImg, "field 'ivMsgImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SystemMessageDetailsActivity target = this.target;
        // The target is cleared first, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsgTitle = null;
        target.wbMsgContent = null;
        target.ivMsgImg = null;

        super.unbind();
    }
}

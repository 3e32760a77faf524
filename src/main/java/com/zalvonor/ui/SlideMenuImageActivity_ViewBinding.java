/*
 * Butter Knife binding for SlideMenuImageActivity. It finds the slide view and the page counter
 * text view under the source view and assigns them to the activity's fields. unbind clears them
 * again.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

public class SlideMenuImageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SlideMenuImageActivity target;

    @UiThread
    public SlideMenuImageActivity_ViewBinding(SlideMenuImageActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SlideMenuImageActivity_ViewBinding(SlideMenuImageActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the id is missing or the view is not a SlideAdvertiseView.
        target.slideMenuImage = Utils.findRequiredViewAsType(source, R.id.slideMenuImage, "field 'slideMenuImage'", SlideAdvertiseView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    }

    @Override
    public void unbind() {
        SlideMenuImageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.slideMenuImage = null;
        target.tvPage = null;
        super.unbind();
    }
}

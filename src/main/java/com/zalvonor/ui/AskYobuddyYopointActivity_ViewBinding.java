/*
 * Binds the request screen's name label, two inputs and confirm button into
 * AskYobuddyYopointActivity, and sends confirm clicks through a debouncing listener to
 * confirmClick. unbind reverses both. The activity's view fields can be used only between this
 * constructor and unbind, which nulls them.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AskYobuddyYopointActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AskYobuddyYopointActivity target;

    private View confirmClickView;

    @UiThread
    public AskYobuddyYopointActivity_ViewBinding(AskYobuddyYopointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskYobuddyYopointActivity_ViewBinding(final AskYobuddyYopointActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etInputPinyCount = Utils.findRequiredViewAsType(source, R.id.et_inputPinyCount, "field 'etInputPinyCount'", EditText.class);
        target.etMessageRemark = Utils.findRequiredViewAsType(source, R.id.et_messageRemark, "field 'etMessageRemark'", EditText.class);

        // The button is both a field and a click source, so it is found once, cast, and kept so
        // its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        AskYobuddyYopointActivity target = this.target;
        // Stops a second unbind; target is nulled before the fields so the binding holds no
        // reference to the activity afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etInputPinyCount = null;
        target.etMessageRemark = null;
        target.btnConfirm = null;

        confirmClickView.setOnClickListener(null);
        confirmClickView = null;

        super.unbind();
    }
}

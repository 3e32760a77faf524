/*
 * Binds MemberTransactionDetailsActivity's list, empty-data label and three buttons into its
 * fields. Clicks on the start-date, end-date and type buttons go to doDateStart, doDateEnd and
 * doTypeSelete. Every lookup is required, so the layout must contain all five views; unbind clears
 * the fields, detaches the listeners and may be called only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MemberTransactionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MemberTransactionDetailsActivity target;

    /**
     * One field per clickable view, so unbind can remove each listener from the same object it was
     * set on.
     */
    private View view7f0b005a;
    private View view7f0b0059;
    private View view7f0b007c;

    @UiThread
    public MemberTransactionDetailsActivity_ViewBinding(MemberTransactionDetailsActivity target) {
        // Searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberTransactionDetailsActivity_ViewBinding(final MemberTransactionDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.member_detail_listview = Utils.findRequiredViewAsType(source, R.id.member_detail_listview, "field 'member_detail_listview'", ListView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        // Each button is fetched once, then cast for the field and used as the click source; the
        // description names both uses for the error raised if the view is missing or of the wrong
        // type.
        view7f0b005a = Utils.findRequiredView(source, R.id.btn_date_start, "field 'btn_date_start' and method 'doDateStart'");
        target.btn_date_start = Utils.castView(view7f0b005a, R.id.btn_date_start, "field 'btn_date_start'", Button.class);
        // The debouncing listener drops clicks that arrive too soon after another, so a double tap
        // does not open two pickers.
        view7f0b005a.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.doDateStart();
            }
        });

        view7f0b0059 = Utils.findRequiredView(source, R.id.btn_date_end, "field 'btn_date_end' and method 'doDateEnd'");
        target.btn_date_end = Utils.castView(view7f0b0059, R.id.btn_date_end, "field 'btn_date_end'", Button.class);
        view7f0b0059.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.doDateEnd();
            }
        });

        view7f0b007c = Utils.findRequiredView(source, R.id.btn_type, "field 'btn_type' and method 'doTypeSelete'");
        target.btn_type = Utils.castView(view7f0b007c, R.id.btn_type, "field 'btn_type'", Button.class);
        view7f0b007c.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.doTypeSelete();
            }
        });

    }

    @Override
    public void unbind() {
        MemberTransactionDetailsActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.member_detail_listview = null;
        target.tv_nodata = null;
        target.btn_date_start = null;
        target.btn_date_end = null;
        target.btn_type = null;

        // Detaching the listeners releases the anonymous classes' hold on the activity.
        view7f0b005a.setOnClickListener(null);
        view7f0b005a = null;
        view7f0b0059.setOnClickListener(null);
        view7f0b0059 = null;
        view7f0b007c.setOnClickListener(null);
        view7f0b007c = null;

        super.unbind();
    }
}

/*
 * Connects VoucherMoreActivity's annotated fields and click methods to the views of its layout,
 * and releases them again. The constructor finds each view by id, stores it in the activity's
 * field and attaches click listeners that call search() and doMail(). unbind() undoes this once; a
 * second call throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class VoucherMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VoucherMoreActivity target;

    private View tvSearchView;
    private View ivMailView;

    @UiThread
    public VoucherMoreActivity_ViewBinding(VoucherMoreActivity target) {
        // With no explicit root the window's decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherMoreActivity_ViewBinding(final VoucherMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvVoucherList = Utils.findRequiredViewAsType(source, R.id.rv_voucher_list, "field 'rvVoucherList'", RecyclerView.class);
        target.inputSearchQuery = Utils.findRequiredViewAsType(source, R.id.input_search_query, "field 'inputSearchQuery'", EditText.class);
        target.tvNoProdData = Utils.findRequiredViewAsType(source, R.id.tv_noProdData, "field 'tvNoProdData'", TextView.class);
        // The search view is both a field and a click target. It is looked up once and kept in
        // tvSearchView so unbind() can detach its listener.
        View tvSearch = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
        target.tvSearch = Utils.castView(tvSearch, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = tvSearch;
        // The debouncing listener drops further clicks until the main thread has re-enabled clicks
        // after handling the first one.
        tvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search();
            }
        });

        // This view only needs a listener, not a field. It is kept solely so unbind() can remove
        // the listener.
        ivMailView = Utils.findRequiredView(source, R.id.iv_mail, "method 'doMail'");
        ivMailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doMail();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherMoreActivity target = this.target;
        // The target is checked and cleared before any field, so a repeated unbind fails at once
        // instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvVoucherList = null;
        target.inputSearchQuery = null;
        target.tvNoProdData = null;
        target.tvSearch = null;

        // Removing the listeners lets the views drop their references to the activity.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivMailView.setOnClickListener(null);
        ivMailView = null;
        super.unbind();
    }
}

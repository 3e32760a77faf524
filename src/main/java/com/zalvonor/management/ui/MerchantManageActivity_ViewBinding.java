/*
 * Binds MerchantManageActivity's management screen: header labels, status-bar indicators, the
 * merchant grid and a set of menu entries, each clickable entry routed to one activity method.
 * Twelve view fields hold the clickable views. Seven of them also fill an activity field, while
 * the entries for products, members, multiple management, info and system messages are bound only
 * for clicks. All lookups are required, so a layout missing any of these ids fails at
 * construction; unbind reverses every assignment and listener and may be called only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MerchantManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity's fields; nulling it marks the binding as cleared.
     */
    private MerchantManageActivity target;

    /**
     * Each of these keeps a clickable view so unbind can remove its listener, even for views that
     * have no field on the activity.
     */
    private View view7f0b01e8;
    private View view7f0b01c4;
    private View view7f0b04e3;
    private View view7f0b01f5;
    private View view7f0b022a;
    private View view7f0b0248;
    private View view7f0b02d3;
    private View view7f0b025b;
    private View view7f0b0385;
    private View view7f0b023d;
    private View view7f0b0260;
    private View view7f0b0225;

    @UiThread
    public MerchantManageActivity_ViewBinding(MerchantManageActivity target) {
        // The one-argument form searches from the window's decor view, covering the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantManageActivity_ViewBinding(final MerchantManageActivity target, View source) {
        // The base binding runs with the same root before this class does its own lookups.
        super(target, source);

        this.target = target;

        target.gridview_merchant_manage = Utils.findRequiredViewAsType(source, R.id.gridview_merchant_manage, "field 'gridview_merchant_manage'", GridView.class);
        // Field and id names differ here: iv_merchantLogo comes from iv_manage_merchantLogo, and
        // the next two fields follow the same manage_ id prefix.
        target.iv_merchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_manage_merchantLogo, "field 'iv_merchantLogo'", ImageView.class);
        target.tv_merchantName = Utils.findRequiredViewAsType(source, R.id.tv_manage_merchantName, "field 'tv_merchantName'", TextView.class);
        target.tv_merchantCode = Utils.findRequiredViewAsType(source, R.id.tv_manage_merchantCode, "field 'tv_merchantCode'", TextView.class);
        target.tv_spinner_manage = Utils.findRequiredViewAsType(source, R.id.tv_spinner_manage, "field 'tv_spinner_manage'", TextView.class);
        // The QR code entry is a LinearLayout, not a button; clicks on it call showMerchantQrCode.
        view7f0b01c4 = Utils.findRequiredView(source, R.id.layout_merchantQrCode, "field 'merchantQrCode_btn' and method 'showMerchantQrCode'");
        target.merchantQrCode_btn = Utils.castView(view7f0b01c4, R.id.layout_merchantQrCode, "field 'merchantQrCode_btn'", LinearLayout.class);
        // The debouncing listener suppresses a second click that arrives before the first is
        // dispatched, so one tap calls the method once.
        view7f0b01c4.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.showMerchantQrCode();
            }
        });

        // Clicks on the backstage entry call six; the method name stands as it is on the activity.
        view7f0b01f5 = Utils.findRequiredView(source, R.id.ll_backstageManage, "field 'll_backstageManage' and method 'six'");
        target.ll_backstageManage = Utils.castView(view7f0b01f5, R.id.ll_backstageManage, "field 'll_backstageManage'", LinearLayout.class);
        view7f0b01f5.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.six();
            }
        });

        view7f0b0248 = Utils.findRequiredView(source, R.id.ll_reportManage, "field 'll_reportManage' and method 'reportManage'");
        target.ll_reportManage = Utils.castView(view7f0b0248, R.id.ll_reportManage, "field 'll_reportManage'", LinearLayout.class);
        view7f0b0248.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.reportManage();
            }
        });

        target.iv_newsManage = Utils.findRequiredViewAsType(source, R.id.iv_newsManage, "field 'iv_newsManage'", ImageView.class);
        target.iv_backstageManage = Utils.findRequiredViewAsType(source, R.id.iv_backstageManage, "field 'iv_backstageManage'", ImageView.class);
        target.iv_reportManage = Utils.findRequiredViewAsType(source, R.id.iv_reportManage, "field 'iv_reportManage'", ImageView.class);
        // The version-update row is a RelativeLayout, and its clicks call seven.
        view7f0b0385 = Utils.findRequiredView(source, R.id.rl_versionUpdate, "field 'rl_versionUpdate' and method 'seven'");
        target.rl_versionUpdate = Utils.castView(view7f0b0385, R.id.rl_versionUpdate, "field 'rl_versionUpdate'", RelativeLayout.class);
        view7f0b0385.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.seven();
            }
        });

        target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
        // The language label itself is clickable and calls doLanguageClick.
        view7f0b04e3 = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'doLanguageClick'");
        target.tvLanguage = Utils.castView(view7f0b04e3, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        view7f0b04e3.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.doLanguageClick();
            }
        });

        // These status-bar and header views are bound only as fields and get no click handling
        // here.
        target.iv_wifiStrength = Utils.findRequiredViewAsType(source, R.id.iv_wifiStrength, "field 'iv_wifiStrength'", ImageView.class);
        target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
        target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tvMultipleTitle = Utils.findRequiredViewAsType(source, R.id.tv_multipleTitle, "field 'tvMultipleTitle'", TextView.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
        target.tvManageName = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'tvManageName'", TextView.class);
        // The merchant selector row is bound to the field llSpinnerMnage, spelled as on the
        // activity, and its clicks call doSelectMerchants.
        view7f0b025b = Utils.findRequiredView(source, R.id.ll_spinner_manage, "field 'llSpinnerMnage' and method 'doSelectMerchants'");
        target.llSpinnerMnage = Utils.castView(view7f0b025b, R.id.ll_spinner_manage, "field 'llSpinnerMnage'", LinearLayout.class);
        view7f0b025b.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.doSelectMerchants();
            }
        });

        // Clicks on reback call doRebackClick.
        view7f0b02d3 = Utils.findRequiredView(source, R.id.reback, "field 'reback'");
        target.reback = Utils.castView(view7f0b02d3, R.id.reback, "field 'reback'", LinearLayout.class);
        view7f0b02d3.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.doRebackClick();
            }
        });

        // From here on, views are looked up for clicks only, so the activity holds no field for
        // them and the description names just the method.
        view7f0b023d = Utils.findRequiredView(source, R.id.ll_prodManage, "method 'prodManage'");
        view7f0b023d.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.prodManage();
            }
        });

        view7f0b0225 = Utils.findRequiredView(source, R.id.ll_memberManage, "method 'memberManage'");
        view7f0b0225.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.memberManage();
            }
        });

        view7f0b022a = Utils.findRequiredView(source, R.id.ll_multipleManage, "method 'multipleManage'");
        view7f0b022a.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.multipleManage();
            }
        });

        view7f0b01e8 = Utils.findRequiredView(source, R.id.ll_InfoManage, "method 'infoManage'");
        view7f0b01e8.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.infoManage();
            }
        });

        // The system-message entry calls systemMessageClick.
        view7f0b0260 = Utils.findRequiredView(source, R.id.ll_system_message, "method 'systemMessageClick'");
        view7f0b0260.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.systemMessageClick();
            }
        });

    }

    @Override
    public void unbind() {
        MerchantManageActivity target = this.target;
        // A second unbind finds target null and throws, so each binding is cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are touched, so the binding already reads as released if a
        // later step throws.
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.gridview_merchant_manage = null;
        target.iv_merchantLogo = null;
        target.tv_merchantName = null;
        target.tv_merchantCode = null;
        target.tv_spinner_manage = null;
        target.merchantQrCode_btn = null;
        target.ll_backstageManage = null;
        target.ll_reportManage = null;
        target.iv_newsManage = null;
        target.iv_backstageManage = null;
        target.iv_reportManage = null;
        target.rl_versionUpdate = null;
        target.iv_update = null;
        target.tvLanguage = null;
        target.iv_wifiStrength = null;
        target.iv_battery = null;
        target.tv_battery = null;
        target.tv_time = null;
        target.tvMultipleTitle = null;
        target.tvIcon = null;
        target.tvManageName = null;
        target.llSpinnerMnage = null;
        target.reback = null;

        // Listeners are removed in the same order the views were bound in the constructor, which
        // also frees the anonymous listeners' references to the activity.
        view7f0b01c4.setOnClickListener(null);
        view7f0b01c4 = null;
        view7f0b01f5.setOnClickListener(null);
        view7f0b01f5 = null;
        view7f0b0248.setOnClickListener(null);
        view7f0b0248 = null;
        view7f0b0385.setOnClickListener(null);
        view7f0b0385 = null;
        view7f0b04e3.setOnClickListener(null);
        view7f0b04e3 = null;
        view7f0b025b.setOnClickListener(null);
        view7f0b025b = null;
        view7f0b02d3.setOnClickListener(null);
        view7f0b02d3 = null;
        view7f0b023d.setOnClickListener(null);
        view7f0b023d = null;
        view7f0b0225.setOnClickListener(null);
        view7f0b0225 = null;
        view7f0b022a.setOnClickListener(null);
        view7f0b022a = null;
        view7f0b01e8.setOnClickListener(null);
        view7f0b01e8 = null;
        view7f0b0260.setOnClickListener(null);
        view7f0b0260 = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}

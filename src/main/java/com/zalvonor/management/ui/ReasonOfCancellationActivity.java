/*
 * Lets the user pick a reason for cancelling an order, then cancels it. The starting Intent
 * supplies the order key txKeyid, the entry-point code whereActivit and the list of PresetDataInfo
 * reasons. getDatas hands that list to CancelOrderReasonAdapter for lvReason. Submitting reads the
 * chosen reason, asks for confirmation and calls RemoveOrderBusiness with or without the reason.
 * On success it shows a toast, returns to the screen chosen by whereActivit and finishes.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.PresetDataInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CancelOrderReasonAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.RemoveOrderBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class ReasonOfCancellationActivity extends BaseActivity {
    /**
     * Key of the order to cancel; getIntentParamers overwrites it with the Intent value.
     */
    private String txKeyid = "";
    @BindView(R.id.lv_reason)
    ListView lvReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    private CancelOrderReasonAdapter cancelOrderReasonAdapter;
    /**
     * Starts empty but is replaced by the list from the Intent before getDatas builds the adapter.
     */
    private List<PresetDataInfo> presetDataInfoList = new ArrayList<>();
    private String reason;
    /**
     * Entry-point code: 3 sends the user back to SelfHelpActivity after cancelling, and any other
     * value, including the default 0, sends them to SettlementActivity.
     */
    private int whereActivit = 0;//在哪个面板进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_of_cancellation);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        txKeyid = getIntent().getStringExtra("txKeyid");
        whereActivit = getIntent().getIntExtra("whereActivit", 0);
        // Unchecked cast: the caller must put a Serializable List of PresetDataInfo under
        // "presetDataInfos".
        presetDataInfoList = (List<PresetDataInfo>) getIntent().getSerializableExtra("presetDataInfos");
    }

    @Override
    protected void getDatas() {
        // The adapter gets the Intent's list here and is asked for the selected reason later, in
        // submitClick.
        cancelOrderReasonAdapter = new CancelOrderReasonAdapter(presetDataInfoList);
        lvReason.setAdapter(cancelOrderReasonAdapter);
    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.tv_submit)
    protected void submitClick() {
        // The body runs only when ButtonUtil.isFastClick() returns true; otherwise the click does
        // nothing.
        if (ButtonUtil.isFastClick()) {
            // The reason is read at click time, before the dialog opens, so the request uses the
            // selection made when Submit was pressed.
            reason = cancelOrderReasonAdapter.getPresetDataInfo();
            AlertView.showConfirmDialog(getString(R.string.gosettle_confirm_backorder), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    // If ValidateUtil.validateEmpty rejects the reason, the removeOrder overload
                    // without a reason is used; either way a successful call ends in
                    // cancelOrderSuccessful.
                    if (!ValidateUtil.validateEmpty(reason)) {
                        RemoveOrderBusiness.shareInstance().removeOrder(txKeyid, reason, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void object) {
                                cancelOrderSuccessful();
                            }
                        });
                    } else {
                        RemoveOrderBusiness.shareInstance().removeOrder(txKeyid, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void object) {
                                cancelOrderSuccessful();
                            }
                        });
                    }
                }
            });


        }
    }

    private void cancelOrderSuccessful() {
        ToastView.showSuccess(getString(R.string.void_success));
        if (3 == whereActivit) {
            Intent intent = new Intent(this, SelfHelpActivity.class);
            // NEW_TASK with CLEAR_TOP removes the activities above an existing instance of the
            // target screen instead of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SettlementActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Also finishes this screen, so it does not stay on the back stack when the target screen
        // was not already below it.
        ReasonOfCancellationActivity.this.finish();
    }
}

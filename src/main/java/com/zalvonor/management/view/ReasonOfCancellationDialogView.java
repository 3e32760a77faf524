/*
 * Shows a grid of preset cancellation reasons and reports the one tapped. The caller sets the
 * reason list and an optional listener before showing the dialog. onCreate inflates the layout,
 * binds views through ButterKnife and builds the grid adapter. A tap on a reason notifies the
 * listener and closes the dialog, and the close icon only closes it.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.wsbean.info.PresetDataInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ReasonCancellationAdapter;

import java.util.List;

public class ReasonOfCancellationDialogView extends Dialog {

    /**
     * Optional; a tap on a reason still dismisses the dialog when this is null.
     */
    private ReasonListener onSelectListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_order_reason)
    GridView gvOrderReason;

    /**
     * Passed to the adapter in initView, so it must be set before the first show.
     */
    private List<PresetDataInfo> presetDataInfoList;
    public ReasonOfCancellationDialogView(@NonNull Context context) {
        super(context);
    }
    public ReasonOfCancellationDialogView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnSelectListener(ReasonListener listListener) {
        this.onSelectListener = listListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reason_cancellation_dialog);
        // Binding fills gvOrderReason, which initView uses next, so this order is required.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ReasonCancellationAdapter reasonCancellationAdapter = new ReasonCancellationAdapter(presetDataInfoList);
        // The adapter reports the chosen PresetDataInfo; after the listener gets it, the dialog
        // dismisses either way.
        reasonCancellationAdapter.setmItemClickListener(new ReasonCancellationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PresetDataInfo presetDataInfo) {
                if(onSelectListener!=null){
                    onSelectListener.onSelectReason(presetDataInfo);
                }
                dismiss();

            }
        });
        gvOrderReason.setAdapter(reasonCancellationAdapter);
    }

    /**
     * Bound by ButterKnife to the close icon and dismisses without notifying the listener.
     */
    @OnClick(R.id.iv_close)
    public void closeClick(){
        dismiss();
    }


    /**
     * Callback that receives the single reason picked.
     */
    public  interface ReasonListener{
        void onSelectReason(PresetDataInfo presetDataInfo);
    }

    public List<PresetDataInfo> getPresetDataInfoList() {
        return presetDataInfoList;
    }

    /**
     * A list set after the dialog is created does not reach the adapter already built.
     */
    public void setPresetDataInfoList(List<PresetDataInfo> presetDataInfoList) {
        this.presetDataInfoList = presetDataInfoList;
    }
}

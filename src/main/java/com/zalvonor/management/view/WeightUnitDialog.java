/*
 * Shows a single-choice list of weight units, marks the chosen unit by making its check image
 * visible, and reports the choice through an EditComfirmListener. The binding class fills the
 * image fields and sends each row's click to one handler. Every handler goes through
 * setSelectedState, which stores the code in weightUnit and leaves only the chosen mark visible;
 * for a fixed unit it also notifies the listener and dismisses. The 'other' row opens
 * SetOtherWeightUnitsDialog instead, and this dialog finishes only when that one confirms a custom
 * unit. Call setWeightUnit before the first show, because the stored unit is turned into a mark
 * only in onCreate.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.constants.dim.WeightUnitEnum;
import com.zalvonor.baselibrary.util.ValidateUtil;

public class WeightUnitDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the selected unit code. It may stay null, and selections still close the dialog.
     */
    private EditComfirmListener listener;

    /**
     * Bound fields are package-visible rather than private because the generated binding in this
     * package assigns them directly.
     */
    @BindView(R.id.iv_unit_kg)
    ImageView ivUnitKg;
    @BindView(R.id.iv_unit_lb)
    ImageView ivUnitLb;
    @BindView(R.id.iv_unit_g)
    ImageView ivUnitG;
    @BindView(R.id.iv_unit_t)
    ImageView ivUnitT;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.iv_unit_c)
    ImageView ivUnitC;

    /**
     * Holds a fixed unit's type code, the custom text confirmed in the other-unit dialog, or null
     * when never set.
     */
    private String weightUnit;

    public void setEditComfirmListener(EditComfirmListener listener) {
        this.listener = listener;
    }

    public WeightUnitDialog(Context context) {
        super(context);
    }

    public WeightUnitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weight_unit);
        // Binding must come before initView, which reads the image fields.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Null defaults the mark to kg. A code that matches none of the five fixed units, such as a
     * custom unit, marks 'other'.
     */
    private void initView() {
        if (weightUnit == null) {
            ivUnitKg.setVisibility(View.VISIBLE);
        } else {
            if (WeightUnitEnum.KG.getTypeCode().equals(weightUnit)) {
                ivUnitKg.setVisibility(View.VISIBLE);
            } else if (WeightUnitEnum.G.getTypeCode().equals(weightUnit)) {
                ivUnitG.setVisibility(View.VISIBLE);
            } else if (WeightUnitEnum.LB.getTypeCode().equals(weightUnit)) {
                ivUnitLb.setVisibility(View.VISIBLE);
            } else if (WeightUnitEnum.C.getTypeCode().equals(weightUnit)) {
                ivUnitC.setVisibility(View.VISIBLE);
            } else if (WeightUnitEnum.T.getTypeCode().equals(weightUnit)) {
                ivUnitT.setVisibility(View.VISIBLE);
            } else {
                ivOther.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @OnClick(R.id.ll_weight_unit_kg)
    protected void weightUnitKgOnClick() {
        setSelectedState(ivUnitKg, WeightUnitEnum.KG.getTypeCode());
    }

    @OnClick(R.id.ll_weight_unit_g)
    protected void weightUnitgOnClick() {
        setSelectedState(ivUnitG, WeightUnitEnum.G.getTypeCode());
    }

    @OnClick(R.id.ll_weight_unit_lb)
    protected void weightUnitLbOnClick() {
        // For example, tapping the lb row stores the LB code, hides the other five marks, sends
        // the code to the listener and closes the dialog.
        setSelectedState(ivUnitLb, WeightUnitEnum.LB.getTypeCode());
    }

    @OnClick(R.id.ll_weight_unit_c)
    protected void weightUnitCOnClick() {
        setSelectedState(ivUnitC, WeightUnitEnum.C.getTypeCode());
    }

    @OnClick(R.id.ll_weight_unit_t)
    protected void weightUnitTOnClick() {
        setSelectedState(ivUnitT, WeightUnitEnum.T.getTypeCode());
    }

    @OnClick(R.id.ll_other)
    protected void otherOnClick() {
        // Marks 'other' and sets weightUnit to the empty code, so this dialog stays open behind
        // the custom-unit dialog.
        setSelectedState(ivOther, "");
        SetOtherWeightUnitsDialog dialog = new SetOtherWeightUnitsDialog(BaseActivity.context,
                R.style.MyAlertDialog);
        dialog.show();
        dialog.setEditComfirmListener(new EditComfirmListener() {
            @Override
            public void doComfirm(String data) {
                // The custom text replaces the empty code, is forwarded to this dialog's listener,
                // and then this dialog closes.
                weightUnit = data;
                if (listener != null) {
                    listener.doComfirm(weightUnit);
                }
                dismiss();
            }
        });
    }

    private void setSelectedState(ImageView imageView, String code) {
        this.weightUnit = code;

        ivUnitKg.setVisibility(View.GONE);
        ivUnitG.setVisibility(View.GONE);
        ivUnitLb.setVisibility(View.GONE);
        ivUnitC.setVisibility(View.GONE);
        ivUnitT.setVisibility(View.GONE);
        ivOther.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        // An empty code (custom unit) keeps the dialog open until the other-unit dialog confirms
        if (!ValidateUtil.validateEmpty(code)) {
            if (listener != null) {
                listener.doComfirm(code);
            }
            dismiss();
        }
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}

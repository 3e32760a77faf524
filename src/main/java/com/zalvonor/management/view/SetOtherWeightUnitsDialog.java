/*
 * A small dialog where the user types a weight unit name: on confirm, the trimmed text goes to the
 * listener set through setEditComfirmListener and the dialog closes, while the other button closes
 * it without reporting anything.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.management.R2;
import com.zalvonor.management.utils.EditLengthWatcher;

public class SetOtherWeightUnitsDialog extends Dialog implements View.OnClickListener {

    @BindView(R2.id.et_unit)
    EditText etUnit;

    private EditComfirmListener listener;

    public void setEditComfirmListener(EditComfirmListener comfirmEditListener) {
        this.listener = comfirmEditListener;
    }

    public SetOtherWeightUnitsDialog(Context context) {
        super(context);
    }

    public SetOtherWeightUnitsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other_weight_units);
        // Binding must follow setContentView, because it finds etUnit and the two buttons in the
        // content that was just set.
        ButterKnife.bind(this);
        etUnit.addTextChangedListener(new EditLengthWatcher(etUnit,4));
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @OnClick(R2.id.tv_confirm)
    protected void confirmOnClick() {
        // The listener is optional; when none is set, confirm still closes the dialog.
        if (listener != null) {
            listener.doComfirm(etUnit.getText().toString().trim());
        }
        dismiss();
    }

    /**
     * Closes without calling the listener, so any typed text is discarded.
     */
    @OnClick(R2.id.tv_election)
    protected void electionOnClick() {
        dismiss();
    }
}

/*
 * A numeric keypad dialog: each digit button appends its digit to a buffer, backspace removes the
 * last digit, and the label tvInputNum is refreshed after every change to show the buffer. OK
 * hands the buffered digits to the EditComfirmListener. The buffer lives as long as the dialog
 * object, so digits typed before a close are still there if the same instance is shown again.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.management.R2;

public class ShowInputNumbDialog extends Dialog {

    @BindView(R2.id.tv_input_num)
    TextView tvInputNum;

    private StringBuffer inputNumbSbf = new StringBuffer();

    private EditComfirmListener listener;

    public void setEditComfirmListener(EditComfirmListener comfirmEditListener) {
        this.listener = comfirmEditListener;
    }

    public ShowInputNumbDialog(@NonNull Context context) {
        super(context);
    }

    public ShowInputNumbDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_numb_inputdialog);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves the close icon, backspace and the ten digit buttons, telling them apart
     * by view id; an id that matches none of the branches does nothing.
     */
    @OnClick({R2.id.iv_close,R2.id.ll_backSpace,R2.id.tv_one,R2.id.tv_two,R2.id.tv_three,R2.id.tv_four,R2.id.tv_five,
            R2.id.tv_six,R2.id.tv_seven,R2.id.tv_eight,R2.id.tv_nine,R2.id.tv_zero})
    public void doClickOperate(View view){
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ll_backSpace) {
            // Guards the empty buffer: at length 0 nothing is deleted, while "12" becomes "1".
            if (inputNumbSbf.length()-1>=0){
                inputNumbSbf.delete(inputNumbSbf.length()-1,inputNumbSbf.length());
            }
            // The label is redrawn even when nothing was removed; trim leaves a string of digits
            // unchanged.
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_one) {
            inputNumbSbf.append("1");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_two) {
            inputNumbSbf.append("2");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_three) {
            inputNumbSbf.append("3");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_four) {
            inputNumbSbf.append("4");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_five) {
            inputNumbSbf.append("5");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_six) {
            inputNumbSbf.append("6");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_seven) {
            inputNumbSbf.append("7");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_eight) {
            inputNumbSbf.append("8");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_nine) {
            inputNumbSbf.append("9");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        } else if (id == R.id.tv_zero) {
            inputNumbSbf.append("0");
            tvInputNum.setText(inputNumbSbf.toString().trim());
        }
    }

    @OnClick(R2.id.tv_ok)
    protected void okOnClick(View view) {
        // Dismissal sits inside the null check, so OK closes the dialog only when a listener has
        // been set; the buffer is sent as typed, so "0042" keeps its leading zeros.
        if (listener != null){
            listener.doComfirm(inputNumbSbf.toString().trim());
            dismiss();
        }
    }
}

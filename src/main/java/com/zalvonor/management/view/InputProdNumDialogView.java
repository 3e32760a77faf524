/*
 * A keypad dialog that builds a decimal quantity in a buffer from digit, dot, backspace and clear
 * taps, mirrors the buffer in a text view, and on confirm hands the string to the confirm listener
 * before closing. The product name must be set before the dialog is first shown, because onCreate
 * copies it into its label only once. Digit taps stop once two digits follow the decimal point,
 * and at most one point can be entered.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.management.R;
import com.zalvonor.baselibrary.util.ValidateUtil;

public class InputProdNumDialogView extends Dialog {

    /**
     * The entered number; the displayed text is rebuilt from this buffer after each change, and
     * the confirmed value is read from it, not from the view.
     */
    private StringBuffer inputNumbSbf = new StringBuffer();
    private OnConfirmListener onConfirmListener;
    private OnCloseListener   onCloseListener;
    private String prodName="";
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.tv_prod_name)
    TextView tvProdName;

    public InputProdNumDialogView(Context context) {
        super(context);
    }

    public InputProdNumDialogView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener){
        this.onCloseListener = onCloseListener;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated fields can be found in the
        // dialog's layout.
        setContentView(R.layout.input_people_num_dialog_view);
        ButterKnife.bind(this);
        tvProdName.setText(prodName);


    }

    @OnClick({R.id.iv_close, R.id.ll_backSpace, R.id.btn_confirm, R.id.tv_one, R.id.tv_two, R.id.tv_three,
            R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine, R.id.tv_zero, R.id.tv_dot, R.id.btn_clear})
    public void doClickOperate(View view) {
        // Closing dismisses without calling either listener.
        if(view.getId() == R.id.iv_close){
            dismiss();
            return;
        }

        if (view.getId() == R.id.ll_backSpace) {
            // Backspace on an empty buffer leaves it unchanged.
            if(inputNumbSbf.length()-1 >=0)
                inputNumbSbf.delete(inputNumbSbf.length()-1, inputNumbSbf.length());

            tvInputNum.setText(inputNumbSbf.toString().trim());

        } else if (view.getId() == R.id.btn_confirm) {
            // Confirm goes ahead only when ValidateUtil.validateEmpty returns false for the shown
            // text; the listener is optional, and the dialog is dismissed whether or not one is
            // set.
            if (!ValidateUtil.validateEmpty(tvInputNum.getText().toString())) {
                if(null!= onConfirmListener)
                    onConfirmListener.onConfirm(inputNumbSbf.toString().trim());
                dismiss();
            }
        } else if (view.getId() == R.id.tv_one) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("1");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }

        } else if (view.getId() == R.id.tv_two) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("2");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_three) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("3");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_four) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("4");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_five) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("5");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_six) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("6");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_seven) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("7");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_eight) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("8");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_nine) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("9");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_zero) {
            if(validateNum(inputNumbSbf.toString())) {
                inputNumbSbf.append("0");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.tv_dot) {
            // A point cannot be the first character and only one is allowed, so an entry like
            // "12." is kept but a second point tap is ignored.
            if(inputNumbSbf.length() <=0){
                return;
            }
            if(inputNumbSbf.indexOf(".")<0){
                inputNumbSbf.append(".");
                tvInputNum.setText(inputNumbSbf.toString().trim());
            }
        } else if (view.getId() == R.id.btn_clear) {
            // Clear empties the buffer in place instead of replacing it.
            inputNumbSbf.delete(0,inputNumbSbf.length());
            tvInputNum.setText(inputNumbSbf.toString().trim());
        }
    }


    public boolean validateNum(String str){
        // Returns false only when the text already has two or more digits after a point, blocking
        // more digits; e.g. "3.5" splits into "3" and "5" and passes, "3.55" gives a two-digit
        // fraction and fails, and "3." splits to one part because split drops the trailing empty
        // string, so it passes.
        if(str.indexOf(".")!=-1) {
            String numArray[] = str.split("\\.");
            if(numArray.length==2){
                if(numArray[1].length()>=2)
                    return false;
            }
        }
        return true;
    }


    /**
     * Receives the trimmed buffer text when confirm is accepted.
     */
    public interface OnConfirmListener{
        public void onConfirm(String inputNum);
    }

    public interface OnCloseListener{
        public void onClose();
    }
}

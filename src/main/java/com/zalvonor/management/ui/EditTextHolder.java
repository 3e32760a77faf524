/*
 * Wires one EditText to an optional clear key and an optional underline view. The holder registers
 * itself as the field's focus listener, its text watcher and the clear key's click listener. Every
 * focus change and every edit re-runs updateDeleteView. Focus changes also set the underline's
 * selected state and are passed on to an optional OnEditTextFocusChangeListener.
 */
package com.zalvonor.management.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框实体化类：输入框有内容且获得焦点时显示清除键，点击清除键清空输入框。
 */
public class EditTextHolder implements View.OnFocusChangeListener, TextWatcher, View.OnClickListener {

    /**
     * 输入框焦点变化监听
     */
    public interface OnEditTextFocusChangeListener {
        void onEditTextFocusChange(View v, boolean hasFocus);
    }

    private EditText mEditText;
    /**
     * 清除键View
     */
    private View mDeleteView;
    /**
     * 输入框下方的线，获得焦点时为选中状态；可为null
     */
    private View mLineView;

    private OnEditTextFocusChangeListener mOnEditTextFocusChangeListener;

    public EditTextHolder(EditText editText, View deleteView, View lineView) {
        this.mEditText = editText;
        this.mDeleteView = deleteView;
        this.mLineView = lineView;
        // This replaces any focus listener already on the field, so callers that need focus events
        // register through setmOnEditTextFocusChangeListener instead.
        mEditText.setOnFocusChangeListener(this);
        mEditText.addTextChangedListener(this);
        if (mDeleteView != null) {
            mDeleteView.setOnClickListener(this);
        }
        // Sets the clear key's starting visibility, since no focus or text event has fired yet.
        updateDeleteView();
    }

    public void setmOnEditTextFocusChangeListener(OnEditTextFocusChangeListener listener) {
        this.mOnEditTextFocusChangeListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateDeleteView();
        if (mLineView != null) {
            mLineView.setSelected(hasFocus);
        }
        if (mOnEditTextFocusChangeListener != null) {
            mOnEditTextFocusChangeListener.onEditTextFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which hides the clear key again.
        mEditText.setText("");
        // Focus goes back to the field so the user can type again straight away.
        mEditText.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDeleteView();
    }

    private void updateDeleteView() {
        // With no clear key there is nothing to show or hide.
        if (mDeleteView == null) {
            return;
        }
        // The clear key shows only while the field has focus and holds text.
        if (mEditText.hasFocus() && mEditText.getText().length() > 0) {
            mDeleteView.setVisibility(View.VISIBLE);
        } else {
            mDeleteView.setVisibility(View.GONE);
        }
    }
}

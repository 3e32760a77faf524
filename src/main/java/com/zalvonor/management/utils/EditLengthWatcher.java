/*
 * Cuts an EditText's text back to maxLength characters after each change.
 */
package com.zalvonor.management.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框的字数，超出部分删除
 */
public class EditLengthWatcher implements TextWatcher {

    private EditText editText;
    private int maxLength;

    public EditLengthWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // For example, with maxLength 10, pasting 14 characters removes the last 4. The delete
            // triggers this watcher again, but the length is then 10, so nothing more happens.
            s.delete(maxLength, s.length());
            // Moves the cursor to the end of the shortened text.
            editText.setSelection(s.length());
        }
    }
}

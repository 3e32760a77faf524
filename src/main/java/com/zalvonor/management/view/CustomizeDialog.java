/*
 * Builds a loading dialog from the customprogress layout, with no title bar, a transparent window
 * background, a progress indicator and a message line. Callers set the text with setMessage. The
 * setTitle overrides pass the title to the base dialog and update a title view only when one
 * exists.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvonor.management.R;

public class CustomizeDialog extends Dialog {

    TextView mTitle = null;

    TextView mMessage = null;

    View v = null;

    Context mContext;
    ProgressBar progressBar;

    public CustomizeDialog(Context context) {
        super(context);
        mContext = context;
        // This must come before setContentView, because the platform rejects window feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.customprogress);

        v = getWindow().getDecorView();
        // Clearing the decor background leaves only the layout's own drawing visible.
        v.setBackgroundResource(android.R.color.transparent);
        progressBar = (ProgressBar) findViewById(R.id.loading_icon);
        mMessage = (TextView) findViewById(R.id.loading_text);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // the layout has no title view, so mTitle may be null
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (mTitle != null) {
            mTitle.setText(mContext.getResources().getString(titleId));
        }
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        // This lets a message longer than the view scroll inside it.
        mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setMessage(int id) {
        mMessage.setText(mContext.getResources().getString(id));
        mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}

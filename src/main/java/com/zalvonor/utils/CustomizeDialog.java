/*
 * Shows a title-less dialog built from the customprogress layout, with a progress bar and a
 * scrollable message text over a transparent window background. The constructor inflates the
 * layout and finds the views, so setMessage works any time after construction. The title setters
 * pass through to Dialog and also update mTitle when it is set.
 */
package com.zalvonor.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvonor.yopoint.R;

public class CustomizeDialog extends Dialog 
{
	TextView mTitle = null;
	TextView mMessage = null;
	View decorView = null;
	ProgressBar progressBar = null;
	Context mContext = null;

	public CustomizeDialog(Context context) 
	{
		super(context);

		mContext = context;

		// requestWindowFeature must run before setContentView, or the platform throws because
		// content was already added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.customprogress);
		decorView = getWindow().getDecorView();
		// Clearing the decor background leaves only the layout's own drawing visible, without the
		// default dialog frame.
		decorView.setBackgroundResource(android.R.color.transparent);

		progressBar = (ProgressBar) findViewById(R.id.loading_icon);
		mMessage = (TextView) findViewById(R.id.loading_text);
	}

	@Override
	public void setTitle(CharSequence title) 
	{
		super.setTitle(title);
		// The constructor does not look up mTitle, so this check keeps the title update from
		// hitting a null view.
		if (mTitle != null)
			mTitle.setText(title);
	}

	@Override
	public void setTitle(int resId) 
	{
		super.setTitle(resId);
		if (mTitle != null)
			mTitle.setText(mContext.getResources().getString(resId));
	}

	public void setMessage(CharSequence message) 
	{
		mMessage.setText(message);
		// Scrolling movement lets a message taller than the text view be scrolled inside it.
		mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	public void setMessage(int resId) 
	{
		mMessage.setText(mContext.getResources().getString(resId));
		mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
}

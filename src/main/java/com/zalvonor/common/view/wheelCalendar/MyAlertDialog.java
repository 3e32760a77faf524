/*
 * Builder-style dialog with a title, remarks, a content group and two buttons, used by the picker
 * helpers. The constructors store the context and display, and optionally the fullScreen flag.
 * builder() inflates the layout, creates the Dialog and sizes it, so it must run before any setter
 * or show(). Each setter returns this for chaining.
 */
package com.zalvonor.common.view.wheelCalendar;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.R;

public class MyAlertDialog {
	private Context context;
	private Dialog dialog;
	private Display display;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private Button btn_neg;
	private Button btn_pos;
	private TextView txtRemarks;
	private LinearLayout dialog_Group;
	/**
	 * Read only inside builder(), so it takes effect only when set through the constructor; false
	 * gives the 85%-width card.
	 */
	private boolean fullScreen=false;

	public MyAlertDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		this.display = windowManager.getDefaultDisplay();
	}

	public MyAlertDialog(Context context, boolean fullScreen) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		this.display = windowManager.getDefaultDisplay();
		this.fullScreen=fullScreen;
	}

	public MyAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.toast_view_alertdialog, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		dialog_Group = (LinearLayout) view.findViewById(R.id.dialog_Group);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		txtRemarks = (TextView) view.findViewById(R.id.tv_remarks);
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		// Full-screen mode clears the window decor padding. Otherwise the card is 85% of the
		// display width, e.g. 720 px gives 612 px, with its height wrapping the content.
		if (fullScreen){
			dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		}
		else
			// 调整dialog背景大小
			lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));


		return this;
	}

	public MyAlertDialog setTitle(String title) {
		// Only an empty string keeps the layout's default title.
		if (!"".equals(title)) {
			txt_title.setText(title);
		}
		return this;
	}

	public MyAlertDialog setRemarks(String remarks) {
		// Makes the remarks line visible only when ValidateUtil does not count the text as empty.
		if (!ValidateUtil.validateEmpty(remarks)) {
			txtRemarks.setVisibility(View.VISIBLE);
			txtRemarks.setText(remarks);
		}
		return this;
	}

	public MyAlertDialog setView(View view) {
		// A null view adds nothing; unlike CustomCalendarView, this dialog has no divider to hide.
		if (view != null) {
			dialog_Group.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		return this;
	}

	public MyAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public MyAlertDialog setPositiveButton(String text,
			final android.view.View.OnClickListener listener) {
		// Empty text falls back to the confirm string resource; on click, the listener runs before
		// dismiss().
		if ("".equals(text)) {
			btn_pos.setText(ArouterBaseActivity.context.getString(R.string.confirm));
		} else {
			btn_pos.setText(text);
		}
		btn_pos.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	public MyAlertDialog setNegativeButton(String text,
			final android.view.View.OnClickListener listener) {
		// Cancel counterpart: empty text falls back to the cancel string resource, and the
		// listener runs before dismiss().
		if ("".equals(text)) {
			btn_neg.setText(ArouterBaseActivity.context.getString(R.string.cancel));

		} else {
			btn_neg.setText(text);
		}
		btn_neg.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	public void show() {
		dialog.show();
	}
}

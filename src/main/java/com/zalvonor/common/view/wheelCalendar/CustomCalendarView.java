/*
 * Builder-style wrapper around a Dialog with a title, an optional remarks line, a content group
 * for a caller's view and two text buttons. The constructor only reads the default display.
 * builder() inflates the layout, looks up the views and creates the Dialog, so it must be called
 * before any setter or show(). Each setter returns this for chaining, and show() displays the
 * result.
 */
package com.zalvonor.common.view.wheelCalendar;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.R;

public class CustomCalendarView {
    private Context context;
    private Dialog dialog;
    /**
     * Used only to size the card width in builder().
     */
    private Display display;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView tv_neg;
    private TextView tv_pos;
    private TextView txtRemarks;
    private LinearLayout dialog_Group;
    /**
     * Divider that setView hides when it is given null.
     */
    private View line;

    public CustomCalendarView(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
    }

    public CustomCalendarView builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.toast_view_custom_calendar_dialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        dialog_Group = (LinearLayout) view.findViewById(R.id.dialog_Group);
        tv_neg = (TextView) view.findViewById(R.id.tv_neg);
        tv_pos = (TextView) view.findViewById(R.id.tv_pos);
        txtRemarks = (TextView) view.findViewById(R.id.tv_remarks);
        line = view.findViewById(R.id.line);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // After the content is set, the card's width is fixed at 85% of the display width, e.g.
        // 1080 px gives 918 px, and its height wraps the content.
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public CustomCalendarView setTitle(String title) {
        // Only an empty string keeps the layout's default title; any other value replaces it.
        if (!"".equals(title)) {
            txt_title.setText(title);
        }
        return this;
    }

    /**
     * Shows the remarks line and sets its text when ValidateUtil does not count remarks as empty;
     * otherwise leaves the line's visibility unchanged.
     */
    public CustomCalendarView setRemarks(String remarks) {
        if (!ValidateUtil.validateEmpty(remarks)) {
            txtRemarks.setVisibility(View.VISIBLE);
            txtRemarks.setText(remarks);
        }
        return this;
    }

    /**
     * Adds the view so that it fills the content group; with null, the divider line is hidden
     * instead, as in a text-only prompt.
     */
    public CustomCalendarView setView(View view) {
        if (view != null) {
            dialog_Group.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            line.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomCalendarView setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Empty text falls back to the confirm string resource. On click, the caller's listener runs
     * first and then the dialog is dismissed.
     */
    public CustomCalendarView setPositiveButton(String text,
                                  final View.OnClickListener listener) {
        if ("".equals(text)) {
            tv_pos.setText(ArouterBaseActivity.context.getString(R.string.confirm));
        } else {
            tv_pos.setText(text);
        }
        tv_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Mirrors the positive button, with the cancel string resource as the fallback.
     */
    public CustomCalendarView setNegativeButton(String text,
                                  final View.OnClickListener listener) {
        if ("".equals(text)) {
            tv_neg.setText(ArouterBaseActivity.context.getString(R.string.cancel));

        } else {
            tv_neg.setText(text);
        }
        tv_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Unlike setRemarks, this hides the line when the text counts as empty and otherwise sets the
     * text without changing visibility, so the line shows only if the layout leaves it visible.
     */
    public CustomCalendarView setTxtRemarks(String txtremarks) {
        if (ValidateUtil.validateEmpty(txtremarks)) {
            txtRemarks.setVisibility(View.GONE);
        } else
            txtRemarks.setText(txtremarks);

        return this;
    }

    public void show() {
        dialog.show();
    }
}

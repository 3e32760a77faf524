/*
 * Shows a system date picker preset from a date string and hands the picked date to the caller's
 * listener as a DatePickerBean with a 1-based month. showDatePicker parses the string with
 * parseTargetDateStr, lowers the month for the dialog's 0-based form, and onDateSet raises it
 * again. The static canceled flag, shared by every dialog, lets the custom cancel button stop
 * onDateSet from reporting a date.
 */
package com.zalvonor.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.zalvonor.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePickView {

    /**
     * Exists only so the static code can create DatePickerBean, an inner class that needs an
     * enclosing instance.
     */
    private static DatePickView datePickerDialogUtil = new DatePickView();
    /**
     * The cancel button sets this flag. onDateSet skips the callback while it is set and then
     * clears it. Showing a dialog clears it too, so the next dialog starts unflagged.
     */
    private static boolean canceled = false;


    /**
     * 取消的处理
     */
    private static DialogInterface.OnClickListener defualtListener = new DialogInterface.OnClickListener() {
        // Cancel handler for every dialog: it raises canceled before dismissing, so any onDateSet
        // call that follows delivers nothing.
        public void onClick(DialogInterface dialog, int which) {
            canceled = true;
            dialog.dismiss();
        }
    };

    private DatePickView() {
    }

    /**
     * 点击东西日期item响应操作
     */
    public static void showDatePicker(String targetDateStr,
                                      final OnPositiveButtonClickListener onPositiveButtonClickListener) {
        canceled = false;

        DatePickerBean currentTargetDate = parseTargetDateStr(targetDateStr);

        // The dialog takes a 0-based month, so the parsed month is lowered by one; a parsed month
        // of 7 is passed as 6.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                BaseActivity.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (!canceled) {
                    // The +1 restores the 1-based month callers expect, so the dialog's month 6 is
                    // reported as 7.
                    DatePickerBean targetDate = datePickerDialogUtil.new DatePickerBean(
                            year, monthOfYear + 1, dayOfMonth);
                    onPositiveButtonClickListener.onDateSet(targetDate);
                }
                canceled = false;
            }}, currentTargetDate.getYear(),
                currentTargetDate.getMonth() - 1,
                currentTargetDate.getDay());

        // Replaces the negative button so cancelling goes through defualtListener and sets the
        // flag.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, BaseActivity.context.getResources()
                .getString(android.R.string.cancel), defualtListener);

        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }

    private static DatePickerBean parseTargetDateStr(String targetDateStr) {
        DatePickerBean targetDate = datePickerDialogUtil.new DatePickerBean();

        // Null or empty input falls back to today, formatted as yyyy-MM-dd in the default time
        // zone.
        if (targetDateStr == null || "".equals(targetDateStr)) {
            targetDateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }

        // Full-width hyphens and slashes become plain hyphens, so "2021/3/9" splits into 2021, 3
        // and 9.
        targetDateStr = targetDateStr.replaceAll("－", "-");
        targetDateStr = targetDateStr.replaceAll("/", "-");

        String[] dates = targetDateStr.split("-");
        // Input that does not split into exactly three parts returns the bean with year, month and
        // day all zero.
        if (dates == null || dates.length != 3) {
            return targetDate;
        }
        // A part that is not an integer makes Integer.parseInt throw NumberFormatException out of
        // this method.
        int year = Integer.parseInt(dates[0]);
        int month = Integer.parseInt(dates[1]);
        int day = Integer.parseInt(dates[2]);
        targetDate.setYear(year);
        targetDate.setMonth(month);
        targetDate.setDay(day);
        return targetDate;
    }

    /**
     * 日期选择器监听器
     */
    public static interface OnPositiveButtonClickListener {
        void onDateSet(DatePickerBean targetDate);
    }

    public class DatePickerBean {
        private int year;
        private int month;
        private int day;
        private String formatDate;

        public DatePickerBean() {
        }

        public DatePickerBean(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        /**
         * Pads month and day below 10 with a zero, so 2021, 3, 9 gives "2021-03-09", and stores
         * the result in formatDate.
         */
        public String getFormatDate() {
            String m = month + "";
            String d = day + "";
            if (month < 10)
                m = "0" + month;
            if (day < 10)
                d = "0" + day;
            formatDate = year + "-" + m + "-" + d;
            return formatDate;
        }
    }

}

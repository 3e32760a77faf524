/*
 * Shows a date picker seeded from a date string and returns the chosen date to the caller as a
 * DatePickerBean. showDatePicker parses the string with parseTargetDateStr and converts the
 * 1-based month to the picker's 0-based month and back. A static canceled flag lets the cancel
 * button suppress the listener. Every picker shares that flag and one static outer instance, which
 * exists only to create inner DatePickerBean objects.
 */
package com.zalvonor.management.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.zalvonor.management.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePickView {

    /**
     * DatePickerBean is a non-static inner class and needs an enclosing instance, so the static
     * methods use this one.
     */
    private static DatePickView datePickerDialogUtil = new DatePickView();
    /**
     * Static and shared by every picker this class shows. While it is true, onDateSet skips the
     * callback; it is reset after each onDateSet and whenever a picker is shown.
     */
    private static boolean canceled = false;

    /**
     * The cancel button marks the picker canceled before dismissing, so a following onDateSet call
     * returns without notifying the caller.
     */
    private static DialogInterface.OnClickListener defualtListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            canceled = true;
            dialog.dismiss();
        }
    };

    private DatePickView() {
    }

    public static void showDatePicker(String targetDateStr,
                                      final OnPositiveButtonClickListener onPositiveButtonClickListener) {
        // This clears any flag left by an earlier picker, so the new one starts out accepting
        // dates.
        canceled = false;
        final DatePickerBean targetDate = parseTargetDateStr(targetDateStr);
        // The target month is reduced by one for the picker, so a parsed month 3 opens on picker
        // month 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                BaseActivity.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                if (!canceled) {
                    // Picker months are 0-based, so picker month 2 is handed back as month 3.
                    DatePickerBean dateResult =
                            datePickerDialogUtil.new DatePickerBean(year,
                                    monthOfYear + 1, dayOfMonth);
                    onPositiveButtonClickListener.onDateSet(dateResult);
                }
                canceled = false;
            }
        }, targetDate.getYear(), targetDate.getMonth() - 1, targetDate.getDay());

        // This replaces the negative button, so cancel goes through defualtListener and sets the
        // flag.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                BaseActivity.context.getResources().
                        getString(android.R.string.cancel), defualtListener);
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }

    private static DatePickerBean parseTargetDateStr(String targetDateStr) {
        DatePickerBean result = datePickerDialogUtil.new DatePickerBean();
        // Null or empty input falls back to today's date in yyyy-MM-dd form.
        if (targetDateStr == null || "".equals(targetDateStr)) {
            targetDateStr = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
        }

        // 可以识别包含"/"或"-"的日期格式
        targetDateStr = targetDateStr.replaceAll("\uff0d", "-")
                .replaceAll("/", "-");
        // Only input with exactly three parts sets the fields; anything else leaves year, month
        // and day at 0, and those values go to the picker.
        String[] dateStrings = targetDateStr.split("-");
        if (dateStrings != null && dateStrings.length == 3) {
            // A part that is not an integer, such as one with a time suffix, makes parseInt throw
            // NumberFormatException.
            result.setYear(Integer.parseInt(dateStrings[0]));
            result.setMonth(Integer.parseInt(dateStrings[1]));
            result.setDay(Integer.parseInt(dateStrings[2]));
        }
        return result;
    }

    public interface OnPositiveButtonClickListener {
        void onDateSet(DatePickerBean datePickerBean);
    }

    public class DatePickerBean {
        private int year;
        private int month;
        private int day;
        private String formatDate;

        public DatePickerBean() {
            super();
        }

        public DatePickerBean(int year, int month, int day) {
            super();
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

        public String getFormatDate() {
            // Month and day are padded to two digits but the year is not, so month 3 and day 7
            // give "-03-07" after the year.
            String monthS = month + "";
            String dayS = day + "";
            if (month < 10)
                monthS = "0" + month;
            if (day < 10)
                dayS = "0" + day;
            // The string is rebuilt on every call, so the returned text matches the current
            // fields.
            formatDate = year + "-" + monthS + "-" + dayS;
            return formatDate;
        }

    }
}

/*
 * Finds the six wheels in the given view on each init call, shows or hides them by type, fills
 * them with number adapters and places them at the given values; year and month changes resize the
 * day wheel. Wheel positions are indexes, not values: the year index is the year minus 1900, the
 * month index is the 0-based Calendar month, and the day index is the day minus one. getTime reads
 * these indexes back, and calling it before any initDateTimePicker call throws
 * NullPointerException because the wheel fields are still null.
 */
package com.zalvonor.common.view.wheelCalendar;

import android.view.View;

import com.zalvonor.common.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Drives the wheels of layout_timepicker (ids year, month, day, hour, min, second) and reads the
 * picked value back as text. The type given at construction decides the wheels and the format:
 * none: date, "yyyy-MM-dd"; "0": date and time, "yyyy-MM-dd HH:mm:00"; "2": time, "HH:mm";
 * "3": date and time with seconds, "yyyy-MM-dd HH:mm:ss".
 */
public class WheelMain {

    private static final String TYPE_DATE_TIME = "0";
    private static final String TYPE_TIME = "2";
    private static final String TYPE_DATE_TIME_SECOND = "3";

    /**
     * Year index 0 is 1900, so the year wheel holds 201 years.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private View view;
    private String type;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private WheelView wv_seconds;

    public WheelMain(View view) {
        this(view, null);
    }

    public WheelMain(View view, String type) {
        this.view = view;
        this.type = type;
    }

    /**
     * 日期选择，month从0开始
     */
    public void initDateTimePicker(int year, int month, int day) {
        initPicker(year, month, day, 0, 0, 0);
    }

    /**
     * 日期时间选择，month从0开始
     */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        initPicker(year, month, day, hour, minute, 0);
    }

    /**
     * 时间选择
     */
    public void initDateTimePicker(int hour, int minute) {
        // Today's date fills the hidden date wheels so their indexes stay valid.
        Calendar now = Calendar.getInstance();
        initPicker(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), hour, minute, 0);
    }

    /**
     * 日期时间秒选择，month从0开始
     */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute, int second) {
        initPicker(year, month, day, hour, minute, second);
    }

    private void initPicker(int year, int month, int day, int hour, int minute, int second) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);
        wv_seconds = (WheelView) view.findViewById(R.id.second);

        // Any type other than the three constants, null included, shows only the date wheels.
        boolean showDate = !TYPE_TIME.equals(type);
        boolean showTime = TYPE_TIME.equals(type) || TYPE_DATE_TIME.equals(type) || TYPE_DATE_TIME_SECOND.equals(type);
        boolean showSecond = TYPE_DATE_TIME_SECOND.equals(type);

        wv_year.setVisibility(showDate ? View.VISIBLE : View.GONE);
        wv_month.setVisibility(showDate ? View.VISIBLE : View.GONE);
        wv_day.setVisibility(showDate ? View.VISIBLE : View.GONE);
        wv_hours.setVisibility(showTime ? View.VISIBLE : View.GONE);
        wv_mins.setVisibility(showTime ? View.VISIBLE : View.GONE);
        wv_seconds.setVisibility(showSecond ? View.VISIBLE : View.GONE);

        // 年
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCyclic(false);
        // A year outside 1900 to 2100 gives an index that the non-cyclic wheel ignores, leaving
        // its current index.
        wv_year.setCurrentItem(year - START_YEAR);

        // 月
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        // The index equals the 0-based month, and item index 1 shows "02".
        wv_month.setCurrentItem(month);

        // 日：天数随年、月变化
        wv_day.setCyclic(true);
        wv_day.setAdapter(new NumericWheelAdapter(1, getDaysOfMonth(year, month)));
        wv_day.setCurrentItem(day - 1);

        OnWheelChangedListener dateListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // These are added after the year and month are placed, so the setup itself does not
        // trigger updateDays.
        wv_year.addChangingListener(dateListener);
        wv_month.addChangingListener(dateListener);

        // 时、分、秒
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCyclic(true);
        wv_hours.setCurrentItem(hour);

        wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_mins.setCyclic(true);
        wv_mins.setCurrentItem(minute);

        wv_seconds.setAdapter(new NumericWheelAdapter(0, 59));
        wv_seconds.setCyclic(true);
        wv_seconds.setCurrentItem(second);
    }

    /**
     * Gives the day wheel as many days as the picked month has; a day past the new end moves to
     * the last day (31 January to February 2020 gives 29).
     */
    private void updateDays() {
        // The year is read back as index plus 1900, and the month index is passed on unchanged
        // because both sides use 0-based months.
        int days = getDaysOfMonth(wv_year.getCurrentItem() + START_YEAR, wv_month.getCurrentItem());
        int dayIndex = wv_day.getCurrentItem();
        wv_day.setAdapter(new NumericWheelAdapter(1, days));
        // Day 31 (index 30) after switching to April, which has 30 days, becomes index 29.
        if (dayIndex > days - 1) {
            dayIndex = days - 1;
        }
        wv_day.setCurrentItem(dayIndex);
    }

    private int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops today's day of month; otherwise a day such as the 31st set into February
        // rolls over into March, and the maximum comes out as 31.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // Leap years come from the calendar: February 2000 gives 29, February 2100 gives 28.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取选中的日期/时间
     */
    public String getTime() {
        // Indexes 120, 1 and 28 give "2020-02-29".
        String date = String.format(Locale.US, "%04d-%02d-%02d", wv_year.getCurrentItem() + START_YEAR,
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
        String time = String.format(Locale.US, "%02d:%02d", wv_hours.getCurrentItem(), wv_mins.getCurrentItem());
        if (TYPE_TIME.equals(type)) {
            return time;
        } else if (TYPE_DATE_TIME.equals(type)) {
            // Seconds are fixed at 00 for this type even though the seconds wheel is set up.
            return date + " " + time + ":00";
        } else if (TYPE_DATE_TIME_SECOND.equals(type)) {
            return date + " " + time + String.format(Locale.US, ":%02d", wv_seconds.getCurrentItem());
        }
        return date;
    }
}

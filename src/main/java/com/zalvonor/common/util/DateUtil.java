/*
 * Converts between date strings and Date values and compares dates with today. Most date-only
 * helpers share the static df formatter (yyyy-MM-dd), so their comparisons drop the time of day by
 * formatting now and parsing it back. Methods that need minutes or seconds build their own
 * SimpleDateFormat per call. Parse failures are caught and turned into a fallback value (0, false,
 * null, today's date or the current time) rather than thrown.
 */
package com.zalvonor.common.util;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Compact 14-digit timestamp pattern, used by currTimeStr.
     */
    public final static String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public final static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public final static String YYYY_MM_DD = "yyyy-MM-dd";

    /**
     * Shared formatter behind the date-only methods. SimpleDateFormat keeps mutable parse state,
     * so this one instance should not be used from several threads at once.
     */
    public static DateFormat df = new SimpleDateFormat(YYYY_MM_DD);

    public static String currTimeStr() {
        return dateToString(new Date(), YYYYMMDDHHMMSS);
    }

    /**
     * 日期是否超过当前日期
     *
     * @param pput
     * @return
     */
    public static boolean isAfterCurrentDate(String pput) {
        // compareDate returns -1 only when the given day is later than today, so a date equal to
        // today gives false.
        if (compareDate(pput) == -1)
            return true;
        return false;
    }

    /**
     * 小于当前日期
     *
     * @param pput
     * @return
     */
    public static boolean isBeforeCurrentDate(String pput) {
        // True only for a day strictly before today.
        if (compareDate(pput) == 1)
            return true;
        return false;
    }


    /**
     * 等于当前日期
     *
     * @param pput
     * @return
     */
    public static boolean isEqualsCurrentDate(String pput) {
        if (compareDate(pput) == 0)
            return true;
        return false;

    }

    /**
     * 时间比较
     *
     * @param pput
     * @return 0-相等或解析失败，1-在当前日期前，-1-在当前日期后
     */
    private static int compareDate(String pput) {
        try {
            // DateFormat.parse reads from the start of the text and ignores anything after the
            // date, so "yyyy-MM-dd HH:mm" input is compared by day only.
            Date date = df.parse(pput);
            // Formatting now and parsing it back yields midnight of today, so the time of day
            // cannot make two same-day values differ.
            Date curDate = df.parse(df.format(new Date()));
            if (date.getTime() < curDate.getTime()) {
                return 1;
            } else if (date.getTime() > curDate.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }


    /**
     * 返回与当前时间相差的分钟数（不计整天和整小时）
     *
     * @return
     */
    public static long getDistanceTime(String timeString) {
        long min;
        DateFormat df = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
        try {

            Date one = df.parse(timeString);
            Date two = new Date();
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            // Uses the absolute difference, so past and future times give the same result.
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            // Keeps only the minutes left after whole days and hours. A gap of 1 day 2 h 35 min 10
            // s is 1595 whole minutes; subtracting 1440 and 120 leaves 35, and the seconds are
            // dropped.
            min = diff / (1000 * 60) - days * 24 * 60 - hours * 60 ;

        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text gives 0, the same as a gap under one minute.
            min = 0;
        }
        return min;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
        return simpleDateFormat.format(new Date());
    }


    /**
     * 日期字符串转日期对象
     *
     * @param date   日期字符串
     * @param format 日期格式
     * @return Date
     */
    public static Date stringToDate(String date, String format) {
        // Stays null when parsing fails, so callers must handle a null Date.
        Date newDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            newDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * 日期转日期字符串
     *
     * @param date   日期
     * @param format 日期格式
     * @return String
     */
    public static String dateToString(Date date, String format) {
        // A new formatter is built per call, so format may be any SimpleDateFormat pattern; an
        // invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * 指定日期的时分秒改变 (24小时标准)
     *
     * @param date    指定日期
     * @param hours   指定时
     * @param minutes 指定分
     * @param seconds 指定秒
     * @return Date
     */
    public static Date setDateHHMMSS(Date date, int hours, int minutes, int seconds) {
        if (date == null) {
            return null;
        } else {
            // Calendar.set leaves the millisecond field as it was, so a time with 500 ms keeps
            // those 500 ms after the change.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, hours);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, seconds);
            date = calendar.getTime();
        }
        return date;
    }


    public static String getDateToday() {
        return df.format(new Date());
    }

    public static String getDateBeforeToday(int day) {
        Date date = new Date();
        // The 24L forces long arithmetic; with int arithmetic, day = 25 would need 2,160,000,000
        // ms and overflow. Stepping a fixed 86,400,000 ms per day can land on a different date
        // than getBeforeToday across a daylight-saving change, because that method moves by
        // calendar days.
        return df.format(new Date(date.getTime() - day * 24L * 60 * 60 * 1000));
    }

    public static String getDateAfterToday(int day) {
        Date date = new Date();
        // Same fixed 24-hour step as getDateBeforeToday, added instead of subtracted.
        return df.format(new Date(date.getTime() + day * 24L * 60 * 60 * 1000));
    }

    /**
     * 开始时间不晚于结束时间
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean isStartDateNoAfterEndDate(String start, String end) {
        try {
            Date startDate = df.parse(start);
            Date endDate = df.parse(end);
            // Equal days count as valid, so a one-day range with start equal to end passes. A
            // parse failure falls through to false.
            if (startDate.getTime() <= endDate.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /*获得当前日期*/
    public static String getCurrentDate() {
        Date currentTime = new Date();
        return df.format(currentTime);
    }

    /*获取今天N天前的日期*/
    public static String getBeforeToday(int i) {
        // Calendar.add moves by calendar days in the default time zone and rolls over month and
        // year boundaries.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -i);
        Date date = cal.getTime();
        return df.format(date);
    }

    /*获取今天N天后的日期*/
    public static String getAfterToday(int i) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, i);
        Date date = cal.getTime();
        return df.format(date);
    }

    public static String getSpecifyTimeToday(String dateStr, int i) {
        String dateString = null;
        try {
            Date date = df.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // cal.DATE is the static Calendar.DATE. The parsed day moves back i days, and a
            // negative i moves it forward.
            cal.add(cal.DATE, -i);
            dateString = df.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input falls back to today's date instead of failing.
            dateString = getCurrentDate();
        }
        return dateString;
    }

    public static String getAfterToday(String dateStr, int i) {
        String dateString = null;
        try {
            Date date = df.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Same as getSpecifyTimeToday, but moves forward by i days.
            cal.add(cal.DATE, i);
            dateString = df.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            dateString = getCurrentDate();
        }
        return dateString;
    }

    /**
     * 返回时间比较结果
     *
     * @param startDate
     * @param endDate
     * @return 0-相等，1-startDate在endDate前，-1-startDate在endDate后
     */
    public static int compareTwoDate(String startDate, String endDate) {
        try {
            Date d1 = df.parse(startDate);
            Date d2 = df.parse(endDate);
            // Returns 1 when startDate is the earlier day, the opposite sign of
            // Comparable.compareTo. Because only the date part is parsed, times on the same day
            // compare as 0.
            if (d1.getTime() < d2.getTime()) {
                return 1;
            } else if (d1.getTime() > d2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            // Any exception, including an unparseable string, also returns 0, so a failed parse
            // cannot be told apart from equal dates.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 返回时间比较结果
     *
     * @param startDate yyyy-MM-dd HH:mm
     * @return 0-相等，1-startDate在Sys 前，-1-startDate在Sys后
     */
    private static int compareDateTime(String startDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d1 = df.parse(startDate);
            Date now = df.parse(df.format(new Date()));
            if (d1.getTime() < now.getTime()) {
                return 1;
            } else if (d1.getTime() > now.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 时间是否晚于当前日期（按日期比较）
     *
     * @param startTime yyyy-MM-dd HH:mm
     * @return
     */
    public static boolean isAfterCurrentDateTime(String startTime) {
        // Delegates to the date-only compareDate, so the HH:mm part of startTime does not affect
        // the result.
        if (compareDate(startTime) == -1)
            return true;
        return false;
    }

    /**
     * 时间是否早于当前日期（按日期比较）
     *
     * @param endTime yyyy-MM-dd HH:mm
     * @return
     */
    public static boolean isBeforeCurrentDateTime(String endTime) {
        if (compareDate(endTime) == 1)
            return true;
        return false;
    }

    /**
     * 起始时间是否在结束时间之前
     *
     * @param startTime yyyy-MM-dd HH:mm
     * @param endTime   yyyy-MM-dd HH:mm
     * @return
     */
    public static boolean isDateTimeAvailable(String startTime, String endTime) {
        // Compares to the minute, since seconds are not part of the pattern. An equal start and
        // end counts as available.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date startDate = df.parse(startTime);
            Date endDate = df.parse(endTime);
            if (startDate.getTime() <= endDate.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将String时间转为格式化的时间，为空或解析失败时返回当前时间
     *
     *
     */
    public static Date getDateFormat(String sourceTime) {
        Date dateTime = new Date();
        // Emptiness is judged by ValidateUtil.validateEmpty; only non-empty text is parsed, with
        // seconds precision.
        if (!ValidateUtil.validateEmpty(sourceTime)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                dateTime = df.parse(sourceTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateTime;
    }


}

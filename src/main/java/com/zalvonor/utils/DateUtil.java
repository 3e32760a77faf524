/*
 * Date helpers built on SimpleDateFormat: formatting the current time, converting between strings
 * and Dates, shifting dates by whole days, and comparing a date or date-time string with now or
 * with another string. Day-level checks use the shared df pattern yyyy-MM-dd. Minute-level checks
 * use a local yyyy-MM-dd HH:mm format. Both comparators return 1 when the given value is earlier,
 * -1 when it is later, and 0 when it is equal or cannot be parsed. Parse failures are printed and
 * turned into a fallback value instead of being thrown.
 */
package com.zalvonor.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil 
{

	/**
	 * Shared by every method here that reads or writes plain dates; the pattern carries no time of
	 * day, so two moments on the same day parse to the same instant.
	 */
	public static DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
	public static final String YYYY_MM_DD = "yyyy-MM-dd";
	public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

	public static String currTimeStr(){
		return dateToString(new Date(), YYYYMMDDHHMMSS);
	}

	/**
	 * 比较传入的时间是否在当前时间之后<br>
	 * <br>
	 * <br>
	 * @param compareDateStr
	 * @return 若比当前时间之后，即：compareDate>currentDate则为true,反之false
	 */
	public static boolean isAfterCurrentDate(String compareDateStr){

		// compareDate returns -1 when the given day is later than today, so the inverted sign is
		// what makes this mean "after".
		return compareDate(compareDateStr)==-1;
	}

	/**
	 * 比较传入的时间是否在当前时间之前<br>
	 * <br>
	 * <br>
	 * @param compareDateStr
	 * @return 若比当前时间之前，即：compareDate<currentDate则为true,反之false
	 */
	public static boolean isBeforeCurrentDate(String compareDateStr){

		return compareDate(compareDateStr)==1;
	}

	/**
	 * 比较传入的时间是否是当前时间<br>
	 * <br>
	 * <br>
	 * @param compareDateStr
	 * @return 若是当前时间，即：compareDate==currentDate则为true,反之false
	 */
	public static boolean isEqualsCurrentDate(String compareDateStr){

		// An unparsable string also makes compareDate return 0, so this returns true for it as
		// well.
		return compareDate(compareDateStr)==0;
	}

	/**
	 * 比较传入的日期与当前日期 <br>
	 * <br>
	 * <br>
	 * @param compareDateStr 比较的日期
	 * @return 若比当前日期之前则返回1<br>
	 * 若比当前日期之后则返回-1<br>
	 * 若比当前日期相同则返回0<br>
	 * 若异常则返回0
	 */
	private static int compareDate(String compareDateStr) {

		try {

			Date compareDate = df.parse(compareDateStr);
			String currentDateStr = df.format(new Date());
			// Formatting now and parsing it back truncates the current time to midnight, so a
			// string for today compares equal at any hour of the day.
			Date currentDate = df.parse(currentDateStr);

			if(compareDate.getTime()<currentDate.getTime()){
				return 1;
			}else if(compareDate.getTime()>currentDate.getTime()){
				return -1;
			}else{
				return 0;
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Reached only after a parse or other failure, which is therefore reported as "same day".
		return 0;
	}
	/**
	 * 算出来和现在时间相差的分钟数（不计整天和整小时部分）
	 * @param compareDateStr
	 * @return
	 */
	public static long getDistanceTime(String compareDateStr){
         long day = 0;
         long min= 0;
         long hour = 0;
         DateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
  
		try {
			 Date compare = format.parse(compareDateStr);
	         Date now = new Date();
	         long compareDate = compare.getTime();
	         long nowDate = now.getTime();
	         long diff = 0;
	         // Taking the absolute difference makes a time 5 minutes ago and one 5 minutes ahead
	         // give the same result.
	         if (compareDate < nowDate){
	        	 diff = nowDate - compareDate;
	         }else{
	        	 diff = compareDate - nowDate;
	         }
	         
	         // Example: a gap of 1 day 2 h 5 min 30 s is 93,930,000 ms; day = 1, hour = 26 - 24 =
	         // 2, min = 1565 - 1440 - 120 = 5, so 5 is returned and the whole days, hours and
	         // leftover seconds are dropped.
	         day = diff / (24 * 60 * 60 * 1000);
	         //小时
	         hour = (diff / (60 * 60 * 1000) - day * 24);
	         //分钟
	         min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
	         
		} catch (ParseException e) {
			e.printStackTrace();
		}
         // Stays 0 when compareDateStr cannot be parsed.
         return min;
	}
	
	//获取当前时间
	public static String getCurrentTime(){  
	       SimpleDateFormat   formatter   =   new   SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);     
	       Date   curDate   =   new   Date();  
	       return  formatter.format(curDate);
	}  
	/**
	 * String日期转Date日期
	 * @param dateStr 传入的日期（String）
	 * @return 返回Date类型日期
	 */
	public static Date stringToDate(String dateStr, String dateFormat) {
		Date date = null;
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Null when dateStr does not match dateFormat.
		return date;
	}
	/**
	 * Date日期转String
	 * @param date
	 * @param dateTimeStyle
	 * @return
	 */
	public static String dateToString(Date date, String dateTimeStyle) {
		SimpleDateFormat format = new SimpleDateFormat(dateTimeStyle);
		return format.format(date);
	}
	/**
	 * 给时间设置 时 分 秒的值
	 * @param date
	 * @param houre
	 * @param minute
	 * @param second
	 * @return
	 */
	public static Date setDateHHMMSS(Date date, int houre, int minute, int second) 
	{
		if(date == null)
		{
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, houre);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);;
		// The input's milliseconds are kept, because only hour, minute and second are set.
		return cal.getTime();
	}
	/**
	 * 取得今天日期(yyyy-MM-dd)
	 * @return String
	 */
	public static String getDateToday() {
		return df.format(new Date());
	}

	/**
	 * 获取几天前日期(yyyy-MM-dd)
	 * @param dateCount 需要获取几天前的天数
	 * @return String
	 */
	public static String getDateBeforeToday(int dateCount) {
		Date today = new Date();
		// The 24L literal makes the product long; in int arithmetic 30 days (2,592,000,000 ms)
		// would exceed Integer.MAX_VALUE. Each day is a fixed 86,400,000 ms here, while
		// getBeforeToday steps by calendar days.
		return df.format(new Date(today.getTime() - dateCount * 24L * 60 * 60
				* 1000));
	}

	/**
	 * 获取几天后日期(yyyy-MM-dd)
	 * @param dateCount 需要获取几天后的天数
	 * @return String
	 */
	public static String getDateAfterToday(int dateCount) {
		Date today = new Date();
		return df.format(new Date(today.getTime() + dateCount * 24L * 60 * 60
				* 1000));
	}

	/**
	 * 判断起始日期不能大于结束日期<br>
	 * @param startDateTime:起始时间<br>
	 * @param endDateTime:结束时间<br>
	 * @return if "startDateTime <= endDateTime" retrun true else false
	 */
	public static boolean isStartDateNoAfterEndDate(String startDateTime,
			String endDateTime) {
		// 时间定义
		try {
			Date startDate = df.parse(startDateTime);
			Date endDate = df.parse(endDateTime);
			// Equal dates count as valid, so the same day for start and end returns true.
			if (startDate.getTime() <= endDate.getTime()) {
				return true;
			}
		} catch (ParseException exception) {
			exception.printStackTrace();
		}
		// Also reached when either string fails to parse.
		return false;
	}

	/**
	 * 取得当前具体日期
	 * @return String
	 */
	public static String getCurrentDate() {
		Date date = new Date();
		return df.format(date);
	}

	/**
	 * 获取具体日几天前时间
	 * @param dateCount
	 * @return
	 */
	public static String getBeforeToday(int dateCount) {

		Calendar calendar = Calendar.getInstance();
		// Calendar.add rolls over month and year boundaries, so going back from the first of a
		// month lands in the previous month.
		calendar.add(Calendar.DATE, -dateCount);

		return df.format(calendar.getTime());
	}

	/**
	 * 获取具体日几天后时间
	 * @param dateCount
	 * @return
	 */
	public static String getAfterToday(int dateCount) {

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, dateCount);

		return df.format(calendar.getTime());
	}

	/**
	 * 获取指定时间几天前时间
	 * @param dateCount
	 * @return
	 */
	public static String getSpecifyTimeToday(String specifyTime, int dateCount) {
		try {
			// Parsing through df drops any time in specifyTime, so the result is always a plain
			// date.
			Date date = df.parse(specifyTime);

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, -dateCount);

			return df.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// On a parse failure this falls back to today's date rather than null.
		return getCurrentDate();
	}

	/**
	 * 获取指定时间几天后时间
	 * @param dateCount
	 * @return
	 */
	public static String getAfterToday(String specifyTime, int dateCount) {
		try {
			Date date = df.parse(specifyTime);

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// A negative dateCount moves backwards, since Calendar.add accepts negative amounts.
			calendar.add(Calendar.DATE, dateCount);

			return df.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return getCurrentDate();
	}
	/**
	 * 比较两个时间大小
	 * @param compareFormDateStr
	 * @param compareToDateStr
	 * @return
	 */
	public static int compareTwoDate(String compareFormDateStr, String compareToDateStr) {
		try {
			Date formDate = df.parse(compareFormDateStr);
			Date toDate = df.parse(compareToDateStr);

			// This uses the same sign convention as compareDate: 1 means the first string is the
			// earlier day.
			if(formDate.getTime()<toDate.getTime()){
				return 1 ;
			}else if(formDate.getTime() > toDate.getTime()){
				return -1;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Returned both for equal days and when either string fails to parse.
		return 0;
	}

	/**
	 * 比较日期(yyyy-MM-dd HH:mm)
	 * @param dateTime
	 * @return int
	 */
	private static int compareDateTime(String dateTime) {
		DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date compareDateTime;
		try {
			compareDateTime = dateTimeFormat.parse(dateTime);
			// Formatting now to minutes and parsing it back drops seconds and milliseconds, so a
			// value in the current minute compares equal.
			Date nowDateTime = dateTimeFormat.parse(dateTimeFormat
					.format(new Date()));
			if (compareDateTime.getTime() < nowDateTime.getTime()) {
				return 1;
			} else if (compareDateTime.getTime() > nowDateTime.getTime()) {
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return 0;
	}

	/**
	 * 判断传入的日期时间是否在当前日期之后<br>
	 * <br>
	 * <br>
	 * @param dateTime
	 * @return
	 */
	public static boolean isAfterCurrentDateTime(String dateTime) {
		return compareDateTime(dateTime) == -1;
	}

	/**
	 * 判断传入的日期时间是否在当前日期之前<br>
	 * <br>
	 * <br>
	 * @param dateTime
	 * @return
	 */
	public static boolean isBeforeCurrentDateTime(String dateTime) {
		return compareDateTime(dateTime) == 1;
	}

	/**
	 * 日期时间(yyyy-MM-dd HH:mm)判断起始日期时间不能大于结束日期时间<br>
	 * @param startDateTime:起始时间<br>
	 * @param endDateTime:结束时间<br>
	 * @return if "startDateTime <= endDateTime" retrun true else false
	 */
	public static boolean isDateTimeAvailable(String startDateTime,
			String endDateTime) {
		// 时间定义
		DateFormat startEndDateTimeFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		try {
			Date startDate = startEndDateTimeFormat.parse(startDateTime);
			Date endDate = startEndDateTimeFormat.parse(endDateTime);
			// Start and end in the same minute count as valid; unparsable input returns false.
			if (startDate.getTime() <= endDate.getTime()) {
				return true;
			}
		} catch (ParseException exception) {
			exception.printStackTrace();
		}
		return false;
	}
}

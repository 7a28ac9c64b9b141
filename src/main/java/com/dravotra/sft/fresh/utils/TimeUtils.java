/*
 * Turns dates into display strings and back with SimpleDateFormat, creating a new formatter on
 * each call. formatTimeline and the two relative formatters choose their wording from the gap
 * between a time and now, ranging from minutes and hours through day labels to a plain date.
 * formatDate underlies them and returns "" for a null date or a bad pattern.
 */
package com.dravotra.sft.fresh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dravotra.sft.fresh.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {
	private static final String TAG = TimeUtils.class.getSimpleName();
	/**
	 * 得到现在的时间
	 * 
	 * @return 格式: yyyy-MM-dd HH:mm:ss
	 */

	public static String getCurrentTime() {
		// Formats in the device's default time zone and locale.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

	}
	

	/**
	 * 格式化时间轴
	 * @param createTime:yyyy-MM-dd'T'HH:mm:ssZ
	 */

	public static String formatTimeline(Context ctx,String createTime) {
		// Parses a time whose Z part is an RFC 822 zone such as +0800, then splits the gap into
		// whole days, hours and minutes; for example, 5,400,000 ms gives 0 days, 1 hour and 30
		// minutes, so the hour string is shown with 1. A gap of a day or more shows MM-dd HH:mm, a
		// zero or future gap shows the full date, and unparseable input gives "".
		String timeline = "";
		if(TextUtils.isEmpty(createTime)){
			return timeline;
		}
		long now = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
		try {
			Date createDate= sdf.parse(createTime);
			long timespan=now-createDate.getTime();
			Logger.debug(TAG, "getTimeline :: span = "+timespan);
			if(timespan > 0){
				//span>0时,根据天,小时,分钟分别计算
				int dayTimeSpan=1000*60*60*24;//1天的时间戳    
				int hourTimeSpan=1000*60*60;//1小时
				int minuteTimeSpan=1000*60;//1分钟 
				int day=(int) (timespan/dayTimeSpan);
				timespan = timespan - day*dayTimeSpan;
				int hour=(int) (timespan/hourTimeSpan);
				timespan = timespan - hour*hourTimeSpan;
				int minute=(int) (timespan/minuteTimeSpan);
				if(day >= 1){
					//超过一天,直接返回 MM-dd HH:mm
					timeline=formatDate(createDate, "MM-dd HH:mm");
				}else{
					if(hour > 0){
						timeline = ctx.getString(R.string.r_fresh_reply_time_before_hour,hour);
					}else if(minute > 0){
						timeline = ctx.getString(R.string.r_fresh_reply_time_before_minute,minute);
					}else{
						timeline = ctx.getString(R.string.r_fresh_reply_time_just);
					}
				}
				
			}else{
				//日期有误,直接返回yyyy-MM-dd HH:mm
				timeline = formatDate(createDate, "yyyy-MM-dd HH:mm");
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return timeline;
	}
	/**
	 * 格式化日期
	 * @param date
	 * @param pattern : yyyy-MM-dd;MM月dd日;yyyy-MM-dd HH:mm;
	 */
	public static String formatDate(Date date,String pattern){
		// An invalid pattern throws IllegalArgumentException inside the try, so it also yields "".
		if(date !=null) {
			try{
				SimpleDateFormat simpleDate = new SimpleDateFormat(pattern);
				return simpleDate.format(date);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}
	/**
	 * 解析日期
	 * @param sDate
	 * @param pattern : yyyy-MM-dd;MM月dd日;yyyy-MM-dd HH:mm;
	 */
	public static Date parseDate(String sDate,String pattern){
		// Returns null for empty input or for text that does not match pattern.
		if(!TextUtils.isEmpty(sDate)){
			try{
				SimpleDateFormat simpleDate = new SimpleDateFormat(pattern);
				return simpleDate.parse(sDate);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/** 是不是当前的日期**/
	public static boolean isToday(Date theDate){
		// Compares calendar days as yyyy-MM-dd strings; a null date formats to "" and so gives
		// false.
		boolean today = false;
		try {
			today = formatDate(theDate, "yyyy-MM-dd").equals(formatDate(new Date(), "yyyy-MM-dd"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return today;
	}

	/**
	 * Gives the length of the month containing date, for example 29 for February of a leap year;
	 * it is used to carry day-of-month numbers across a month end.
	 */
	private static int daysInMonth(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Buckets the gap from now. Under a minute or in the future gives "刚刚", under an hour whole
	 * minutes, under 4 hours whole hours, under 3 days a day label plus a part-of-day word, under
	 * 10 days whole days, and otherwise MM月dd日. A null date is taken as now. For example, 90
	 * minutes is 5,400,000 ms, past the one-hour bound, so the result is "1小时前".
	 */
	public static String formatRelativeTime(Date targetTime){
		String result = null; 
		try{
			if(targetTime == null){
				targetTime = new Date();
			}
			long current = System.currentTimeMillis();//当前时间毫秒数 
			long target = targetTime.getTime(); //目标时间毫秒数 
			long timeTnterval = current - target;

			if(target > current || Math.abs(timeTnterval) < 60000){ 
				result = "刚刚" ; 
			} else if(timeTnterval < 3600000){ 
				long minute = timeTnterval/60000; 
				result = minute + "分钟前" ; 
			} else if(timeTnterval<14400000){ 
				long hour = timeTnterval/3600000; 
				result = hour + "小时前" ; 
			} else if(timeTnterval < 259200000){
				// Compares day-of-month numbers, carried across a month end; a difference of 3 shows the weekday name.
				int day = Integer.valueOf(formatDate(targetTime, "dd"));
				int currentDay =Integer.valueOf(formatDate(new Date(),"dd"));
				// For a target on day 30 of a 30-day month with now on day 1, currentDay becomes
				// 31, the difference is 1, and "昨天 " is used.
				if(currentDay < day){
					currentDay += daysInMonth(targetTime);
				}
				int hour = Integer.valueOf(formatDate(targetTime, "HH"));
				StringBuffer resultTemp = new StringBuffer();
				if(day == currentDay){
					resultTemp.append("今天 ");
				}else if(currentDay-day==1){
					resultTemp.append("昨天 ");
				}else if(currentDay-day==2){
					resultTemp.append("前天 ");
				}else if(currentDay-day==3){
					resultTemp.append(formatDate(targetTime, "E "));
				}
				// HH yields hours 0 to 23, so each target falls into exactly one of these six
				// ranges.
				if(hour >= 0 && hour < 5){
					resultTemp.append("凌晨");
				}else if(hour >= 5 && hour < 10){
					resultTemp.append("早上");
				}else if(hour >= 10 && hour < 12){
					resultTemp.append("上午");
				}else if(hour >= 12 && hour < 14){
					resultTemp.append("中午");
				}else if(hour >= 14 && hour < 18){
					resultTemp.append("下午");
				}else if(hour >= 18 && hour < 24){
					resultTemp.append("晚上");
				}
				
 				result =resultTemp.toString();
			} else if(timeTnterval<864000000){
				long day = timeTnterval/86400000;
				result = day + "天前";
			}else{
				result = formatDate(targetTime, "MM月dd日");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Uses the same buckets and thresholds as formatRelativeTime, but the day-label and day-count
	 * results also carry the HH:mm clock time, and beyond 10 days MM-dd HH:mm replaces the
	 * month-day form.
	 */
	public static String formatRelativeTimeWithClock(Date targetTime){
		String result = null; 
		try{
			if(targetTime == null){
				targetTime = new Date();
			}
			long current = System.currentTimeMillis();//当前时间毫秒数 
			long target = targetTime.getTime(); //目标时间毫秒数 
			long timeTnterval = current - target;

			if(target > current || Math.abs(timeTnterval) < 60000){ 
				result = "刚刚" ; 
			} else if(timeTnterval < 3600000){ 
				long minute = timeTnterval/60000; 
				result = minute + "分钟前" ; 
			} else if(timeTnterval<14400000){ 
				long hour = timeTnterval/3600000; 
				result = hour + "小时前" ; 
			} else if(timeTnterval < 259200000){
				int day = Integer.valueOf(formatDate(targetTime, "dd"));
				int currentDay =Integer.valueOf(formatDate(new Date(),"dd"));
				if(currentDay < day){
					currentDay += daysInMonth(targetTime);
				}
				int hour = Integer.valueOf(formatDate(targetTime, "HH"));
				StringBuffer resultTemp = new StringBuffer();
				if(day == currentDay){
					resultTemp.append("今天 ");
				}else if(currentDay-day==1){
					resultTemp.append("昨天 ");
				}else if(currentDay-day==2){
					resultTemp.append("前天 ");
				}else if(currentDay-day==3){
					resultTemp.append(formatDate(targetTime, "E "));
				}
				if(hour >= 0 && hour < 5){
					resultTemp.append("凌晨");
				}else if(hour >= 5 && hour < 10){
					resultTemp.append("早上");
				}else if(hour >= 10 && hour < 12){
					resultTemp.append("上午");
				}else if(hour >= 12 && hour < 14){
					resultTemp.append("中午");
				}else if(hour >= 14 && hour < 18){
					resultTemp.append("下午");
				}else if(hour >= 18 && hour < 24){
					resultTemp.append("晚上");
				}
				
 				result =resultTemp.toString() + " " +formatDate(targetTime, "HH:mm");
			} else if(timeTnterval<864000000){
				long day = timeTnterval/86400000;
				result = day + "天前 " +formatDate(targetTime, "HH:mm");
			}else{
				result = formatDate(targetTime, "MM-dd HH:mm");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
}

/*
 * Converts millisecond values to and from display strings. Dates are parsed and formatted through
 * SimpleDateFormat and Calendar in the default locale and zone, and durations are built as
 * zero-padded fields.
 */
package com.belnedex.ui.popup;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tshine.gdx.utils.Logger;

public class TimeFormatUtils 
{
	private static Logger logger = new Logger(TimeFormatUtils.class.getName());
	
	/** 获取当天的时间(中国+8) */
	public static long timeOfDay(long timestamp)
	{
		// Shifts by 8 hours (28,800,000 ms) before the day modulus, giving milliseconds since
		// midnight at UTC+8; timestamp 0 yields 28,800,000, i.e. 08:00. Negative input gives a
		// negative remainder.
		return (timestamp + 28800000) % 86400000L;
	}
	
	public static long parseDate(String dateStr, String formatStr)
	{
		// Stays 0 when parsing fails, so callers cannot tell a failure from the epoch itself.
		long time = 0;
		DateFormat f = new SimpleDateFormat(formatStr);
		try {
			Date d = f.parse(dateStr);
			time = d.getTime();
		} catch (Exception e) {
			logger.error("parse date string error! dateStr=" + dateStr + " formatStr=" + formatStr, e);
		}
		return time;
	}
	
	private static String padTwo(int i) {
		return i < 10 ? "0"+i : ""+i;
	}
	
	public static String formatDate(long timestamp, String formatStr)
	{
		DateFormat f = new SimpleDateFormat(formatStr);
		return f.format(new Date(timestamp));
	}
	
	public static String formatMinutesSeconds(long timestamp)
	{
		// Minutes are not wrapped at 60: 3,725,000 ms gives 62 minutes and 5 seconds, formatted as
		// "62:05".
		int minuteCount = (int)(timestamp / (60 * 1000));
		int secondCount = (int)(timestamp % (60*1000) / (1000));
		String minutes = minuteCount < 10 ? "0"+minuteCount : ""+minuteCount;
		String seconds =  secondCount < 10 ? ":0"+secondCount : ":"+secondCount;
		return minutes + seconds;
	}
	
	public static String formatHoursMinutesSeconds(long timestamp)
	{
		// Hours are not wrapped at 24: 90,061,000 ms gives "25:01:01".
		int hourCount = (int)(timestamp / (60 * 60 * 1000));
		int minuteCount = (int)((timestamp % (60 * 60*1000)) / (60 * 1000));
		int secondCount = (int)((timestamp % (60 * 60*1000)) % (60 * 1000) / (1000));
		String hours = hourCount < 10 ? "0"+hourCount : ""+hourCount;
		String minutes = minuteCount < 10 ? "0"+minuteCount : ""+minuteCount;
		String seconds =  secondCount < 10 ? ":0"+secondCount : ":"+secondCount;
		return hours+":"+minutes+seconds;
	}

	public static String formatRemaining(long timestamp) {
		long dayMillis = 1000 * 60 * 60 * 24;
		String result;
		// Durations over a day are floored to whole days and capped at 6. The comparisons are
		// strict, so exactly 86,400,000 ms falls through to "24:00:00", and 2.5 days shows "2"
		// plus the day string.
		if(timestamp > dayMillis * 6) 
		{
			result = "6" + ContextUtil.getInstance().getResources().getString(R.string.ts_day);
		} else 
		if(timestamp > dayMillis * 5) 
		{
			result = "5" + ContextUtil.getInstance().getResources().getString(R.string.ts_day);
		} else 
		if(timestamp > dayMillis * 4) 
		{
			result = "4" + ContextUtil.getInstance().getResources().getString(R.string.ts_day);
		} else 
		if(timestamp > dayMillis * 3) 
		{
			result = "3" + ContextUtil.getInstance().getResources().getString(R.string.ts_day);
		} else 
		if(timestamp > dayMillis * 2) 
		{
			result = "2" + ContextUtil.getInstance().getResources().getString(R.string.ts_day);
		} else 
		if(timestamp > dayMillis) 
		{
			result = "1" + ContextUtil.getInstance().getResources().getString(R.string.ts_day);
		} else 
		{
			int h = (int)(timestamp / (60 * 60 * 1000));
			int t = (int)((timestamp % (60 * 60*1000)) / (60 * 1000));
			int s = (int)((timestamp % (60 * 60*1000)) % (60 * 1000) / (1000));
			String hours = h < 10 ? "0"+h : ""+h;
			String minutes = t < 10 ? "0"+t : ""+t;
			String seconds =  s < 10 ? ":0"+s : ":"+s;
			result = hours+":"+minutes+seconds;
		}
		return result;
	}
	
	public static String formatDateTime(long timestamp) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timestamp);
		int Y = c.get(Calendar.YEAR);
		// Calendar months start at 0, so one is added; the year is not padded.
		int M = c.get(Calendar.MONTH)+1;
		int D = c.get(Calendar.DATE);
		int H = c.get(Calendar.HOUR_OF_DAY);
		int MM = c.get(Calendar.MINUTE);
		
		String Y_ = ""+Y;
		String M_ = padTwo(M);
		String D_ = padTwo(D);
		String H_ = padTwo(H);
		String MM_ = padTwo(MM);
		return Y_+"-"+M_+"-"+D_+" "+H_+":"+MM_;
	}
}

/*
 * Parses a semicolon-separated list of start-end time ranges and reports the next range to start,
 * formatted as HH:mm-HH:mm. Each entry is either daily (HHmmss-HHmmss) or one-off
 * (yyyyMMddHHmmss-yyyyMMddHHmmss). The private constructor turns the valid entries into Pair
 * objects of parsed start and end values, and nextActiveRange builds one and scans those pairs in
 * order.
 */
package com.belnedex.ui.popup;

import java.util.LinkedList;
import java.util.List;

import tshine.gdx.utils.Logger;

public class ActiveTime {
	
	private static Logger LOG = new Logger(ActiveTime.class.getName());
	
	private String buttonId;
	/**活动时间配置，格式：yyyyMMddHHmmss-yyyyMMddHHmmss;yyyyMMddHHmmss-yyyyMMddHHmmss;...;yyyyMMddHHmmss-yyyyMMddHHmmss，或者HHmmss-HHmmss;...;HHmmss-HHmmss*/
	String activeTimesStr; 
	/**是否有时间限制*/
	boolean hasTimeLimit;
	/**类型：每日固定时间段还是一次性*/
	boolean isDailyType;
	/**解析后的活动时间*/
	List activeTimes;
	
	private ActiveTime(String activeTimesStr) {
		this.activeTimesStr = activeTimesStr;
		this.isDailyType = true;
		this.activeTimes = new LinkedList();
		
		if (!StringUtils.isBlank(activeTimesStr)) {
			String[] times = activeTimesStr.split(";");
			for (String time : times) {
				String[] ts = time.split("-");
				if (ts.length != 2) {
					LOG.error("ActiveTime formart error, buttonID:" + buttonId + ", activeTimesStr:"
							+ activeTimesStr + ", invalid time str:" + time);
				} else {
					// A 13-character entry such as 080000-100000 (6+1+6 characters) is daily; any
					// other length is parsed with the full date pattern. The flag is overwritten
					// for each entry, so the last valid entry decides it for the whole list.
					this.isDailyType = time.trim().length() == 13 ? true : false;
					long start = 0;
					long end = 0;
					if (this.isDailyType) {
						start = TimeFormatUtils.parseDate(ts[0], "HHmmss");
						end = TimeFormatUtils.parseDate(ts[1], "HHmmss");
					} else {
						start = TimeFormatUtils.parseDate(ts[0], "yyyyMMddHHmmss");
						end = TimeFormatUtils.parseDate(ts[1], "yyyyMMddHHmmss");
					}
					this.activeTimes.add(new Pair(start, end));
				}
			}
			// Stays false for a blank string, since this assignment runs only for a non-blank one.
			this.hasTimeLimit = this.activeTimes.size() > 0 ? true : false;
		}
	}
	
	/**取下一个活动的时间段，格式：HH:mm-HH:mm*/
	public static String nextActiveRange(String activeTimesStr) {
		ActiveTime at = new ActiveTime(activeTimesStr);
		// Returns the first range whose start lies after now, not the range that now falls in.
		// E.g. 080000-100000;200000-220000 at 09:00 returns 20:00-22:00.
		for (Pair times : (List<Pair>) at.activeTimes) {
			long now = System.currentTimeMillis();
			// Daily ranges are compared against the time of day, matching the values parsed with
			// HHmmss.
			now = at.isDailyType ? TimeFormatUtils.timeOfDay(now) : now;
			if (now < (Long)times.left) {
				return TimeFormatUtils.formatDate((Long)times.left, "HH:mm") + "-" 
			        	+ TimeFormatUtils.formatDate((Long)times.right, "HH:mm");
			}
		}
		// When no range starts later, this wraps to the first range. With no valid entries the
		// list is empty and get(0) throws IndexOutOfBoundsException.
		Pair times = (Pair) at.activeTimes.get(0);
		return TimeFormatUtils.formatDate((Long)times.left, "HH:mm") + "-" 
	        	+ TimeFormatUtils.formatDate((Long)times.right, "HH:mm");
	}
	
	
	@Override
	public String toString() {
		return "{activeTimesStr:" + this.activeTimesStr + ", hasTimeLimit:" + this.hasTimeLimit + ", isDailyType:" 
			+ this.isDailyType + ", activeTimes:" + this.activeTimes + "}";
	}
}

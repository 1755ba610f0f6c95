package com.belnedex.game.config;

public final class ExtraInfo {
	public int count;
	public String title;
	public String content;
	
	/**
	 * These three start as "nohas" rather than null, so readers get a string even when nothing was
	 * set. GameDataReader.loadActivity fills startTime from "activitytime", defaultStartTime from
	 * "activitydata" and advance from "advance"; the activity list shows defaultStartTime when
	 * startTime is empty.
	 */
	public String defaultStartTime="nohas";
	public String startTime="nohas";
	public String advance="nohas";
}

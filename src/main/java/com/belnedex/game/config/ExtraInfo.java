package com.belnedex.game.config;

public final class ExtraInfo {
	public int count;
	public String title;
	public String content;
	
	/**
	 * These three start as "nohas" rather than null, so readers get a string even when nothing was
	 * set.
	 */
	public String valueB="nohas";
	public String valueC="nohas";
	public String valueD="nohas";
}

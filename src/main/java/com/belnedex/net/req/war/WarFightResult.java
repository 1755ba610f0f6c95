/*
 * Parsed WarFightReq result; absent optional keys leave the defaults.
 */
package com.belnedex.net.req.war;

public final class WarFightResult {

	public int itemId = 0;

	public int wins = 0;

	public String battleRecord = null;

	public int losses = 0;
}

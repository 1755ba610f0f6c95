/*
 * One "ml" entry from WarMemberListReq; absent keys leave null or zero.
 */
package com.belnedex.net.req.war;

public final class WarMember {

	public String primaryName;

	public String secondaryName;

	public int score1;

	public int score2;

	public int wins;
}

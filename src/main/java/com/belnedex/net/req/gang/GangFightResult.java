/*
 * Decoded gang fight state; time is a boxed Long that stays null unless the reply status exceeded
 * 1, and each list holds single digits.
 */
package com.belnedex.net.req.gang;

import java.util.ArrayList;

public final class GangFightResult {
	public int cooldown;
	public int nextDuration;
	public Long time;
	public int side1Score;
	public int side2Score;
	public int gangId;
	public int attack1;
	public int attack2;
	public ArrayList list1 = new ArrayList();
	public ArrayList list2 = new ArrayList();
	public int homeScore;
}

/*
 * Team record with an id, a leader id, a count, and member, pending and invite lists, all three
 * created empty.
 */
package com.belnedex.game.config;

import java.util.ArrayList;

public final class TeamInfo
{
	public int id;
	public int count;
	public int leaderId;
	public ArrayList members = new ArrayList();
	public ArrayList pending = new ArrayList();
	public ArrayList invites = new ArrayList();
}

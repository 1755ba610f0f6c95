/*
 * Group id with two untyped lists, both created empty.
 */
package com.belnedex.game.config;

import java.util.ArrayList;

public final class GroupInfo
{
	public int groupId; 
	public ArrayList members = new ArrayList();
	public ArrayList entries = new ArrayList();
}

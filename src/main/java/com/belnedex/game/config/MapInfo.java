/*
 * Map record with id, name, type, description, level, and npc and monster lists created empty.
 */
package com.belnedex.game.config;

import java.util.ArrayList;

public final class MapInfo
{

	public int id;
	public String name;
	public int type;
	public String desc;
	public int level;
	public ArrayList npcs = new ArrayList();
	public ArrayList monsters = new ArrayList();

}

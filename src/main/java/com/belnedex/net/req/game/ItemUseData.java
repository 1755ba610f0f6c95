/*
 * Result of item-use parsing; which fields are filled depends on the reply type, and the others
 * keep their defaults.
 */
package com.belnedex.net.req.game;

import java.util.ArrayList;

/**
 * 道具使用
 */

public class ItemUseData {
	public int type;
	public long gold;
	public long cash;
	public int value;
	public long freeFrom;
	public long freeEnd;
	public PetDetail pieceInfo;
	public ArrayList items = new ArrayList();
	public int taskTotal = 0;
	public int taskAmount = -1;
	public Long valueDuration;
	public int gasCount;
	public String sessionId;
}

package com.belnedex.game.config;

import com.belnedex.net.req.game.PetDetail;

public final class RequestInfo
{
	/**
	 * Plain holder; request and npc stay null until assigned.
	 */
	public int id;
	public PetDetail request;
	public NpcInfo npc;
}

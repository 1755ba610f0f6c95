package com.belnedex.game.config;

import com.belnedex.net.req.game.PetDetail;

public final class RequestInfo
{
	/**
	 * Plain holder; request and npc stay null until assigned. UnitInfoRequest sets id 1 with a pet
	 * in request, or id 2 with an equipment record in npc.
	 */
	public int id;
	public PetDetail request;
	public EquipInfo npc;
}

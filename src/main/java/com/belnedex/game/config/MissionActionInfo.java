/*
 * Holds one mission action row: ids of the mission, npc and control, a type, and the action
 * string.
 */
package com.belnedex.game.config;

public final class MissionActionInfo {

	public int id;
	public int missionId;
	public int type;
	public int npcId;
	public int controlId;
	public String action;

	@Override
	public String toString() {
		StringBuffer buffer=new StringBuffer();
		// Joins the fields with " | " separators into a one-line debug string.
		buffer.append("id:"+id).append(" | action:"+action)
		.append(" | missionid:"+missionId).append(" | type:"+type)
		.append(" | npcid:"+npcId).append(" | controlid:"+controlId)
		.append(" | missionid:"+missionId);
		return buffer.toString();
	}
}

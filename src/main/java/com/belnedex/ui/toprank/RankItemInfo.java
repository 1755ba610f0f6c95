/*
 * Plain fields for one ranking row: the player's rank, id, name, guild, level, power, grade,
 * faction, map and status, plus a partner's id, name, power, level and title.
 */
package com.belnedex.ui.toprank;

/**
 * 排行榜条目，由RankListRequest解析填充
 */
public final class RankItemInfo {
	public int playerId;
	public int rank;
	public String name;
	public String guildName;
	public int level;
	public int battlePower;
	public int gradeGroup;
	public int grade;
	public String faction;
	public int partnerId;
	public String partnerName;
	public long partnerPower;
	public int mapId;
	public int partnerLevel;
	public String partnerTitle;
	public int equipGrade;
	public int status;
}

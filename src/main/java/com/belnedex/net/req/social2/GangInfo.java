/*
 * Holds the gang details filled by GangInfoReq. Both lists start empty; members receives
 * GangChatMessage objects and notices receives GangNotice objects.
 */
package com.belnedex.net.req.social2;

import java.util.ArrayList;

/**
 * 帮会
 * 
 */
public final class GangInfo {
	public int gangId;	// 帮会ID
	public String gangName; // 帮会名称
	public int guildLevel;	// 帮会阵营
	public int sign; //玩家帮会标识
	public int memberType;	// 帮会成员职位
	public ArrayList members; // 返回帮会聊天数组
	public ArrayList<GangNotice> notices;// 帮会公告
	
	public GangInfo()
	{
		members = new ArrayList();
		notices = new ArrayList<GangNotice>();
	}
}

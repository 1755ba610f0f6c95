package com.belnedex.net.req.social2;

/**
 * 帮会聊天
 * 
 */
public final class GangChatMessage {//帮会
	/**
	 * Filled by GangInfoReq.parse; time stays null when the entry has no "t".
	 */
	public int messageId; //聊天序列号
	public String time;	// 时间
	public String content; //聊天内容
	public int gangId; //帮会ID
	public int seat; //座位标识
	public String sendTime;
	public int groupId; //军团ID
}

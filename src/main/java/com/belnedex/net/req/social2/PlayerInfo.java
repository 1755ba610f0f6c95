package com.belnedex.net.req.social2;

/**
 * 玩家个人信息
 * 
 */
public final class PlayerInfo {
	/**
	 * Plain data holder filled by PlayerInfoReq.parse from the "pi" object.
	 */
	public int playerId;//玩家ID
	public int camp;//阵营
	public String name;//玩家名
	public int battlePower;//战力
	public int group;//军团
	public int sex;//性别
	public String face;//用户头像
	public int level;//等级
}

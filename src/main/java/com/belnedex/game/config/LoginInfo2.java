package com.belnedex.game.config;

public final class LoginInfo2
{
	/**
	 * Plain holder, all null or zero until set. GameDataReader.loadMapInfo fills it as a map row:
	 * id the map id, account "name", password "filename" (the map file), serverId "country",
	 * token "mapname" (the map name image path the map name popup shows), ip "mapmask" and
	 * channel "bgmfile".
	 */
	public int id;
	public int serverId;
	public String ip;
	public String account;
	public String password;
	public String token;
	public String channel;
}

package com.belnedex.game.config;

public final class LoginInfo2
{
	/**
	 * Plain holder for login fields, all null or zero until set.
	 */
	public int id;
	public int serverId;
	public String ip;
	public String account;
	public String password;
	public String token;
	public String channel;
}

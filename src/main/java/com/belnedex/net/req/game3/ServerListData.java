/*
 * Holds the reordered server list and the lid from the server-list reply, as CustomValueSet.parse
 * fills them.
 */
package com.belnedex.net.req.game3;

import com.belnedex.game.config.ServerInfo;

import java.util.ArrayList;

/**
 * 这里存放客户端使用的和显示的数据。
 */
public final class ServerListData {
	/* 从服务器取得的信息 */
	public ArrayList<ServerInfo> servers = new ArrayList<ServerInfo>();
	public int listId = 0;
}

/*
 * Holds one server's name, address and channel, with a fresh packet buffer for each record.
 */
package com.belnedex.game.data;

import com.belnedex.net.core.NetBuffer;
import com.belnedex.net.core.NetChannel;

//服务器记录
public final class ServerRecord {
	public String name;

	public String address;
	
	public NetChannel channel;

	public NetBuffer packetBuffer;

	public ServerRecord() {
		packetBuffer = new NetBuffer();
	}
}

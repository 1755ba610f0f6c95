/*
 * Plain chat message record with sender id and name, text, send time and channel id. toString
 * passes sentTime to Date, so it is read as milliseconds since the epoch.
 */
package com.belnedex.net.control;

import java.util.Date;

public final class ChatMsg {

	public int senderId;
	public String senderName;
	public String msg;
	public long sentTime;
	public int channelId;

	public ChatMsg(final int senderId, final String senderName,
			final String msg, final long sentTime, final int channelId) {
		this.senderId = senderId;
		this.senderName = senderName;
		this.msg = msg;
		this.sentTime = sentTime;
		this.channelId = channelId;
	}

	@Override
	public final String toString() {
		return "ChatMsg [senderID=" + senderId + ", senderName=" + senderName
				+ ", msg=" + msg + ", sentTime=" + new Date(sentTime)
				+ ", channelID=" + channelId + "]";
	}
}

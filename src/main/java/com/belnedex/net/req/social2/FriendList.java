package com.belnedex.net.req.social2;

import java.util.ArrayList;

public final class FriendList {//邮件
	/**
	 * List filled with MailEntry objects by FriendListReq; it starts empty and is never null.
	 */
	public ArrayList<MailEntry> items;
	
	public FriendList()
	{
		items = new ArrayList<MailEntry>();
	}
}

package com.belnedex.net.req.social2;

import java.util.ArrayList;

public final class FriendList {//邮件
	/**
	 * Raw list filled with MailEntry objects by FriendListReq; it starts empty and is never null.
	 */
	public ArrayList items;
	
	public FriendList()
	{
		items = new ArrayList();
	}
}

package com.belnedex.net.req.social2;

/**
 * One mail of the mail list (an "m" entry of FriendListReq's reply).
 */
public final class MailEntry {
	public int id;
	public int specialFlag;
	public String roleName;
	public String message;
	public String time;
	public int sendMoney;
	public int gift;
	public int status;
	/**
	 * 0 while unread; MailListCallback sets it to 1 once the list is shown.
	 */
	public int readFlag;
	public int school;
	public int sex;
}

/*
 * Holds one gang notice filled by GangInfoReq; only content starts non-null.
 */
package com.belnedex.net.req.social2;

/**
 * 帮会动态
 * 
 */
public final class GangNotice {
	public int index;
	public int rewardId;	// 领取奖励
	public String content = "";
	public String title;	// 描述
	public String detailText;
	public String sendTime;
}

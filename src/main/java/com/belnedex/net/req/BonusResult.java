package com.belnedex.net.req;

/** 发送奖励结果 */
public final class BonusResult {

	/** Bonus ID */
	public int bonusId;

	/** 奖励信息 */
	public String bonusText;
}

/*
 * Holds a parsed 3705 reply; lastTime is a boxed Long, so it stays null until RewardRequest fills
 * it.
 */
package com.belnedex.net.req.battle3;

/**
 * 领取奖励数据.
 */
public final class RewardData
{
    // 最后进入时间
    public Long lastTime;

    // 奖励
    public int reward = 0;

    // 惩罚
    public int penalty = 0;

    public RewardData()
    {

    }
}

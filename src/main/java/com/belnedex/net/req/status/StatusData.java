package com.belnedex.net.req.status;

/**
 * 目前状态, 等级, 经验值
 */
public final class StatusData
{
    // 总级别
    public int totalLevel;

    // 总经验值
    public int totalExp;

    // 下次经验值
    public int nextExp;

    // 经验值
    public int expCost;

    /**
     * All four fields stay 0 until parse fills them.
     */
    public StatusData()
    {

    }
}

package com.belnedex.game.quest;

/**
 * The settlement after a mission battle (MissionResultReq, BattleSettleReq); quest is the cycle
 * mission loaded for it.
 */
public final class BattleSettle {
    public int resultType;
    public int roleExp;
    public int petExp;
    public int contribute;
    public int rewardFeatFlag;
    public int rewardFeatCount;
    public int propId;
    public Schedule quest;
    public int level;
    public int beastId;
}

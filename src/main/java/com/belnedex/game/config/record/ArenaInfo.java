/*
 * Plain holder of public fields with no behaviour: the code that reads arena state or a rank list
 * row sets whichever fields apply, and the rest keep the Java defaults of 0 and null.
 */
package com.belnedex.game.config.record;

import java.util.List;

/**
 * The arena state (ArenaDetailReq) or one rank list entry (ArenaRankListReq).
 */
public final class ArenaInfo {
    public String name;
    public int rank;
    public int level;
    public int currentWins;
    public int winCount;
    public int loseCount;
    public int challengeCount;
    public long cleanupTime;
    public int fightCount;
    public int addStatus;
    public int extraData;
    public int tickCount;
    public List entries;
    public int gang;
    public int swordValue;
    public long rewardMoney;
    public int rewardScore;
}

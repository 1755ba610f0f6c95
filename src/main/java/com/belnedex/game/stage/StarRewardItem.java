package com.belnedex.game.stage;

/**
 * A star reward box (StarRewardReq) or one of its reward rows (StarRewardAdapter, copyreward).
 */
public final class StarRewardItem {
    public int id;
    public int status;
    public int starCount;
    public int bagId;
    public int cid;
    public int number;
    public String iconName;
    public int grade;
}

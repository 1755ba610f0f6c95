package com.belnedex.game.stage;

/**
 * One main-copy stage: GameDataReader.loadBossInfo fills it from maincopy and the boss's monster
 * row, ChapterInfoReq adds the player's state.
 */
public final class MainCopyInfo {
    public int id;
    public int level;
    public int bossId;
    public int avatarId;
    public String bossName;
    public int costPower;
    public String name;
    public String background;
    public String itemIds;
    public int limitLevel;
    public int difficultyFlag;
    public int openStatus;
    public int stars;
    public int progress;
    public int unlockLevel;
    public int remainingTimes;
}

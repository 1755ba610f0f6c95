package com.belnedex.game.quest;

/**
 * A repeatable (cycle) mission as GameDataReader.loadTaskInfo reads it; the replies set state and
 * step progress. Columns no caller reads keep their letter.
 */
public final class Schedule {
    public int id;
    public String name;
    public int descriptionId;
    public String e;
    public int currentStar;
    public String g;
    public int expReward;
    public int i;
    public int j;
    public int coinReward;
    /** "bossid": the client monster the bounty order shows (loadMonsterInfo). */
    public int propId;
    public int rewardPoints;
    public int resId;
    public QuestStep[] steps;
    public int state;
}

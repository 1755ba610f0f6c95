package com.belnedex.game.quest;

/**
 * A repeatable (cycle) mission as GameDataReader.loadTaskInfo reads it; the replies set state and
 * step progress.
 */
public final class Schedule {
    public int id;
    public String name;
    public int descriptionId;
    public String goal;
    public int currentStar;
    public String prop;
    public int expReward;
    public int petExp;
    public int rewardProp;
    public int coinReward;
    /** "bossid": the client monster the bounty order shows (loadMonsterInfo). */
    public int propId;
    public int rewardPoints;
    public int resId;
    public QuestStep[] steps;
    public int state;
}

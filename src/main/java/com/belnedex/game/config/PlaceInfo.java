/*
 * Plain data holder for one idle place row: names and notice texts, level bounds, experience per
 * minute for the role and the pet, hook time, arena honour, and a reward item with its count.
 */
package com.belnedex.game.config;

/**
 * An idle (on-hook) place row as GameDataReader.loadPlace reads it.
 */
public final class PlaceInfo {
    public int id;
    public int index;
    public String title;
    public String placeName;
    public String extraRewardNotice;
    public String rewardNotice;
    public String placeNotice;
    public int level;
    public int minLevel;
    public int roleMinuteExp;
    public int petMinuteExp;
    public int onhookTime;
    public int arenaHonour;
    public int rewardItemId;
    public int rewardItemCount;
}

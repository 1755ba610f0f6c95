package com.belnedex.game.config;

/**
 * An idle (on-hook) place row as GameDataReader.loadPlace reads it; columns no caller reads
 * keep their letter.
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
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
}

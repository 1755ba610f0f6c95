/*
 * Plain data holder for one reward: id, name, description, count, tier, flag and integer min and
 * max values.
 */
package com.belnedex.game.progress;

public final class ProgressReward {
    public int count;
    public int maxValue;
    public String description;
    public int tier;
    public int flag;
    public int minValue;
    public int id;
    public String name;
}

/*
 * Plain data holder for one reward: id, name, type, count, icon string and itemId.
 */
package com.belnedex.game.stage;

public final class StageReward {
    public int id;
    public String name;
    public int type;
    public int count;
    public String icon;
    public int itemId;
}

package com.belnedex.game.battle;

/**
 * One hit on one target in a battle turn ("d" entries of the report's command list).
 */
public final class ActionEntry {
    public int index;
    public int type;
    public int damage;
    public int angerChange;
    public int energyChange;
    public int comboCount;
    public String linkedTarget;
    public int linkedDamage;
    public int linkedAngerChange;
    public int linkedEnergyChange;
}

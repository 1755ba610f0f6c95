/*
 * Plain data holder for one consumable template row. Its public fields cover trade and price
 * values, use rules, the status it grants with its duration, chest and compose links, and pet and
 * player rewards. It has no behaviour, so readers set the fields directly after construction.
 */
package com.belnedex.game.config;

/**
 * Consumable template (consumable_info) as GameDataReader.loadConsumableInfo reads it.
 */
public final class ItemTemplate {
    public int id;
    public String name;
    public int itemGangId;
    public int slot;
    public int type;
    public int subType;
    public int level;
    public int useLevel;
    public int quality;
    public int tradable;
    public int health;
    public int price;
    public int sellPrice;
    public String description;
    public int gainStatusId;
    public int statusDuration;
    public int useWay;
    public int triggerMissionId;
    public int chestId;
    public int petExp;
    public int playerExp;
    public int petId;
    public int petStar;
    public int minAptitude;
    public int maxAptitude;
    public int minSavvy;
    public int maxSavvy;
    public int petSkillId;
    public String learnableRace;
    public int composedItemId;
    public int composeAmount;
    public int overlay;
    public int feteType;
    public int useTarget;
    public int feedCount;
}

package com.belnedex.game.config;

/**
 * Consumable template (consumable_info) as GameDataReader.loadConsumableInfo reads it; columns no
 * caller reads keep their letter.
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
    public int o;
    public int p;
    public int useWay;
    public int r;
    public int s;
    public int t;
    public int u;
    public int petId;
    public int w;
    public int x;
    public int y;
    public int z;
    public int A;
    public int B;
    public String C;
    public int D;
    public int E;
    public int F;
    public int feteType;
    public int H;
    public int feedCount;
}

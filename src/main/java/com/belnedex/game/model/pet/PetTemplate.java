package com.belnedex.game.model.pet;

/**
 * Pet template row (monstermodel) as GameDataReader.loadFusionInfo reads it.
 */
public final class PetTemplate {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int j;
    public int iconId;
    public int qualityId;
    public int rarityId;
    public int elementId;
    public String suggestion;
    public int rank;
}

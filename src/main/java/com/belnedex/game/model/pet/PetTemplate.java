/*
 * Plain holder of public fields with no behaviour; the template reader sets them, and unread
 * fields stay 0 or null.
 */
package com.belnedex.game.model.pet;

/**
 * Pet template row (monstermodel) as GameDataReader.loadFusionInfo reads it.
 */
public final class PetTemplate {
    public int petId;
    public int power;
    public int health;
    public int magic;
    public int speed;
    public int thought;
    public int life;
    public int trade;
    public int iconId;
    public int qualityId;
    public int rarityId;
    public int elementId;
    public String suggestion;
    public int rank;
}

package com.belnedex.game.model.pet;

import android.graphics.Bitmap;

/**
 * A pet or role skill: id and level from the replies, the rest from the skills table.
 */
public final class PetSkill {
    public int id;
    public int level;
    public String name;
    public int type;
    public int consumable;
    public int gap;
    public int star;
    public String description;
    public int nextLevel;
    public int rangeType;
    public long costExp;
    public long costCoin;
    public String slotName;
    public int equipped;
    public Bitmap iconBitmap;
}

/*
 * Mutable equipment record with public fields for template stats and for instance state such as
 * durability, enhance and strengthen levels. It also holds the attrNAfter values and the break
 * item and count. getProperties packs the ten secondary stats into a SparseIntArray keyed 6 to 15,
 * following a fixed order of fields.
 */
package com.belnedex.game.config;

import android.util.SparseIntArray;

/**
 * Equipment record. GameDataReader.loadEquipInfo fills the template from equip_info; the item,
 * refine and strengthen replies then overwrite the values they carry.
 */
public final class EquipInfo {
    public int id;
    public String name;
    public int gang;
    public int slot;
    public int equipType;
    public int subType;
    public int level;
    public int sex;
    public int useLevel;
    public int quality;
    public int minPhysicalAttack;
    public int maxPhysicalAttack;
    public int minMagicAttack;
    public int maxMagicAttack;
    public int magicDefense;
    public int physicalDefense;
    public int life;
    public int power;
    public int inspiration;
    public int health;
    public int speed;
    public int mind;
    public int hit;
    public int dodge;
    public int critical;
    public int criticalDefense;
    public int assist;
    public int defenseBreak;
    public String description;
    public int sellPrice;
    public int maxDurability;
    public int durability;
    public int primaryModel;
    public int secondaryModel;
    public int ah;
    public int bindType;
    public int battlePower;
    public int enhanceLevel;
    public int strength;
    public int strengthenLevel;
    public int attr1After;
    public int attr2After;
    public int attr3After;
    public int attr4After;
    public int attr5After;
    public int attr6After;
    public int attr7After;
    public int attr8After;
    public int attr9After;
    public int attr10After;
    public int attr11After;
    public int attr12After;
    public int attr13After;
    public int attr14After;
    public int attr16After;
    public int attr17After;
    public int maxLevel;
    public int limitLevel;
    public long needGold;
    public int breakItemId;
    public int breakCount;
    public int tipLevel;

    /**
     * The secondary attributes keyed by attribute number (6 strength to 15 penetrating); zero
     * values are left out.
     */
    public final SparseIntArray getProperties() {
        // A new array is built on each call, so callers can change it freely.
        SparseIntArray props = new SparseIntArray();
        // The array position plus 6 gives the key: power 6, health 7, inspiration 8, mind 9, speed
        // 10, dodge 11, hit 12, critical 13, criticalDefense 14, defenseBreak 15.
        int[] values = {power, health, inspiration, mind, speed, dodge, hit, critical, criticalDefense, defenseBreak};
        for (int i = 0; i < values.length; i++) {
            // Zeros are left out and SparseIntArray.get returns 0 for an absent key. With health
            // 30, hit 5 and all others 0, the result is {7: 30, 12: 5}.
            if (values[i] != 0) {
                props.put(i + 6, values[i]);
            }
        }
        return props;
    }
}

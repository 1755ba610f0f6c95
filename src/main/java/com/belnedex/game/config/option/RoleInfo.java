/*
 * Mutable role record holding identity, level and experience, attribute and combat values, group,
 * sex, VIP level and progress counters. It also carries two raw-typed lists, skillId and
 * skillLevel. Both lists are created empty with the object, so callers can add to them without a
 * null check.
 */
package com.belnedex.game.config.option;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's role as PlayerInfoRequest reads it (TaskProvider.task); GameDataReader.loadRoleExp
 * fills exp and levelUpExp of a level row.
 */
public final class RoleInfo {
    /**
     * The list is raw-typed, so its elements come back as Object and need casts when read;
     * skillLevel works the same way.
     */
    public List skillId = new ArrayList();
    public List skillLevel = new ArrayList();
    public String name;
    public int level;
    public int id;
    /**
     * Experience values are long, so large totals do not overflow int.
     */
    public long exp;
    public long levelUpExp;
    public int life;
    public int pValue;
    public int hValue;
    public int iValue;
    public int sValue;
    public int mValue;
    public int hit;
    public int physDefence;
    public int miss;
    public int magicDefence;
    public int cValue;
    public int minPhysAttack;
    public int maxPhysAttack;
    public int minMagicAttack;
    public int maxMagicAttack;
    public int cdValue;
    public int ddValue;
    public int swordValue;
    public int teamPower;
    public int group;
    public int sex;
    public int vipLevel;
    public int volume;
    public String familyName;
    public int sceneValue;
    public int currentValue;
    public int step;
    public int playedCount;
    public int status;
}

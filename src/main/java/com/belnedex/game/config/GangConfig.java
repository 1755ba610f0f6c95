package com.belnedex.game.config;

/**
 * One wing/refine tier (refineffect); the per class and sex values are sprite model ids.
 */
public final class GangConfig {
    public int level;
    public String title;
    public int addHp;
    public String model1;
    public String model2;
    public int bladeMale;
    public int bladeFemale;
    public int fansMale;
    public int fansFemale;
    public int swordMale;
    public int swordFemale;
}

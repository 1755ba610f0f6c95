/*
 * Plain holder of public fields with no behaviour, set field by field by the code that reads a pet
 * reply. The scalar fields start at the Java defaults of 0 and null, while every list is created
 * empty with the object. Readers can therefore add bonuses or skills at once, and code that shows
 * a pet can iterate the lists without a null check.
 */
package com.belnedex.game.model.pet;

import java.util.ArrayList;
import java.util.List;

/**
 * One pet as PetDetailReq.parsePetInfo reads it; an id of 0 is an empty slot.
 */
public final class PetInfo {
    public int id;
    public int templateId;
    public int monsterId;
    public String name;
    public int level;
    /**
     * exp and upExp are longs, unlike the other stats, so they take values past the int range.
     */
    public long exp;
    public long upExp;
    public int physique;
    public int strength;
    public int wakan;
    public int psychokinesis;
    public int speed;
    public int life;
    public int hit;
    public int minPhysAtk;
    public int maxPhysAtk;
    public int miss;
    public int minMagicAtk;
    public int maxMagicAtk;
    public int critical;
    public int physDef;
    public int tenacity;
    public int magicDef;
    public int penetrating;
    public int sy;
    public int strengthAptitude;
    public int maxStrengthAptitude;
    public int hpAptitude;
    public int maxHpAptitude;
    public int psychokinesisAptitude;
    public int maxPsychokinesisAptitude;
    public int physiqueAptitude;
    public int maxPhysiqueAptitude;
    public int speedAptitude;
    public int maxSpeedAptitude;
    public int wakanAptitude;
    public int maxWakanAptitude;
    public int fight;
    public int star;
    public int maxStar;
    public int pijie;
    public int fusedTimes;
    public int iconId;
    public int quality;
    public int rarityId;
    public int elementId;
    public int petItemId;
    public int kind;
    public int baseValue;
    public int maxTimes;
    public int piziType;
    public String suggestion;
    /**
     * The element type of this list is not declared, so the compiler does not check what is added;
     * each reader must cast what it takes out.
     */
    public List bonusIds = new ArrayList();
    public List<PetSkill> skills = new ArrayList<PetSkill>();
    /**
     * skillIds and skillLevels are separate lists from skills; nothing here keeps their sizes or
     * order in step.
     */
    public List<Integer> skillIds = new ArrayList<Integer>();
    public List<Integer> skillLevels = new ArrayList<Integer>();
}

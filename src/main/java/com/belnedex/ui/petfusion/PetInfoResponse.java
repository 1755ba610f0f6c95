/*
 * Plain data holder for one pet's detail: its ids and name, stage, level and battle power, and for
 * each of six attack kinds a current value next to its maximum, plus the skill-gain fields. skills
 * starts empty and is a raw list that SkillAdapter reads as PetSkill elements.
 */
package com.belnedex.ui.petfusion;

import java.util.ArrayList;

/**
 * The fused pet, filled by PetDetailRequest (1813). skills holds 12 PetSkill slots.
 */
public final class PetInfoResponse {
	public int petId;
	public int parentPetId;
	public int monsterId;
	public String name;
	public int stage;
	public int level;
	public int battlePower;
	public int physicalAttack;
	public int physicalAttackMax;
	public int lifeAttack;
	public int lifeAttackMax;
	public int magicAttack;
	public int magicAttackMax;
	public int hpAttack;
	public int hpAttackMax;
	public int speedAttack;
	public int speedAttackMax;
	public int intelligenceAttack;
	public int intelligenceAttackMax;
	public int gainSkillId;
	public int nextSkillLevel;
	public ArrayList skills = new ArrayList();
}

package com.belnedex.net.req.game;

import java.util.ArrayList;
import java.util.List;

/**
 * A pet as the item-use ("pbi") and unit-info ("pd") replies describe it. The six aptitudes keep
 * the reply order pa, la, ma, ha, sa, ia, which is also the order attributes indexes them (1 to 6).
 */
public final class PetDetail {
	public String name;
	public int petId;
	public int imageId;
	public int quality;
	public int level;
	public int comprehension;
	public int starProgress;
	public int starCount;
	public int minMagicAtk;
	public int lifeValue;
	public int defense;
	public int maxMagicAtk;
	public int magicDefense;
	public int minPhysAtk;
	public int stage;
	/**
	 * skillIds.get(i) pairs with skillLevels.get(i).
	 */
	public List skillIds = new ArrayList();
	public List skillLevels = new ArrayList();
	public List attributes = new ArrayList();
	public int newSkillId;
	public int replacedSkillId;
	public int newSkillLevel;
	public int replacedSkillLevel;
}

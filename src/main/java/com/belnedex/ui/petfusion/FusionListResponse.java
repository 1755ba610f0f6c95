/*
 * Holds the predicted fusion result as plain public ints, which stay 0 until a reply fills them.
 */
package com.belnedex.ui.petfusion;

/**
 * Predicted fusion result, filled by PetFusionRequest (1811).
 */
public final class FusionListResponse {
	public int gainRate;
	public int battlePower;
	public int evolveGrade;
	public int star;
	public int physicalAttack;
	public int lifeAttack;
	public int magicAttack;
	public int hpAttack;
	public int speedAttack;
	public int intelligenceAttack;
	public int evolveTimes;
}

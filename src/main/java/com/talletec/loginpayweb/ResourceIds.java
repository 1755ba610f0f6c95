/*
 * Holds fifty private static int values, twenty-four in a lettered group and twenty-six in a group
 * with a Small suffix. All of them are fixed literals, set once when the class is initialized.
 */
package com.talletec.loginpayweb;

public final class ResourceIds {

	/**
	 * Declaration order does not follow value order. resourceIdQ, placed in the middle of this
	 * list, holds the lowest value, resourceIdSmallA holds the next one, and the two groups
	 * interleave across the whole range.
	 */
	private static int resourceIdA = 2130903065;
	private static int resourceIdB = 2130903066;
	private static int resourceIdC = 2130903068;
	private static int resourceIdD = 2130903069;
	private static int resourceIdE = 2130903070;
	private static int resourceIdF = 2130903071;
	private static int resourceIdG = 2130903072;
	private static int resourceIdH = 2130903074;
	private static int resourceIdI = 2130903075;
	private static int resourceIdJ = 2130903077;
	private static int resourceIdK = 2130903078;
	private static int resourceIdL = 2130903079;
	private static int resourceIdM = 2130903080;
	private static int resourceIdN = 2130903081;
	private static int resourceIdO = 2130903083;
	private static int resourceIdP = 2130903085;
	private static int resourceIdQ = 2130903040;
	private static int resourceIdR = 2130903073;
	private static int resourceIdS = 2130903076;
	private static int resourceIdT = 2130903084;
	private static int resourceIdU = 2130903054;
	private static int resourceIdV = 2130903050;
	private static int resourceIdW = 2130903067;
	private static int resourceIdX = 2130903082;

	/**
	 * Across both groups the values are pairwise distinct and together cover every integer from
	 * 2130903040 through 2130903089 exactly once. A new entry with a value inside that run would
	 * therefore repeat an existing one.
	 */
	private static int resourceIdSmallA = 2130903041;
	private static int resourceIdSmallB = 2130903087;
	private static int resourceIdSmallC = 2130903088;
	private static int resourceIdSmallD = 2130903089;
	private static int resourceIdSmallE = 2130903086;
	private static int resourceIdSmallF = 2130903042;
	private static int resourceIdSmallG = 2130903043;
	private static int resourceIdSmallH = 2130903044;
	private static int resourceIdSmallI = 2130903045;
	private static int resourceIdSmallJ = 2130903046;
	private static int resourceIdSmallK = 2130903047;
	private static int resourceIdSmallL = 2130903048;
	private static int resourceIdSmallM = 2130903049;
	private static int resourceIdSmallN = 2130903051;
	private static int resourceIdSmallO = 2130903052;
	private static int resourceIdSmallP = 2130903053;
	private static int resourceIdSmallQ = 2130903055;
	private static int resourceIdSmallR = 2130903056;
	private static int resourceIdSmallS = 2130903057;
	private static int resourceIdSmallT = 2130903058;
	private static int resourceIdSmallU = 2130903059;
	private static int resourceIdSmallV = 2130903060;
	private static int resourceIdSmallW = 2130903061;
	private static int resourceIdSmallX = 2130903062;
	private static int resourceIdSmallY = 2130903063;
	private static int resourceIdSmallZ = 2130903064;
	
}

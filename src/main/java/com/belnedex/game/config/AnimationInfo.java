/*
 * Data record of animation ids for a unit: four walk and four wait ids, and two ids each for five
 * battle states, with a multi-line debug dump.
 */
package com.belnedex.game.config;

public final class AnimationInfo{
	public int id;
	public int kind;
	public int count;
	
	/**
	 * The arrays are allocated at fixed sizes, so their lengths stay 4 or 2 unless a caller swaps
	 * in another array.
	 */
	public int[] walkAnmIds=new int[4];
	public int[] waitAnmIds=new int[4];
	public int[] battleWaitIds=new int[2];
	public int[] battleAttackIds=new int[2];
	public int[] battleFarAttackIds=new int[2];
	public int[] battleBAttackIds=new int[2];
	public int[] battleDiedIds=new int[2];
	public String name;
	public String remark;
	
	@Override
	public String toString() {
		StringBuffer buffer=new StringBuffer();
		// Each line lists one array with a comma after every value, and every label is padded to
		// 17 characters so the values line up; name, kind, count and remark are not printed.
		buffer.append("id:").append(id).append("\n");
		buffer.append("      walkAnmIds:");
		for (int i : walkAnmIds) {
			buffer.append(i+",");
		}
		buffer.append("\n");
		buffer.append("      waitAnmIds:");
		for (int i : waitAnmIds) {
			buffer.append(i+",");
		}
		buffer.append("\n");
		
		buffer.append("     battle_wait:");
		for (int i : battleWaitIds) {
			buffer.append(i+",");
		}
		buffer.append("\n");
		buffer.append("   battle_attack:");
		for (int i : battleAttackIds) {
			buffer.append(i+",");
		}
		buffer.append("\n");
		
		buffer.append("battle_farAttack:");
		for (int i : battleFarAttackIds) {
			buffer.append(i+",");
		}
		buffer.append("\n");
		
		buffer.append("  battle_Battack:");
		for (int i : battleBAttackIds) {
			buffer.append(i+",");
		}
		buffer.append("\n");
		
		buffer.append("     battle_died:");
		for (int i : battleDiedIds) {
			buffer.append(i+",");
		}
		buffer.append("\n");
		
		return buffer.toString();
	}
}

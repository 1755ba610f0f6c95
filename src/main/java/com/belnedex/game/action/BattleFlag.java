/*
 * Holds a mutable boolean that starts false and belongs to one BattleController; callers read and
 * write value directly.
 */
package com.belnedex.game.action;

final class BattleFlag {
	final BattleController owner;
	public boolean value;

	private BattleFlag(BattleController owner) {
		this.owner = owner;
		this.value = false;
	}

	BattleFlag(BattleController owner, byte marker) {
		this(owner);
	}
}

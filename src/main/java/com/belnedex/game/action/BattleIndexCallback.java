/*
 * Callback that receives the int index of a selected entry.
 */
package com.belnedex.game.action;

public interface BattleIndexCallback {
	void onSelected(int index);
}

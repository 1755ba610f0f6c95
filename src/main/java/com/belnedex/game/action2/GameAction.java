/*
 * Base type for queued game actions, each starting as not done.
 */
package com.belnedex.game.action2;

public abstract class GameAction {
	public boolean done = false;
	
}

/*
 * Action holding target coordinates x,y and an actor id.
 */
package com.belnedex.game.action2;

public final class MoveAction extends GameAction{
	public int x,y;
	public int actorId;
	
	public String toString(){
		return "MoveAction "+x+","+y;
	}
}

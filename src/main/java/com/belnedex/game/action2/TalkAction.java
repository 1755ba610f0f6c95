/*
 * Action carrying only a message id, which toString shows.
 */
package com.belnedex.game.action2;

public final class TalkAction extends GameAction{
	public int messageId;
	public String toString(){
		return "TalkAction "+messageId;
	}
}

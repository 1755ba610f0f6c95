/*
 * GameAction subclass that only stores its MapController owner and adds no behavior.
 */
package com.belnedex.game.action;

import com.belnedex.game.action2.GameAction;

final class PlaceholderHandler extends GameAction {
	final MapController owner;

	PlaceholderHandler(MapController owner) {
		this.owner = owner;
	}
}

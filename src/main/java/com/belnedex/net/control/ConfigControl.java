/*
 * Control of type 15 that copies a button id, a visible state and a press state into a ButtonState
 * it creates for itself.
 */
package com.belnedex.net.control;

import com.belnedex.game.settings.ButtonState;

public final class ConfigControl implements Control {

	public ButtonState config = new ButtonState();

	public ConfigControl(final int id, final int visibleState, final int pressState) {
		this.config.buttonId = id;
		this.config.visibleState = visibleState;
		this.config.pressState = pressState;
	}

	@Override
	public final int getType() {
		return 15;
	}

}

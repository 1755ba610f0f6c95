/*
 * Control of type 16 holding a StageConfig reference in its item field.
 */
package com.belnedex.net.control;

import com.belnedex.game.config.data.stage.StageConfig;

public final class ItemControl implements Control {

	public StageConfig item;

	public ItemControl(final StageConfig item) {
		this.item = item;
	}

	@Override
	public final int getType() {
		return 16;
	}

}

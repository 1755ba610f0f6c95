/*
 * Timed task that replaces the owner's default model: it clears the owner's animations, opens a
 * GameDataReader, loads modelId through the owner and closes the reader.
 */
package com.belnedex.game.scene;

import com.belnedex.game.action.TimedTask;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.LogUtil;

final class SpriteModelTask extends TimedTask {

	private final int modelId;
	final RoleSprite owner;

	SpriteModelTask(RoleSprite owner, int modelId) {
		this.owner = owner;
		this.modelId = modelId;
	}

	@Override
	public final void execute() {
		this.owner.clearAnimations();
		GameDataReader dataReader = new GameDataReader();
		LogUtil.error("StoneLog", modelId + " setSpriteModel");
		this.owner.loadDefaultModel(dataReader, modelId);
		dataReader.close();
	}
}

/*
 * Timed task that advances the scene's path and then loads the player model for the stored level
 * with a fresh data reader, which it closes afterwards.
 */
package com.belnedex.game.scene;

import com.belnedex.game.action.TimedTask;
import com.belnedex.game.data.GameDataReader;

final class LevelLoadTask extends TimedTask {
	final StageScene owner;
		/**
		 * 加载模型编号
		 */
	private final int level;
	
	LevelLoadTask(StageScene scene, int lc) {
		owner = scene;
		level = lc;
	}

	@Override
	public final void execute() {
		owner.advancePath();
		GameDataReader loader = new GameDataReader();
		owner.loadPlayerModel(loader, level);
		loader.close();
	}
}

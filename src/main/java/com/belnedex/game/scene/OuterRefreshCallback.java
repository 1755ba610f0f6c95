/*
 * Provider listener that asks the owning scene to refresh its equipment on every change.
 */
package com.belnedex.game.scene;

import com.belnedex.game.model.provider.Listener;

final class OuterRefreshCallback implements Listener {
	final StageScene owner;
	
	OuterRefreshCallback(StageScene stageScene) {
		owner = stageScene;
	}
	
	@Override
	public final void onChanged() {
		owner.refreshEquipment();
	}
}

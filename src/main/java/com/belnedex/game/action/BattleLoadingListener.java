/*
 * Battle listener that, on start, shows the battle-loading message in the shared loading popup.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;
import com.belnedex.base.anim.BattleListener;
import com.belnedex.ui.popup.LoadingPopup;

final class BattleLoadingListener extends BattleListener {
	final MapController owner;

	BattleLoadingListener(MapController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onStart() {
		// Nothing is shown unless the owner's popupShown flag is set.
		if (this.owner.popupShown) {
			LoadingPopup.getInstance().showMessage(R.string.battle_loading);
		}
	}
}

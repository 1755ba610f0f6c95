/*
 * Scene action for a tap on a player reborn sprite: it either shows a toast or forwards the tap to
 * the owner.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;
import com.belnedex.game.scene.Action;
import com.belnedex.game.scene.PlayerRebornSprite;
import com.belnedex.utils.MessageUtils;

final class BossRetryTask extends Action {
	private final PlayerRebornSprite target;

	final MapController owner;

	BossRetryTask(MapController outer, final PlayerRebornSprite target) {
		super();
		this.owner = outer;
		this.target = target;
	}

	@Override
	public final void perform() {
		// While the hero's reborn is active the tap is refused; otherwise -1 goes to onUnitTap as
		// the unit value.
		if (this.owner.hero.isRebornActive()) {
			MessageUtils.showToast(R.string.boss_urdie);
		} else {
			this.owner.onUnitTap(-1, this.target);
		}
	}
}

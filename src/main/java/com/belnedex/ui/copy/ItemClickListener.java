/*
 * Handles a click on one star reward row. It plays the select sound and records the row position
 * as the adapter's stage. When difficulty is non-zero and that row's item has status 1, it sends a
 * dungeon action request with the difficulty and the item's id.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.UiSounds;
import com.belnedex.game.stage.StarRewardItem;
import com.belnedex.ui.battle.ResultPopupManager;

/**
 * 星级奖励界面的点击事件处理类
 */
public final class ItemClickListener implements View.OnClickListener {
	
	final  StarRewardAdapter owner;

	// 按钮的位置标识
	int position = 0;

	public ItemClickListener(StarRewardAdapter adapter, int itemPosition) {
		this.owner = adapter;
		position = itemPosition;
	}

	@Override
	public final void onClick(View v) {
		UiSounds.getInstance().playSelect();
		this.owner.stage = this.position;
		if ((this.owner.difficulty != 0) && (((StarRewardItem) this.owner.items.get(this.position)).status == 1)) {
			this.owner.rewardRequest.sendDungeonActionReq(GameState.cachedIdA, GameState.cachedNameB, this.owner.difficulty,
					((StarRewardItem) this.owner.items.get(this.position)).id);
		}
		// Set on every click, whether or not a request was sent.
		ResultPopupManager.visible = true;
	}
}

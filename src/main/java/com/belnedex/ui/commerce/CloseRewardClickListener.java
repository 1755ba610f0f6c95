/*
 * Handles the button that closes the commerce reward panel. It hides that panel, plays the select
 * sound, and requests the item list again only when the reward had at least one member.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.base.audio.UiSounds;
import com.belnedex.game.model.provider.ItemProvider;

final class CloseRewardClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	private final int rewardCount;

	CloseRewardClickListener(CommerceView dialog2, int rewardCount) {
		this.dialog = dialog2;
		this.rewardCount = rewardCount;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.rewardLayout.setVisibility(View.GONE);
		UiSounds.getInstance().playSelect();
		// rewardCount is the member count passed in by RewardPopulateTask. With 0 members the item
		// request is skipped.
		if(this.rewardCount > 0) {
            ItemProvider.getInstance().requestItems();
        }
	}
}

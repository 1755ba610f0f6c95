/*
 * Event callback that returns the host panel to its idle state. It hides the cache view and shows
 * the played notice unless the formation is dirty. It then clears the selection, the pending feeds
 * and the content scroll, and shows an empty PetInfo. Finally it releases backgrounds and the
 * status listener, resets the mode flags, and zeroes each feed item's use count and cooldown.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.ui.base.EventListener;
import com.game.view.TouchGuard;

final class PetResetCallback implements EventListener {
	final PetPanel host;

	PetResetCallback(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onEvent() {
		this.host.cache.hide();
		if (!this.host.formationDirty) {
			this.host.showPlayedNotice();
		}
		// A selectedPos of -1 makes the release and seal listeners return at once.
		this.host.selectedPos = -1;
		this.host.selectedPetId = -1;
		// Pending feed choices are dropped.
		if (this.host.selectedFeeds != null
				&& !this.host.selectedFeeds.isEmpty()) {
			this.host.selectedFeeds.clear();
		}
		if (this.host.contentScroll.getVisibility() != View.GONE) {
			this.host.contentScroll.setVisibility(View.GONE);
		}
		PetPanel.refreshNameAndExp(this.host, new PetInfo());
		PetPanel.releaseBackgrounds(this.host);
		PetPanel.removeStatusListener(this.host);
		this.host.viewMode = 0;
		this.host.teamMode = false;
		this.host.feedVisible = false;
		TouchGuard.setActiveView(null);
		for (int i = 0; i < this.host.feedList.size(); i++) {
			if (((ItemInfo) this.host.feedList.get(i)).useCount > 0) {
				((ItemInfo) this.host.feedList.get(i)).useCount = 0;
			}
			if (((ItemInfo) this.host.feedList.get(i)).cooldown > 0) {
				((ItemInfo) this.host.feedList.get(i)).cooldown = 0;
			}
		}
	}
}

/*
 * Runs on the main thread after a failed shop-list request. Only status -3411 is handled: the
 * cash-cancel tab, grid, time text and image are hidden, the pager is shown and pageState becomes
 * 1, so tab offsets shift one width left. A tab left pending by loadTab() is then selected, which
 * sends a new request. Other failures and a null response change nothing.
 */
package com.belnedex.ui.mall;

import android.view.View;
import com.belnedex.net.Response;

final class ShowErrorTask implements Runnable {
	final MallDataCallback owner;
	private final Response response;

	ShowErrorTask(final MallDataCallback owner, final Response response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		if (this.response != null && this.response.getStatus() == -3411) {
			this.owner.page.cashCancelTab.setVisibility(View.GONE);
			this.owner.page.cancelTimeText.setVisibility(View.GONE);
			this.owner.page.cancelGrid.setVisibility(View.GONE);
			this.owner.page.cancelImage.setVisibility(View.GONE);
			this.owner.page.mallWindow.setVisibility(View.VISIBLE);
			this.owner.page.pageState = 1;
			this.owner.page.loadFailed = true;
			this.owner.page.reloadPending = false;
			switch (this.owner.page.pendingTab) {
				case 1: {
					this.owner.page.clearTabSelection();
					this.owner.page.hotTab.setPressed(true);
					this.owner.page.hotTab.setChecked(true);
					this.owner.page.selectTab(1);
					break;
				}
				case 2: {
					this.owner.page.clearTabSelection();
					this.owner.page.groceriesTab.setPressed(true);
					this.owner.page.groceriesTab.setChecked(true);
					this.owner.page.selectTab(2);
					break;
				}
				case 3: {
					this.owner.page.clearTabSelection();
					this.owner.page.petTab.setPressed(true);
					this.owner.page.petTab.setChecked(true);
					this.owner.page.selectTab(3);
					break;
				}
				case 4: {
					this.owner.page.clearTabSelection();
					this.owner.page.cashGiftTab.setPressed(true);
					this.owner.page.cashGiftTab.setChecked(true);
					this.owner.page.selectTab(4);
					break;
				}
			}
			// Pending state is cleared whether or not a tab was pending, and a pendingTab of 0
			// selects nothing.
			this.owner.page.pendingTab = 0;
			this.owner.page.hasPendingTab = false;
		}
	}
}

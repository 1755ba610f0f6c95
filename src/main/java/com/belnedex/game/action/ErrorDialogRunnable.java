/*
 * Runs on the main thread after a failed NPC request and maps the response status to a bubble
 * hint.
 */
package com.belnedex.game.action;

import com.belnedex.net.Response;
import com.belnedex.ui.bubble.BubbleHintPopup;

final class ErrorDialogRunnable implements Runnable {
	private final Response response;

	final NetCallback owner;

	ErrorDialogRunnable(NetCallback owner, Response response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		// A null response shows nothing; statuses other than -6807, -6804 and -6805 are ignored.
		if (this.response != null) {
			if (this.response.getStatus() == -6807) {
				new BubbleHintPopup(this.owner.owner.context).showBubble(1, null);
			}

			if (this.response.getStatus() == -6804) {
				new BubbleHintPopup(this.owner.owner.context).showBubble(2, null);
				// For -6804 and -6805 the bounty units are also removed after the bubble is shown.
				this.owner.owner.removeBountyUnits();
			}

			if (this.response.getStatus() == -6805) {
				new BubbleHintPopup(this.owner.owner.context).showBubble(3, null);
				this.owner.owner.removeBountyUnits();
			}
		}
	}
}

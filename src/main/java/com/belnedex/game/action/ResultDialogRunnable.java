/*
 * Runs on the main thread after a successful NPC request: removes the monster when battleState is
 * 2, walks the sprite to the reported tile and shows the result bubble.
 */
package com.belnedex.game.action;

import com.belnedex.net.Response;
import com.belnedex.game.scene.NpcSprite;
import com.belnedex.ui.bubble.BubbleData;
import com.belnedex.ui.bubble.BubbleHintPopup;

final class ResultDialogRunnable implements Runnable {
	private final int mode;

	private final Response response;

	private final NpcSprite target;

	final NetCallback owner;

	ResultDialogRunnable(NetCallback owner, Response response, int mode, NpcSprite target) {
		this.owner = owner;
		this.response = response;
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		// The response data must be BubbleData, or the cast throws.
		BubbleData bubbleData = (BubbleData) this.response.getData();
		BubbleHintPopup bubblePopup = new BubbleHintPopup(this.owner.owner.context);

		// mode is the id given to NetCallback; any battleState other than 2 keeps the monster.
		if (bubbleData.battleState == 2) {
			this.owner.owner.removeMonsterById(this.mode);
		}

		// The sprite is sent walking to the reported tile first, then the bubble shows the
		// result.
		this.target.requestPath(this.owner.owner.mapRenderer, bubbleData.x, bubbleData.y);
		bubblePopup.showBubble(0, bubbleData);
	}
}

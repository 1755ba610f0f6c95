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

	ResultDialogRunnable(NetCallback param1, Response param2, int param3, NpcSprite param4) {
		this.owner = param1;
		this.response = param2;
		this.mode = param3;
		this.target = param4;
	}

	@Override
	public final void run() {
		BubbleData bubbleData = (BubbleData) this.response.getData();
		BubbleHintPopup bubblePopup = new BubbleHintPopup(this.owner.owner.context);

		// Result type 2 removes the monster identified by mode before the sprite is re-rendered.
		if (bubbleData.resultType == 2) {
			this.owner.owner.removeMonsterById(this.mode);
		}

		// The sprite is redrawn with the new state and value first, then the bubble shows the
		// result.
		this.target.render(this.owner.owner.mapRenderer, bubbleData.newState, bubbleData.newValue);
		bubblePopup.showBubble(0, bubbleData);
	}
}

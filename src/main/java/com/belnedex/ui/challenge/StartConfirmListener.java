/*
 * Confirm action of the open dialog: it reaches the page through the click listener and sends the
 * GiftRequest with tag 5.
 */
package com.belnedex.ui.challenge;

import com.belnedex.game.base.GameState;
import com.game.view.ConfirmCallback;

final class StartConfirmListener implements ConfirmCallback{
	final StartClickListener parent;
	StartConfirmListener(StartClickListener parent) {
        this.parent = parent;
    }
	
	@Override
	public void onConfirm(){
		parent.page.openRequest.requestOpen(GameState.cachedIdA, GameState.cachedNameB);
	}
}

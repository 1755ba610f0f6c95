/*
 * On click, sends a session request through the commerce view's sessionRequest with the cached
 * GameState id and name, and changes no local state.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ConfirmClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	ConfirmClickListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.sessionRequest.sendSession(GameState.cachedIdA, GameState.cachedNameB);
	}
}

/*
 * On click, sends a sign-in request through the commerce view's signInRequest with the cached
 * GameState id and name, with no check beforehand.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ExchangeClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	ExchangeClickListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.signInRequest.sendSignIn(GameState.cachedIdA, GameState.cachedNameB);
	}
}

/*
 * Closes the commerce message box. It clears the view's rewardShown flag, sends a list request
 * with the cached GameState id and name, plays the select sound and dismisses the popup it was
 * built with.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.UiSounds;
import com.game.view.MessageBox;

final class CloseWindowClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	private final MessageBox popup;
	
	CloseWindowClickListener(CommerceView dialog2, MessageBox popup) {
		this.dialog = dialog2;
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.rewardShown = false;
		this.dialog.listRequest.sendList(GameState.cachedIdA, GameState.cachedNameB);
		UiSounds.getInstance().playSelect();
		this.popup.dismiss();
	}
}

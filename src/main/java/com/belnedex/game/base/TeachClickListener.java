/*
 * Click handler for the teach button: builds a MessageBox on the owner's context with two short
 * text buttons, passes the box to both TeachDialogClickListener and RoomClickListener, then shows
 * it.
 */
package com.belnedex.game.base;

import android.view.View;

import com.game.view.MessageBox;

final class TeachClickListener implements View.OnClickListener {

	final MainMenuView owner;

	TeachClickListener(MainMenuView mainMenuView) {
		owner = mainMenuView;
	}

	@Override
	public final void onClick(View v) {
		MessageBox dialog = new MessageBox(owner.context);
		dialog.addShortTextButton("WEIYANG",new TeachDialogClickListener(this, dialog));
		dialog.addShortTextButton("宠",new RoomClickListener(this, dialog));
		dialog.show();
		
	}
}

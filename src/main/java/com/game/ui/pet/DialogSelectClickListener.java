/*
 * Click handler bound to one list index. It first dismisses its notice popup, then asks the host
 * to select the pet at the index fixed when the handler was built.
 */
package com.game.ui.pet;

import android.view.View;

import com.game.view.NoticePopup;

final class DialogSelectClickListener implements View.OnClickListener {
	final PetPanel host;
	private final NoticePopup dialog;
	private final int index;

	DialogSelectClickListener(PetPanel host, NoticePopup notcePop, int index) {
		this.host = host;
		this.dialog = notcePop;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismissIfShowing();
		host.selectPetAt(index);
	}
}

/*
 * Click listener that closes a NoticePopup and makes the panel's pet1Img clickable again, along
 * with the select button that selectedSlot names.
 */
package com.belnedex.ui.petfusion;

import android.view.View;
import android.widget.LinearLayout;

import com.game.view.NoticePopup;

final class DialogCloseListener implements View.OnClickListener {
	final PetFusionPanel host;

	private final NoticePopup dialog;

	private final LinearLayout layout;

	DialogCloseListener(PetFusionPanel host, NoticePopup dialog, LinearLayout layout) {
		this.host = host;
		this.dialog = dialog;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		host.pet1Img.setClickable(true);

		dialog.dismiss();
		// The layout is shown again and postRefresh runs only when hideSelect is set and
		// refreshCounter is exactly 1. Any other count leaves the layout as it is.
		if (host.hideSelect && host.refreshCounter == 1) {
			layout.setVisibility(View.VISIBLE);
			host.postRefresh();
		}
		// Uses the same selectedSlot rule as FusionErrorRestorer. Other values leave the select
		// buttons unchanged.
		switch (host.selectedSlot) {
		case 1:
			host.select1.setClickable(true);
			break;
		case 2:
			host.select2.setClickable(true);
			break;
		}
	}
}

package com.game.ui.pet;

import android.content.Context;
import android.view.View;

import com.belnedex.ui.base.PopupPanel;

final class PetPopupWindow extends PopupPanel {
	final PetPanel host;

	PetPopupWindow(PetPanel host, Context context, View contentView) {
		super(context, contentView);
		this.host = host;
	}

	@Override
	public final void show() {
		// restoreViewMode runs only after the base show has finished.
		super.show();
		PetPanel.restoreViewMode(this.host);
	}
}

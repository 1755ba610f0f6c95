/*
 * Popup that hosts the strengthen layout. Every show() reapplies the panel's two backgrounds after
 * the base show, since StrengthenNoticeCallback clears them.
 */
package com.belnedex.ui.strengthen;

import android.content.Context;
import android.view.View;

import com.belnedex.ui.base.PopupPanel;

final class StrengthenDialog extends PopupPanel {
	final StrengthenPanel panel;

	StrengthenDialog(StrengthenPanel panel, Context context, View view) {
		super(context, view);
		this.panel = panel;
	}

	@Override
	public final void show() {
		super.show();
		panel.setBackgrounds();
	}
}

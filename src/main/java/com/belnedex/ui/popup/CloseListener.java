/*
 * Event listener that SecondInterface.onStarted registers on its PopupPanel; each event runs
 * closeAndReset, which hides the dialog and rewinds or ends any running tutorial.
 */
package com.belnedex.ui.popup;

import com.belnedex.ui.base.EventListener;

final class CloseListener implements EventListener {

	final SecondInterface owner;

	CloseListener(SecondInterface secondInterface) {
		this.owner = secondInterface;
	}

	@Override
	public final void onEvent() {
		SecondInterface.closeAndReset();
	}

}

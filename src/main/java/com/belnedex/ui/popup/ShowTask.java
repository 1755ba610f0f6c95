/*
 * Posted by LoadingPopup.show; it fills the progress bar, which then schedules the popup's
 * dismissal.
 */
package com.belnedex.ui.popup;

final class ShowTask implements Runnable {

	final LoadingPopup owner;

	ShowTask(LoadingPopup popup) {
		this.owner = popup;
	}

	@Override
	public final void run() {
		LoadingPopup.completeProgress(this.owner);
	}

}

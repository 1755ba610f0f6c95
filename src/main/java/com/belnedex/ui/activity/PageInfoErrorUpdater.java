/*
 * On the main thread, shows the station report for the currently selected door with no rank data
 * passed.
 */
package com.belnedex.ui.activity;

final class PageInfoErrorUpdater implements Runnable {
	PageInfoErrorUpdater(PageInfoCallback pageInfoCallback) {
		outer=pageInfoCallback;
	}
	
	final PageInfoCallback outer;
	@Override
	public final void run() {
		outer.activity.showStationReport(outer.activity.selectedDoor,null);
	}

}

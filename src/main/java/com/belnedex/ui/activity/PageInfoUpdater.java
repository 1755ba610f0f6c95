/*
 * On the main thread, stores the result's rankScore as doorIndex, the bound that PageNextListener
 * checks. It then shows the station report for the selected door with this result.
 */
package com.belnedex.ui.activity;

import com.belnedex.net.req.gang.RankResult;

final class PageInfoUpdater implements Runnable {
	PageInfoUpdater(PageInfoCallback pageInfoCallback, RankResult r) {
		outer=pageInfoCallback;
		info=r;
	}
	final PageInfoCallback outer;
	private final RankResult info;
	@Override
	public final void run() {
		outer.activity.doorIndex=info.rankScore;
		outer.activity.showStationReport(outer.activity.selectedDoor,info);
	}

}

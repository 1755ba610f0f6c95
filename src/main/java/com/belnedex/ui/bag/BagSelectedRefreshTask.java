/*
 * Refreshes the panel's wealth display from the latest status on the UI thread. When a previous
 * status exists and the result popup flag is set, it shows the change from old to new.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.ui.battle.ResultPopupManager;

/*
 * 在主线程中执行，用最新的角色数据刷新面板，并在需要时展示前后数据的变化。
 */
final class BagSelectedRefreshTask implements Runnable {
	final BagPartRefreshCallback owner;

	BagSelectedRefreshTask(BagPartRefreshCallback callback) {
		owner = callback;
	}

	@Override
	public final void run() {
		StatusInfo role = StatusProvider.getInstance().status;
		owner.bag.updateWealth(role);
		// On the first run wealth is still null, so no change popup appears, and the status only
		// becomes the baseline.
		if (owner.bag.wealth != null) {
			if (ResultPopupManager.visible) {
				ResultPopupManager.getInstance().showItemChange(owner.bag.wealth, role);
				// Cleared after one use, so each flag raise shows at most one change popup.
				ResultPopupManager.visible = false;
			}
		}

		// Stored after the comparison, so the next run compares against this status.
		owner.bag.wealth = role;
	}
}

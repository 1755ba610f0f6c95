/*
 * Runs one step of a countdown on a result popup's button. Each run shows the remaining count
 * owner.pendingCount in the label. While the count is above zero, it decrements the count and
 * reschedules owner.clickTask after 1000 ms. At zero with the popup still open, it refreshes
 * status and items, closes the popup, cancels the pending callback and shows the battle result.
 */
package com.belnedex.game.action;

import android.widget.Button;
import android.widget.PopupWindow;

import com.belnedex.game.battle.BattleStats;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.utils.ContextUtil;

final class CountdownTask implements Runnable {
	final BattleController owner;
    private final Button button;
    private final String text;
    private final PopupWindow popup;
    private final BattleStats stats;

	CountdownTask(BattleController owner,
                  Button button,
                  String text,
                  PopupWindow popup,
                  BattleStats stats) {
		super();
		this.owner = owner;
        this.button = button;
        this.text = text;
        this.popup = popup;
        this.stats = stats;
	}

	@Override
	public final void run() {
        // For example, with text "OK" and a count of 3, the label reads "OK(3)", and the count
        // then drops to 2.
        button.setText(text + "(" + owner.pendingCount + ")");
		if (owner.pendingCount <= 0 && popup.isShowing()) {
			StatusProvider.getInstance().requestStatus();
			ItemProvider.getInstance().requestItems();
            popup.dismiss();
			// The callback is removed before the field is nulled, because the reference is needed
			// to find it.
			ContextUtil.removeMainThreadCallbacks(owner.clickTask);
			owner.clickTask = null;
            owner.showBattleResult(stats);
			BattleController.refreshMissionSelection();
			return;
		}
		// At zero with the popup already closed, for example by PopupConfirmListener, nothing more
		// is done and no new run is scheduled.
		if (owner.pendingCount <= 0) {
			return;
		}
		--owner.pendingCount;
		ContextUtil.scheduleDelayed(owner.clickTask, 1000L);
	}
}

/*
 * Confirm click handler for the result popup. It refreshes status and items on every click. While
 * the popup is showing, it also closes the popup, cancels the countdown callback and shows the
 * battle result, the same steps CountdownTask takes when it reaches zero.
 */
package com.belnedex.game.action;

import android.view.View;
import android.widget.PopupWindow;

import com.belnedex.game.battle.BattleStats;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.utils.ContextUtil;

final class PopupConfirmListener implements View.OnClickListener {
	final BattleController owner;
    private final PopupWindow popup;
    private final BattleStats stats;

	PopupConfirmListener(BattleController owner, PopupWindow popup, BattleStats stats) {
		super();
		this.owner = owner;
        this.popup = popup;
        this.stats = stats;
	}

    @Override
	public final void onClick(View v) {
		StatusProvider.getInstance().requestStatus();
        ItemProvider.getInstance().requestItems();
		// The showing check means a click after the popup has closed, for example by the
		// countdown, does not show the result a second time.
		if (this.popup.isShowing()) {
			this.popup.dismiss();
            // Removing the callback stops a pending CountdownTask run from firing after the popup
            // was closed by hand.
            ContextUtil.removeMainThreadCallbacks(owner.clickTask);
            owner.clickTask = null;
            owner.showBattleResult(stats);
			BattleController.refreshMissionSelection();
		}
	}
}

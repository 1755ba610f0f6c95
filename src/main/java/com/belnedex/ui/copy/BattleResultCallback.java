/*
 * Handles the server reply to a battle request for MainCopyPanel. The reply string starts a
 * battle, or only shows the loading popup when SuperHookPanel.jumpBattle is set. The panel's
 * pendingRefresh and stopped flags are then set, and either BattleResultTask runs on the main
 * thread or the section info is requested again. A failure shows the loading popup and clears
 * stopped before the base handler runs.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.ui.superhook.SuperHookPanel;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.JsonBrParser;
import com.belnedex.utils.LogUtil;

final class BattleResultCallback extends NetErrorHandler {
	
	final  MainCopyPanel owner;

	BattleResultCallback(MainCopyPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onSuccess(Response response) {
		String s = (String) response.getData();
		MapController.getInstance().cacheSaver.pause();
		if (SuperHookPanel.jumpBattle) {
			LoadingPopup.getInstance().show();
		} else {
			BattleController.instance.startBattle(s, null, 3);
		}

		owner.pendingRefresh = true;
		owner.stopped = false;
		// Only a parsed value of exactly 1 advances job progress for the panel's sectionIndex.
		int win = JsonBrParser.parseBrWidth(s);
		LogUtil.error("FrameCopy line:307", "win == " + win);
		if (win == 1) {
			JobProgressUtil.advanceJobByLevel(owner.sectionIndex);
		}

		if (owner.lastSectionDone) {
			// BattleResultTask picks the follow-up from copyLevel on the main thread; otherwise
			// the section info is re-requested for the same copyLevel.
			ContextUtil.postOnMainThread(new BattleResultTask(this));
		} else {
			owner.host.enterRequest.sendSectionInfoReq(GameState.cachedIdA, GameState.cachedNameB, owner.copyLevel);
		}

	}

	@Override
	public final void onFailure(Response response, Exception e) {
		LoadingPopup.getInstance().show();
		owner.stopped = false;
		super.onFailure(response, e);
	}
}

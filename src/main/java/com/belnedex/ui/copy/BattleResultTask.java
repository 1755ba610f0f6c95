package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.TouchGuard;

final class BattleResultTask implements Runnable {
	
	final  BattleResultCallback owner;

	BattleResultTask(BattleResultCallback callback) {
		this.owner = callback;
	}

	@Override
	public final void run() {
		// Level 1 refreshes the host. Level 2 with no times left shows the star guide and sends
		// another request. Anything else resets selectedIndex to -1 and finishes. pendingRefresh stays
		// set only on the level 2 branch.
		MainCopyPanel2.instance.hasFocus = false;
		if (this.owner.owner.copyLevel == 1) {
			this.owner.owner.pendingRefresh = false;
			this.owner.owner.host.refresh();
		} else if (this.owner.owner.copyLevel == 2 && this.owner.owner.copyInfo.remainingTimes <= 0) {
			TouchGuard.setActiveView(this.owner.owner.starRewardView);
			if (this.owner.owner.starNewHandLayout.getVisibility() != View.VISIBLE) {
				this.owner.owner.starNewHandLayout.setVisibility(View.VISIBLE);
			}

			this.owner.owner.host.enterRequest.sendSectionInfoReq(GameState.cachedIdA, GameState.cachedNameB,
					this.owner.owner.copyLevel);
		} else {
			this.owner.owner.pendingRefresh = false;
			this.owner.owner.host.selectedIndex = -1;
			this.owner.owner.host.stageRequest.sendChapterInfoReq(GameState.cachedIdA, GameState.cachedNameB);
		}

	}
}

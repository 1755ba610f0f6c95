/*
 * Confirm button of the give-up popup: closes the popup and sends the give-up request that matches
 * the selected quest's level. The InfoRequest comes from GiveUpListener, whose QuitCallback
 * handles the reply.
 */
package com.belnedex.ui.mission;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.battle2.InfoRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class GiveUpConfirmListener implements android.view.View.OnClickListener {
	private final InfoRequest request;
	final MissionListDialog owner;
	
	GiveUpConfirmListener(MissionListDialog owner, InfoRequest request) {
		this.owner = owner;
		this.request = request;
	}
	
	@Override
	public final void onClick(View view) {
		
		owner.confirmDialog.dismissIfShowing();
		if (owner.selectedTask == null) {
			MessageUtils.showToast(R.string.mission_not_giveup);
		} else if (owner.selectedTask.level == 4) {
			request.requestInfo(GameState.cachedIdA, GameState.cachedNameB);
		} else {
			request.requestMidInfo(
                GameState.cachedIdA,
                GameState.cachedNameB,
                owner.selectedTask.id,
                owner.selectedTask.level);
		}
		
	}
}

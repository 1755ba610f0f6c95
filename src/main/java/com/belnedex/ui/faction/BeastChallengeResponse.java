/*
 * Refreshes the game models after a beast challenge succeeds and follows up on the battle result.
 * It asks the map, task, pet and item providers to reload. It then reads the BattleSettle from the
 * reply and finally has the mission dialog's detail request send the battle settle with the cached
 * GameState values.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.quest.BattleSettle;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class BeastChallengeResponse extends NetErrorHandler {
	final FactionMissionDialog panel;

	BeastChallengeResponse(final FactionMissionDialog dialog) {
		panel = dialog;
	}

	public final void onSuccess(final Response response) {
		MapProvider.getInstance().requestMap();
		TaskProvider.getInstance().requestTask();
		PetProvider.getInstance().requestPet();
		ItemProvider.getInstance().requestItems();
		final BattleSettle settle = (BattleSettle) response.getData();
		// A beastId of zero or below means no reward, so no popup is posted. The follow-up request
		// is sent either way.
		if (settle.beastId > 0) {
			ContextUtil.postOnMainThread(new BeastRewardDialogTask(panel, settle.beastId));
		}
		panel.detailRequest.sendBattleSettle(GameState.cachedIdA, GameState.cachedNameB);
	}
}

/*
 * Starts a trace request from cached game state, shows a toast, then hands null action lists to
 * the map controller and the hero.
 */
package com.belnedex.game.net;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.action2.GameAction;
import com.belnedex.net.req.PathReq;
import com.belnedex.net.req.battle2.BossTraceRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import java.util.LinkedList;

public final class ActionDispatcher {
	static PathReq sender = new PathReq(new ActionPushHandler());
	static BossTraceRequest pushReceiver = new BossTraceRequest(new ActionResultHandler());
	
	public static void clearCache(){
		// Uses the cached id and name plus a fixed constant.
		sender.requestTrace(GameState.cachedIdA, GameState.cachedNameB, 4108674);
		MessageUtils.showToast(R.string.tracing);
		// The casts pick the LinkedList overload for each null argument.
		MapController.getInstance().addUnitsFromList((LinkedList<GameAction>)null);
		MapController.getInstance().getHero().setPathQueue((LinkedList<GameAction>)null);
	}
}

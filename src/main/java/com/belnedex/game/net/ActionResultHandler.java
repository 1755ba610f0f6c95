/*
 * Turns a successful trace response into actions for the map controller: a move for each index
 * across mids, locXs and locYs, then a talk action when one is given.
 */
package com.belnedex.game.net;

import com.belnedex.game.action.MapController;
import com.belnedex.game.action2.GameAction;
import com.belnedex.game.action2.MoveAction;
import com.belnedex.game.action2.TalkAction;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.battle2.BossTraceList;

import java.util.LinkedList;

final class ActionResultHandler extends NetErrorHandler{

	@Override
	public final void onSuccess(Response resp) {
		BossTraceList btl = (BossTraceList)resp.getData();
		LinkedList<GameAction> actions = new LinkedList<GameAction>();
		// The index runs to the size of mids, so the coordinate lists must be at least as long.
		// For example, nid -1 with empty mids still passes an empty list.
		for (int i=0 ; i < btl.mids.size() ; i++) {
			MoveAction ma = new MoveAction();
			ma.x = (Integer) btl.locXs.get(i);
			ma.y = (Integer) btl.locYs.get(i);
			ma.actorId = (Integer) btl.mids.get(i);
			actions.add(ma);
		}
		// -1 means no talk action follows the moves
		if(btl.nid != -1){
			TalkAction ta = new TalkAction();
			ta.messageId = btl.nid;
			actions.add(ta);
		}
		MapController.getInstance().addUnitsFromList(actions);
	}
}

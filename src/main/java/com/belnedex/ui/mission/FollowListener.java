/*
 * Follow button: traces the selected quest, either locally through its recharge condition or by
 * asking the server for a route. With no selection it only shows a toast. The server path first
 * clears the map's units and the hero path; ListUpdateCallback, bound to owner.traceRequest, fills
 * them in again from the reply.
 */
package com.belnedex.ui.mission;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import java.util.LinkedList;

final class FollowListener implements android.view.View.OnClickListener {
	final MissionListDialog owner;

	FollowListener(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.selectedTask == null) {
			MessageUtils.showToast(
					owner.context.getString(R.string.ts_select_tracetask),
					Toast.LENGTH_SHORT, 0);
			return;
		}
		// On the first tab, a quest with a recharge condition is handled by TraceDispatcher, and
		// no server request is sent.
		if (owner.tabMode == 0) {
			owner.closeMenu();
			ActionCondition condition = owner.selectedTask.findRechargeCondition();
			if (condition != null) {
				owner.closeMenu();
				TraceDispatcher.handleTraceResult(condition);
				return;
			}
		}
		owner.closeMenu();
		// Null goes to both the unit list and the hero path before the trace request is issued.
		MapController.getInstance().addUnitsFromList((LinkedList) null);
		MapController.getInstance().getHero().setPath((LinkedList) null);
		owner.traceRequest.requestBossTrace(GameState.cachedIdA,
				GameState.cachedNameB, owner.selectedTask.id,
				owner.selectedTask.level);
		Toast.makeText(owner.context,
				owner.context.getString(R.string.tracing),
				Toast.LENGTH_SHORT).show();
	}
}

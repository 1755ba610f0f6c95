/*
 * Turns a trace reply into map actions: one MoveAction for each entry of the parallel mids, locXs
 * and locYs lists, then an optional TalkAction, all handed to MapController in one list. It
 * answers requests sent through owner.traceRequest.
 */
package com.belnedex.ui.mission;

import com.belnedex.game.action.MapController;
import com.belnedex.game.action2.MoveAction;
import com.belnedex.game.action2.TalkAction;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.battle2.BossTraceList;

import java.util.LinkedList;

final class ListUpdateCallback extends NetErrorHandler {
	final MissionListDialog owner;

	ListUpdateCallback(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		BossTraceList traceList = (BossTraceList) response.getData();
		LinkedList list = new LinkedList();
		/**
		 * 获取到的需要移动的NPC列表
		 */
		for (int i = 0; i < traceList.mids.size(); i++) {
			MoveAction moveAction = new MoveAction();
			moveAction.x = (Integer) traceList.locXs.get(i);
			moveAction.y = (Integer) traceList.locYs.get(i);
			moveAction.actorId = (Integer) traceList.mids.get(i);
			list.add(moveAction);
		}

		/**
		 * 需要弹出的对话框
		 */
		if (traceList.nid != -1) {
			TalkAction talkAction = new TalkAction();
			talkAction.messageId = traceList.nid;
			list.add(talkAction);
		}

		MapController.getInstance().addUnitsFromList(list);
	}
}

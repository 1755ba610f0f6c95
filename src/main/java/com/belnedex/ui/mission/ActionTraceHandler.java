/*
 * Turns a successful trace response into a queue of map actions, one MoveAction per entry of the
 * parallel mids, locXs and locYs lists plus an optional TalkAction, and hands the whole queue to
 * the MapController singleton.
 */
package com.belnedex.ui.mission;

import com.belnedex.game.action.MapController;
import com.belnedex.game.action2.MoveAction;
import com.belnedex.game.action2.TalkAction;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.battle2.BossTraceList;

import java.util.LinkedList;

/**
 * Boss追踪消息处理器
 * 处理Boss位置追踪数据
 */
final class ActionTraceHandler extends NetErrorHandler {

	/** 父面板引用 */
	final MissionTracingPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父任务追踪面板
	 */
	ActionTraceHandler(MissionTracingPanel panel) {
		owner = panel;
	}
	
	/**
	 * 接收到Boss追踪数据，创建移动动作
	 */
	@Override
	public final void onSuccess(Response response) {
		BossTraceList traceList = (BossTraceList) response.getData();
		LinkedList actionQueue = new LinkedList();
		
		// 创建移动动作
		for (int i = 0; i < traceList.mids.size(); i++) {
			MoveAction moveAction = new MoveAction();
			// Index i is read from locXs, locYs and mids alike, so the three lists must share one
			// order and hold at least mids.size() entries each.
			moveAction.x = ((Integer) traceList.locXs.get(i)).intValue();
			moveAction.y = ((Integer) traceList.locYs.get(i)).intValue();
			moveAction.actorId = ((Integer) traceList.mids.get(i)).intValue();
			actionQueue.add(moveAction);
		}
		
		// 如果有NPC，添加对话动作
		if (traceList.nid != -1) {
			// A nid of -1 means no talk step; any other value appends one TalkAction, queued after
			// every move.
			TalkAction talkAction = new TalkAction();
			talkAction.messageId = traceList.nid;
			actionQueue.add(talkAction);
		}
		// 添加动作队列到地图控制器
		MapController.getInstance().addUnitsFromList(actionQueue);
	}
}

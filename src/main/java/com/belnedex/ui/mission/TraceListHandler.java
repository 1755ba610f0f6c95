/*
 * Turns a trace path reply into map actions for MapController.openMenu, answering traceRequest in
 * TraceDispatcher. Each index i of mids gives a MoveAction built from locXs[i], locYs[i] and
 * mids[i], in reply order. A TalkAction carrying nid is appended last unless nid is -1.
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
 * 任务追踪请求返回后 显示追踪路径
 */
final class TraceListHandler extends NetErrorHandler {
    @Override
    public final void onSuccess(Response response) {
        BossTraceList msg = (BossTraceList) response.getData();
        LinkedList actions = new LinkedList();
        // locXs and locYs are read at every index of mids, so both must be at least as long as
        // mids.
        for (int i = 0; i < msg.mids.size(); i++) {
            MoveAction action = new MoveAction();
            action.x = (Integer) msg.locXs.get(i);
            action.y = (Integer) msg.locYs.get(i);
            action.actorId = (Integer) msg.mids.get(i);
            actions.add(action);
        }
        if (msg.nid != -1) {
            TalkAction talk = new TalkAction();
            talk.messageId = msg.nid;
            actions.add(talk);
        }

        MapController.getInstance().openMenu(actions);
    }
}

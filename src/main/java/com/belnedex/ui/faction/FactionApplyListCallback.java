/*
 * On success, marks every action-type-19 condition in the map's finished quests as current 1 and
 * requests a map reload only if one was marked. It then posts a runnable that dismisses the popup,
 * asks for a status reload and requests fresh clan info.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.JobProgressUtil;

import java.util.List;

final class FactionApplyListCallback extends NetErrorHandler {

    final FactionPanel owner;

    FactionApplyListCallback(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public void onSuccess(Response response) {
        // 将动作类型为 19 的任务条件标记为完成
        JobProgressUtil.jobChanged = false;
        // The shared jobChanged flag was reset just above and is set only by this loop, so the
        // reload below depends only on this pass.
        List<Quest> qs = MapProvider.getInstance().map.finishedQuests;
        for (int j = 0; j < qs.size(); j++) {
            Quest q = qs.get(j);
            QuestStep[] stps = q.steps;
            // Quests with null or empty steps are skipped.
            if (stps != null && stps.length > 0) {
                for (int i = 0; i < stps.length; i++) {
                    if (stps[i].condition instanceof ActionCondition) {
                        ActionCondition ac = (ActionCondition) stps[i].condition;
                        // A step already at 1 still sets the flag and triggers the map request.
                        if (ac.actionType == 19) {
                            ac.current = 1;
                            JobProgressUtil.jobChanged = true;
                        }
                    }
                }
            }
        }
        if (JobProgressUtil.jobChanged) {
            MapProvider.getInstance().requestMap();
        }
        ((Activity) owner.context).runOnUiThread(new FactionApplyListRunnable(this));
        StatusProvider.getInstance().requestStatus();
        owner.factionInfoRequest
                .sendClanInfo(GameState.cachedIdA, GameState.cachedNameB);
    }
}

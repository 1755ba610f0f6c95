/*
 * Handles the reply to a chat send. On success it counts the send toward quest steps whose action
 * type is 3 on the current channel, then reloads the list and re-enables sending on the main
 * thread. On failure it only re-enables sending before the base error handling.
 */
package com.belnedex.ui.chat;

import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.JobProgressUtil;

import java.util.List;

final class ChatSendCallback extends NetErrorHandler {
    final ChatPanel outer;

    ChatSendCallback(ChatPanel outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(Response response) {
        // The channel is read when the reply arrives, so it is the one selected at that moment.
        int channel = this.outer.channel;
        JobProgressUtil.jobChanged = false;
        List quests = MapProvider.getInstance().map.finishedQuests;
        for (int i = 0; i < quests.size(); i++) {
            QuestStep[] steps = ((Quest) quests.get(i)).steps;
            if ((steps != null) && (steps.length > 0)) {
                for (int j = 0; j < steps.length; j++) {
                    if (!(steps[j].condition instanceof ActionCondition)) {
                        continue;
                    }
                    ActionCondition action = (ActionCondition) steps[j].condition;
                    // A step matches when its actionType is 3 and its channel equals the current
                    // one or is 9.
                    if ((action.actionType != 3) ||
                            ((action.channel != channel) && (action.channel != 9))) {
                        continue;
                    }
                    // Progress is capped at target: with current 2 and target 3, two sends give 3
                    // and then 3 again, and jobChanged still becomes true.
                    action.current += 1;
                    if (action.current > action.target) {
                        action.current = action.target;
                    }
                    JobProgressUtil.jobChanged = true;
                }
            }
        }
        if (JobProgressUtil.jobChanged) {
            MapProvider.getInstance().notifyListeners();
        }
        ContextUtil.postOnMainThread(new ScrollToLatestTask(this));

        this.outer.preview.refresh();
    }

    @Override
    public final void onFailure(Response response, Exception e) {
        ContextUtil.postOnMainThread(new EnableSendTask(this));
        super.onFailure(response, e);
    }
}

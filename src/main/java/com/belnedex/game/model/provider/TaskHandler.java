/*
 * Applies a player info reply to TaskProvider. Replies with a negative status are dropped without
 * notifying anyone. Otherwise the new RoleInfo is compared with the stored one: a level rise sets
 * changed, and a change in volume is added to the progress of quest steps held by MapProvider. The
 * reply then replaces owner.task, may update the StageScene scene value, and listeners are told.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.scene.StageScene;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.JobProgressUtil;

import java.util.List;

final class TaskHandler extends NetErrorHandler
{
    final TaskProvider owner;

    TaskHandler(TaskProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        if (response.getStatus() >= 0)
        {
            RoleInfo info = (RoleInfo) response.getData();
            // A stored level of -1 never sets changed. This handler only sets the flag and does
            // not clear it.
            if (owner.task.level != -1 && info.level > owner.task.level)
            {
                owner.changed = true;
            }
            if (owner.task.volume != info.volume)
            {
                // Add the difference to every quest step that tracks this action, capped at its target.
                long add = info.volume - owner.task.volume;
                // The difference can be negative, which lowers the tracked counts. The flag starts
                // false so that the map is renotified only when some step was touched.
                JobProgressUtil.jobChanged = false;
                List quests = MapProvider.getInstance().map.finishedQuests;
                for (int i = 0; i < quests.size(); i++)
                {
                    QuestStep[] steps = ((Quest) quests.get(i)).steps;
                    if (steps != null && steps.length > 0 && steps != null && steps.length > 0)
                    {
                        for (int j = 0; j < steps.length; j++)
                        {
                            if (steps[j].condition instanceof ActionCondition)
                            {
                                ActionCondition condition = (ActionCondition) steps[j].condition;
                                if (condition.actionType == 1)
                                {
                                    // Example: volume going from 10 to 13 moves a step from 4 to
                                    // 7, and the cap then brings it down to a target of 5. Only
                                    // the upper bound is applied.
                                    condition.current = (int) (condition.current + add);
                                    if (condition.current > condition.target)
                                    {
                                        condition.current = condition.target;
                                    }
                                    JobProgressUtil.jobChanged = true;
                                }
                            }
                        }
                    }
                }
                if (JobProgressUtil.jobChanged)
                {
                    // Rebuilds MapProvider's step index and tells the map listeners about the new
                    // counts.
                    MapProvider.getInstance().notifyListeners();
                }
            }
            // Replaced only after the comparisons above, because they read the previous values.
            owner.task = info;
            // Applies only in the refresh mode set by requestTaskRefresh. refreshMode is not reset
            // here; ItemHandler resets it on an accepted item sync.
            if (owner.refreshMode == 1 && StageScene.getInstance().previousStats.sceneValue != owner.task.sceneValue)
            {
                StageScene.getInstance().previousStats.sceneValue = owner.task.sceneValue;
            }
            owner.notifyListeners();
        }
    }
}

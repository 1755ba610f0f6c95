/*
 * Handles a successful plan response. It marks the formation dirty, shows a toast chosen by
 * pendingSave, advances matching quest conditions, and finally re-requests the lineup attributes.
 * The quest key is whatever strBuffer holds when the response arrives, and a blank key skips the
 * quest pass entirely.
 */
package com.game.ui.pet;

import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;
import com.belnedex.game.base.GameState;

import java.util.List;

final class PlanRestoreHandler extends NetErrorHandler {
    final PetPanel screen;

    PlanRestoreHandler(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        this.screen.formationDirty = true;
        // pendingSave picks the played_restore toast; otherwise the plan-ok toast is shown.
        if (this.screen.pendingSave) {
            MessageUtils.showToast(R.string.played_restore);
        } else {
            MessageUtils.showToast(R.string.teach_pet_planok);
        }

        String key = this.screen.strBuffer.toString();
        if (!StringUtils.isBlank(key)) {
            JobProgressUtil.jobChanged = false;
            List quests = MapProvider.getInstance().map.finishedQuests;

            // Advance every action-type-15 quest condition that targets this key
            for(int questIndex = 0; questIndex < quests.size(); ++questIndex) {
                QuestStep[] steps = ((Quest)quests.get(questIndex)).steps;
                if (steps != null && steps.length > 0) {
                    for(int stepIndex = 0; stepIndex < steps.length; ++stepIndex) {
                        if (steps[stepIndex].condition instanceof ActionCondition) {
                            ActionCondition condition = (ActionCondition)steps[stepIndex].condition;
                            if (condition.actionType == 15 && key.equals(condition.text)) {
                                ++condition.current;
                                // Each match adds one, capped at target; e.g. current 2 with
                                // target 2 becomes 3 and is set back to 2, yet jobChanged is still
                                // set.
                                if (condition.current > condition.target) {
                                    condition.current = condition.target;
                                }

                                JobProgressUtil.jobChanged = true;
                            }
                        }
                    }
                }
            }

            // Refreshes only when at least one condition matched, since jobChanged was reset
            // before the loop.
            if (JobProgressUtil.jobChanged) {
                MapProvider.getInstance().requestMap();
            }
        }

        // Runs whether or not the key was blank.
        this.screen.lineupRequest.sendPetAttr(GameState.cachedIdA, GameState.cachedNameB);
    }
}

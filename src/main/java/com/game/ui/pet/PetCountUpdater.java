/*
 * Runs on the main thread after petSlotMap loads. It applies the map as the lineup, stores its
 * size as feedLimit, colours and sets the count label, and redraws the list. In between, it pushes
 * feedLimit minus one into quest conditions of action type 22, and asks MapProvider to refresh the
 * map if any were touched.
 */
package com.game.ui.pet;

import android.graphics.Color;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.utils.JobProgressUtil;

import java.util.List;

final class PetCountUpdater implements Runnable {
    final MapLoadHandler owner;

    PetCountUpdater(MapLoadHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        PetPanel.applyLineup(this.owner.screen, this.owner.screen.petSlotMap);
        this.owner.screen.feedLimit = this.owner.screen.petSlotMap.size();
        // Red when the count is below feedCap, green at or above it; e.g. 3 of 4 is red and 4 of 4
        // is green.
        if (this.owner.screen.feedLimit < this.owner.screen.feedCap) {
            this.owner.screen.currentNumsText.setTextColor(Color.RED);
        } else {
            this.owner.screen.currentNumsText.setTextColor(Color.GREEN);
        }

        int progress = this.owner.screen.feedLimit - 1;
        // Reset so that afterwards the flag tells whether this pass changed any condition.
        JobProgressUtil.jobChanged = false;
        List quests = MapProvider.getInstance().map.finishedQuests;

        // Sync every action-type-22 quest condition with the current count
        for(int questIndex = 0; questIndex < quests.size(); ++questIndex) {
            QuestStep[] steps = ((Quest)quests.get(questIndex)).steps;
            if (steps != null && steps.length > 0) {
                for(int stepIndex = 0; stepIndex < steps.length; ++stepIndex) {
                    if (steps[stepIndex].condition instanceof ActionCondition) {
                        ActionCondition condition = (ActionCondition)steps[stepIndex].condition;
                        if (condition.actionType == 22) {
                            condition.current = 0;
                            condition.current = progress;
                            // current is capped at target; e.g. feedLimit 6 gives progress 5, and
                            // a target of 3 stores 3.
                            if (progress >= condition.target) {
                                condition.current = condition.target;
                            }

                            JobProgressUtil.jobChanged = true;
                        }
                    }
                }
            }
        }

        if (JobProgressUtil.jobChanged) {
            MapProvider.getInstance().requestMap();
        }

        this.owner.screen.currentNumsText.setText(String.valueOf(this.owner.screen.feedLimit));
        this.owner.screen.petListAdapter.notifyDataSetChanged();
    }
}

/*
 * Handles the server reply to a fight request on the fog challenge screen. It runs the battle from
 * the returned battle type. On a win it checks finished quests against the challenge level, and on
 * a loss it advances job 13. In both cases it sends the prize request when the report's reward
 * score is 1, and otherwise the team request. It then posts runnables that re-enable the challenge
 * buttons on the main thread, and on failure it also re-enables the slot boxes.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.game.action.MapController;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class BattleStartHandler extends NetErrorHandler {
    /**
     * The screen whose challenge data, requests and buttons this handler drives; the posted
     * runnables reach it through this field.
     */
    final ChallengeFogScreen owner;

    BattleStartHandler(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(com.belnedex.net.Response response) {
        String battleType = (String) response.getData();
        MapController.getInstance().cacheSaver.pause();
        com.belnedex.ui.popup.LoadingPopup.getInstance().showMessage(R.string.battle_loading);
        // battleData is read only after this call returns.
        com.belnedex.game.action.BattleController.instance.startBattle(battleType, null, 0);
        com.belnedex.game.battle.BattleReport battleReport =
            com.belnedex.game.action.BattleController.instance.battleData;
        if (!battleReport.isLose()) {
            int currentNum = owner.challengeData.level;
            // Reset before the scan so a true left over from an earlier battle cannot trigger a
            // map request; the scan only ever sets it to true.
            com.belnedex.utils.JobProgressUtil.jobChanged = false;
            List quests = com.belnedex.game.model.provider.MapProvider.getInstance().map.finishedQuests;
            // Mark the job progress as changed when a type-16 step is satisfied by the current count
            for (int questIndex = 0; questIndex < quests.size(); questIndex++) {
                com.belnedex.game.quest.QuestStep[] steps =
                    ((com.belnedex.game.quest.Quest) quests.get(questIndex)).steps;
                if (steps != null) {
                    if (steps.length > 0) {
                        for (int i = 0; i < steps.length; i++) {
                            if (steps[i].condition
                                    instanceof com.belnedex.game.quest.ActionCondition) {
                                com.belnedex.utils.LogUtil.error(
                                    "DecodeOpereateJob", "currentNum == " + currentNum);
                                com.belnedex.game.quest.ActionCondition cond =
                                    (com.belnedex.game.quest.ActionCondition)
                                        steps[i].condition;
                                if (cond.actionType == 16) {
                                    // Example: with challenge level 5, a step with subType 3 sets
                                    // the flag and one with subType 7 leaves it unchanged.
                                    if (currentNum >= cond.subType) {
                                        com.belnedex.utils.JobProgressUtil.jobChanged = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // One satisfying step among all finished quests is enough, and the map is requested
            // once.
            if (com.belnedex.utils.JobProgressUtil.jobChanged) {
                com.belnedex.game.model.provider.MapProvider.getInstance().requestMap();
            }
        } else {
            com.belnedex.utils.JobProgressUtil.advanceJobById(13);
        }
        com.belnedex.game.battle.BattleStats reward = battleReport.reward;
        // A null reward takes the else branch, so the team request is sent.
        if (reward != null && reward.score == 1) {
            owner.prizeRequest.send(
                com.belnedex.game.base.GameState.cachedIdA,
                com.belnedex.game.base.GameState.cachedNameB);
        } else {
            owner.teamRequest.send(
                com.belnedex.game.base.GameState.cachedIdA,
                com.belnedex.game.base.GameState.cachedNameB);
        }
        // On a loss the team is requested again, and the tab chosen from challengeData.count is
        // shown on the main thread.
        if (battleReport.isLose()) {
            com.belnedex.game.model.provider.TeamProvider.getInstance().requestTeam();
            ContextUtil.postOnMainThread(new ChallengeStateRunnable(this));
        }
        // This runs on every success, win or lose, and it touches only the challenge buttons, not
        // the slot boxes.
        ContextUtil.postOnMainThread(new ReenableButtonsRunnable(this));
        com.belnedex.utils.JobProgressUtil.advanceJobById(7);
    }

    @Override
    public final void onFailure(com.belnedex.net.Response response, Exception error) {
        // No battle ran, so all three slot boxes and all three challenge buttons are made
        // clickable again.
        ContextUtil.postOnMainThread(new ReenableAllButtonsRunnable(this));
    }
}

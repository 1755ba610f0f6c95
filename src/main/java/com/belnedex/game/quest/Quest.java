/*
 * Quest definition and runtime state, with helpers that walk its steps array.
 * findRechargeCondition, allStepsComplete and getTargetStar each scan steps in order, and each
 * treats a null or empty array as having nothing to find. Step completion is delegated to each
 * QuestStep, which defers to its Condition. getButtonText maps buttonType to a resource string
 * through ContextUtil.
 */
package com.belnedex.game.quest;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public final class Quest {
    public int area;
    public int itemId;
    /**
     * Returns the first type-8 step whose condition is an ActionCondition that is not yet
     * satisfied, skipping other step types and condition classes. Null means none remain: for
     * example, type-8 steps at 5/5 and then 2/5 return the second step's condition.
     */
    public final ActionCondition findRechargeCondition() {
        if (this.steps != null && this.steps.length > 0) {
            int i = 0;
            while (i < this.steps.length) {
            	QuestStep questStep = this.steps[i];
                if (questStep.type == 8) {
                    Condition condition = questStep.condition;
                    if ((condition instanceof ActionCondition)) {
                        ActionCondition actionCondition = (ActionCondition) condition;
                        if (!actionCondition.isSatisfied()) {
                            return actionCondition;
                        }
                    }
                }
                i += 1;
            }
        }
        return null;
    }

    /**
     * A null or empty steps array counts as complete. Otherwise the scan returns false at the
     * first step whose isComplete is false.
     */
    public final boolean allStepsComplete() {
        if (this.steps != null && this.steps.length > 0) {
            QuestStep[] questSteps = this.steps;
            int j = questSteps.length;
            int i = 0;
            while (i < j) {
                if (!questSteps[i].isComplete())
                    return false;
                i += 1;
            }
        }
        return true;
    }

    public int buttonType;

    public String description;

    public int endLevel;

    public String finishText;

    public int count;

    public List conditions = new ArrayList();

    public int id;

    public int isRepeat;

    public int level;

    public int maxCount;

    public java.lang.String name;

    public int npcId;

    public int priority;

    public int rewardExp;

    public int rewardGold;

    public String rewardText;

    public QuestStep[] steps;

    public Schedule schedule;

    public String startText;

    public int startLevel;

    public int state;

    public int type;

    public int mapId;

    public int monsterId;

    public String rewardItems;

    public int stepId;

    public int targetCount;

    /**
     * Returns stateType of the first type-7 step with status 1, so such a step must hold a
     * StateCondition or the cast throws. The result is -1 when no such step exists. For example,
     * steps typed 8, then 7 with status 0, then 7 with status 1 and stateType 2 give 2.
     */
    public final int getTargetStar() {
        if (this.steps != null && this.steps.length > 0) {
            int i = 0;
            while (i < this.steps.length) {
                if ((this.steps[i].type == 7) && (this.steps[i].status == 1)) {
                    return ((StateCondition) this.steps[i].condition).stateType;
                }
                i += 1;
            }
        }
        return -1;
    }

    /**
     * buttonType 0 gives the accept text, 1 gives the continue text, and any other value gives an
     * empty string.
     */
    public final String getButtonText() {
        String str = "";
        switch (this.buttonType) {
            case 0:
                str = ContextUtil.getInstance().getResString(R.string.click_accept);
                break;
            case 1:
                str = ContextUtil.getInstance().getResString(R.string.continue1);
                break;
        }
        return str;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("id=").append(this.id);
        builder.append(" | name=").append(this.name);
        return builder.toString();
    }
}

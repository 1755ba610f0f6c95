/*
 * One quest step, with an id, type, status, description, job id and an optional condition that
 * decides completion.
 */
package com.belnedex.game.quest;

public final class QuestStep {
    public int id;
    public int type;
    public String describe;
    public int jobId;
    public int status;
    public Condition condition;

    public final boolean isComplete() {
        // A step without a condition counts as complete, so Quest.allStepsComplete passes over it.
        if (this.condition == null) {
            return true;
        }
        return this.condition.isSatisfied();
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("id:" + this.id).append(" type:" + this.type).append(" describe:" + this.describe).append(" jobId:" + this.jobId);
        return buffer.toString();
    }
}

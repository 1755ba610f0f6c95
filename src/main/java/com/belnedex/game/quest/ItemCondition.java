/*
 * Condition for an item given by propId, met when current reaches or passes target; toString
 * prints id, propId and target as number.
 */
package com.belnedex.game.quest;

public final class ItemCondition extends Condition {
    public int propId;

    @Override
    public final boolean isSatisfied() {
        return this.current >= this.target;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("id:" + this.id).append(" propId:" + this.propId).append(" number:" + this.target);
        return buffer.toString();
    }
}

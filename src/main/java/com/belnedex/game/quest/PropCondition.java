/*
 * Condition carrying a propId that always reports satisfied, whatever current and target hold;
 * toString prints id, propId and target.
 */
package com.belnedex.game.quest;

public final class PropCondition extends Condition {
    public int propId;

    @Override
    public final boolean isSatisfied() {
        return true;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("id:" + this.id).append(" propID:" + this.propId).append(" number:" + this.target);
        return buffer.toString();
    }
}

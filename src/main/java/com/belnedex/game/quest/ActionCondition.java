/*
 * Condition for a player action described by type, channel, quantity, item, map and related
 * fields, met once current reaches or passes target.
 */
package com.belnedex.game.quest;

public final class ActionCondition extends Condition {
    public int actionType;

    public String label;

    public int param;

    public String text;

    public int quantity;

    public int mapId;

    public int subType;
    
    public int channel;

    public int slot = -1;

    public int itemId;

    @Override
    public final boolean isSatisfied() {
        return this.current >= this.target;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only actionType, channel, quantity, itemId and mapId are printed; label, text, param,
        // subType, slot, current and target are left out.
        buffer.append("type:" + this.actionType).append(" channel:" + this.channel).append(" quantity:" + this.quantity).append(" itemId:" + this.itemId).append(" mapId:" + this.mapId);
        return buffer.toString();
    }
}

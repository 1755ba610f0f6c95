/*
 * Holds a slot id, x, y and type; StageConfig fills it from path arrays.
 */
package com.belnedex.game.config.data.stage;

public final class SlotInfo {
    public int slotId;
    public int slotX;
    public int slotY;
    public int slotType;
}

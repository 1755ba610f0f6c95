package com.belnedex.game.config;

/**
 * Reads the location value an item carries in ItemInfo.slot (the "b" key of the bag list).
 */
public final class ItemLocation {
    /** The location BagPanel gives items it shows in the equipment slots. */
    public static final int EQUIPPED = 2;

    private ItemLocation() {
    }

    /**
     * True for an item that sits in an equipment slot rather than in the bag, so bag-only lists
     * (such as BagPanel.getConsumableItems) skip it.
     */
    public static boolean isHidden(int location) {
        return location == EQUIPPED;
    }
}

/*
 * Holds fixed pixel rectangles for the battle panel. The constructor lays out six slots from right
 * to left, starting at x 471: one 93 wide, then five 36 wide, each followed by a 6-pixel gap.
 */
package com.belnedex.game.battle;

import android.graphics.Rect;

public final class BattleLayout {
    public static int panelHeight = 125;
    public static int panelWidth = 429;
    public static int centerX = 240;
    /**
     * Copied from panelHeight once, when the class is initialised, so it is 125; later changes to
     * panelHeight don't update it.
     */
    public static int baseY = panelHeight;
    public Rect barBounds = new Rect(193, 3, 477, 111);
    public Rect[] slotBounds = new Rect[6];

    public BattleLayout() {
        int rightPos = 471;
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                // Slot 0 is (378,10,471,107). Slot 1 ends at 372, giving (336,10,372,46), and slot
                // 5 is (168,10,204,46).
                this.slotBounds[i] = new Rect(rightPos - 93, 10, rightPos, 107);
                rightPos -= 93;
            } else {
                this.slotBounds[i] = new Rect(rightPos - 36, 10, rightPos, 46);
                rightPos -= 36;
            }
            rightPos -= 6;
        }
    }
}

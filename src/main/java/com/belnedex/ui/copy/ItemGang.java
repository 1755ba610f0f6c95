/*
 * Holder for the single item id that StarRewardAdapter picks from a container row; it stays 0 when
 * no column applies.
 */
package com.belnedex.ui.copy;

public class ItemGang {
    public int itemId = 0;
}

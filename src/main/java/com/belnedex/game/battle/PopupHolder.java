/*
 * Mutable box that lets Runnables such as PopupDismissTask reach a PopupWindowS assigned later.
 */
package com.belnedex.game.battle;

import com.belnedex.ui.base.PopupWindowS;

public final class PopupHolder {
    PopupWindowS popup;

    public PopupHolder() {
    }
}

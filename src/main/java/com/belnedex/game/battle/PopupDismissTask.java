/*
 * Dismisses the popup stored in a PopupHolder. holder.popup must be set before run, or the call
 * throws NullPointerException.
 */
package com.belnedex.game.battle;

public final class PopupDismissTask implements Runnable {
    final PopupHolder holder;

    public PopupDismissTask(PopupHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.popup.dismiss();
    }
}

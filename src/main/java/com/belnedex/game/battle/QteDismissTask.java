/*
 * Runs on the main thread after a slider finishes: it dismisses the dialog, calls its callback if
 * one is set, then clears it so it fires only once.
 */
package com.belnedex.game.battle;

final class QteDismissTask implements Runnable {

    QteDismissTask(QteCallback qtecallback) {
        owner = qtecallback;
    }

    public final void run() {
        QteDialog qtedialog = owner.owner;
        qtedialog.dismiss();
        if (qtedialog.callback != null) {
            qtedialog.callback.onFinished();
        }
        qtedialog.callback = null;
    }

    final QteCallback owner;
}

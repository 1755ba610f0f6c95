/*
 * Runs on the main thread and passes the power-up value, as decimal text, to
 * RankPanel.showFightResult, so 120 becomes "120".
 */
package com.belnedex.ui.activity.boss;

final class PowerUpRunnable implements Runnable {
    final PowerUpCallback callback;
    private final int value;

    PowerUpRunnable(PowerUpCallback powerUpCallback, int i) {
        this.callback = powerUpCallback;
        this.value = i;
    }

    @Override
    public final void run() {
        this.callback.panel.showFightResult(new StringBuilder(String.valueOf(this.value)).toString());
    }
}

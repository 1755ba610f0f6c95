package com.belnedex.ui.base;

import com.belnedex.game.action.FightSyncManager;
import com.belnedex.game.action.MapController;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.utils.ContextUtil;

/**
 * Counts down in the alert once a second. At zero the alert goes away and the map checks whether
 * the faction war starts or ends. Once the role has left the war it counts in, the alert goes
 * away, the countdown ends and the war's sync stops.
 */
public final class TimedDialogTask implements Runnable {
    private final WindowHost host;
    private long remaining;
    private boolean started = false;
    private boolean inWar = false;

    public TimedDialogTask(WindowHost host, long millis, boolean pending) {
        this.host = host;
        this.remaining = millis;
    }

    @Override
    public final void run() {
        if (!started) {
            started = true;
            host.timer = this;
            host.restoreAlert();
        }
        if (host.timer != this) {
            return;
        }
        boolean warring = MapController.getInstance().isFactionWarring();
        if (inWar && !warring) {
            host.timer = null;
            host.hideAlert();
            FightSyncManager.getInstance().stopSync();
            return;
        }
        inWar = warring;
        if (remaining <= 0L) {
            host.timer = null;
            host.hideAlert();
            MapController.getInstance().checkFactionStart();
            return;
        }
        host.setMessage(host.scoreText + TimeFormatUtils.formatMinutesSeconds(remaining));
        remaining -= 1000L;
        ContextUtil.postOnMainThreadDelayed(this, 1000L);
    }
}

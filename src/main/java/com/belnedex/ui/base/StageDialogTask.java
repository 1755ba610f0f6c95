package com.belnedex.ui.base;

import com.belnedex.game.config.data.stage.StageConfig;

/**
 * Shows the two sides of the faction war with the scores of the last sync (s1 and s2).
 */
public final class StageDialogTask implements Runnable {
    private final WindowHost host;
    private final StageConfig stage;

    public StageDialogTask(WindowHost host, StageConfig stage) {
        this.host = host;
        this.stage = stage;
    }

    @Override
    public final void run() {
        host.scoreText = AlertView.title + " " + stage.stageId + " : " + stage.stageOrder + " " + AlertView.content + "\n";
        host.setMessage(host.scoreText);
        host.restoreAlert();
    }
}

/*
 * Timed task queued by BossOverTask that hides the player-reborn sprite on the boss's map.
 */
package com.belnedex.game.action;

import com.belnedex.game.scene.GameSprite;
import com.belnedex.game.scene.PlayerRebornSprite;

import java.util.ArrayList;

final class BossClearTask extends TimedTask {
    final BossOverTask task;
    
    BossClearTask(BossOverTask task) {
        this.task = task;
    }
    
    @Override
    public final void execute() {
        GameSprite role = null;
        // Scans every dynamic unit and keeps the last PlayerRebornSprite found; if there is none,
        // nothing is hidden.
        for (GameSprite unit : (ArrayList<GameSprite>) task.screen.dynamicUnits) {
            if (unit instanceof PlayerRebornSprite) {
                role = unit;
            }
        }
        if (role != null) {
            role.visible = false;
        }
    }
}

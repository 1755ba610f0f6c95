/*
 * When a boss ends, records the current time in the map's lastBossTime, queues a BossClearTask on
 * the game logic to hide the reborn sprite, and shows the boss-over toast.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameLogic;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BossOverTask implements Runnable {
    final MapController screen;
    
    BossOverTask(MapController screen) {
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        screen.lastBossTime = System.currentTimeMillis();
        GameLogic.getInstance().addCommand(new BossClearTask(this));
        MessageUtils.showToast(R.string.boss_overmsg);
    }
}

/*
 * Timed task that loads a map through the owner's owner, first picking a jittered start tile when
 * a faction war is running. During a faction war it also loads herbs, makes sure a live
 * single-thread scheduled executor exists, schedules the sync runnable on it with a fixed delay,
 * and checks the faction start. A no-op is posted to the main thread at the end.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.MapData;
import com.belnedex.utils.ContextUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

final class StartBattleTask extends TimedTask {
    final PublicStatusCallback owner;

    private final MapData request;

    StartBattleTask(PublicStatusCallback owner,
                    MapData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    final public void execute() {
        int i = 0;

        if (owner.owner.factionWarring) {
            // The start tile is shifted by a random offset of at most one step
            if (GameState.difficulty == 2) {
                // The first branch gives an offset of 0 or 1, the second 0 or -1. The second test
                // rolls a fresh random number, so both tests can fail and leave the offset at 0.
                // Both coordinates take the same offset; for example, an offset of -1 on
                // difficulty 2 gives tile 10, 50.
                if (Math.random() * 2.0D <= 1.0D)
                    i = DeviceInfo.random.nextInt(2);
                else if (Math.random() * 2.0D > 1.0D)
                    i = -DeviceInfo.random.nextInt(2);
                request.tileX = (11 + i);
                this.request.tileY = (51 + i);
                // The chosen tile is also stored as the owner's return tile.
                this.owner.owner.returnTileX = this.request.tileX;
                this.owner.owner.returnTileY = this.request.tileY;
            } else {
                if (Math.random() * 2.0D <= 1.0D)
                    i = DeviceInfo.random.nextInt(2);
                else if (Math.random() * 2.0D > 1.0D)
                    i = -DeviceInfo.random.nextInt(2);
                request.tileX = (60 + i);
                this.request.tileY = (9 + i);
                this.owner.owner.returnTileX = this.request.tileX;
                this.owner.owner.returnTileY = this.request.tileY;
            }
        }

        owner.owner.loadMap(request);

        if (owner.owner.factionWarring) {
            owner.owner.loadHerbs();
            FightSyncManager fightSyncManager = FightSyncManager.getInstance();
            // A missing or shut-down executor is replaced with a new one. In the scheduling call,
            // syncIntervalSeconds is the initial delay and retryDelaySeconds is the delay between
            // runs.
            if ((fightSyncManager.syncExecutor == null)
                    || (fightSyncManager.syncExecutor.isShutdown())) {
                fightSyncManager.syncExecutor = Executors.newSingleThreadScheduledExecutor();
            }

            fightSyncManager.syncExecutor.scheduleWithFixedDelay(fightSyncManager.syncRunnable,
                    fightSyncManager.syncIntervalSeconds,
                    fightSyncManager.retryDelaySeconds, TimeUnit.SECONDS);

            this.owner.owner.checkFactionStart();
        }
        ContextUtil.postOnMainThread(new NoopRunnable2(this));
    }
}

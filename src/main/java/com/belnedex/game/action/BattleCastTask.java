/*
 * Timed task whose execute passes the StageConfig it was built with to
 * MapController.getInstance().refreshHerbs; execute does not read the owner field.
 */
package com.belnedex.game.action;

import com.belnedex.game.config.data.stage.StageConfig;

final class BattleCastTask extends TimedTask {
    final FightSyncCallback owner;
    private final StageConfig castInfo;

    BattleCastTask(FightSyncCallback owner, StageConfig castInfo) {
        super();
        this.owner = owner;
        this.castInfo = castInfo;
    }

    @Override
    public final void execute() {
        MapController.getInstance().refreshHerbs(this.castInfo);
    }
}

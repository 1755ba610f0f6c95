/*
 * Tears down a battle when run as a TimedTask. It switches the game logic to mode 1, reapplies the
 * frame rate, releases the battle sound, pauses the map cache saver and routes each user id in the
 * battle data. The controller's release is deferred through a GcTask queued on GameLogic. The
 * result callback gets 1 for a win and 0 otherwise, then is cleared so it fires once.
 * ExitClearTask is posted to the main thread when GameState.eventIndex is set.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ModuleRouter;
import com.belnedex.utils.ContextUtil;

final class ExitBattleTask extends TimedTask {
    final BattleController owner;

    ExitBattleTask(BattleController owner) {
        this.owner = owner;
    }

    @Override // com.belnedex.game.action.TimedTask
    public final void execute() {
        int i = 0;
        GameActivity.instance.game.getLogic().setMode(1);
        GameActivity.instance.game.getLogic().applyFrameRate();
        this.owner.sound.release();
        MapController.instance.cacheSaver.pause();
        // A null userIds array skips the loop instead of throwing.
        for (int j = 0; this.owner.battleData.userIds != null && j < this.owner.battleData.userIds.length; j++) {
            ModuleRouter.route(this.owner.battleData.userIds[j]);
        }
        GameLogic.getInstance().addCommand(new GcTask(this));
        if (this.owner.callback != null) {
            BattleIndexCallback actionCallback = this.owner.callback;
            if (this.owner.battleData.isWin()) {
                i = 1;
            }
            actionCallback.onSelected(i);
        }
        this.owner.callback = null;
        if (GameState.eventIndex != -1) {
            ContextUtil.postOnMainThread(new ExitClearTask(this));
        }
    }
}

package com.belnedex.ui.superhook;

import com.belnedex.game.base.GameLogic;
import com.belnedex.game.action.TimedTask;

/**
 * Queued game command. It releases and clears GameLogic's uiOverlay and does nothing when none is
 * set.
 */
final class StopAnimationTask extends TimedTask{
    final AnimInputConfirmListener parentTask;
    StopAnimationTask(AnimInputConfirmListener parentTask){
        this.parentTask = parentTask;
    }
    @Override
    public final void execute() {
        if (GameLogic.getInstance().uiOverlay != null) {
            GameLogic.getInstance().uiOverlay.release();
            GameLogic.getInstance().uiOverlay = null;
        }
    }
}

/*
 * Map action that resets the map-name popup on the main thread and shows the loading message. It
 * then asks the map loader for the node action of the given stage, passing the actor id of the
 * hero's next queued move.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action2.GameAction;
import com.belnedex.game.action2.MoveAction;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.scene.Action;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.ui.popup.MapNamePopup;
import com.belnedex.ui.popup.ResetTask;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

final class ScreenLoadTask extends Action {
    final MapController screen;
    private final SceneObjectInfo stage;
    
    ScreenLoadTask(MapController screen, SceneObjectInfo stage) {
        this.screen = screen;
        this.stage = stage;
    }
    
    @Override
    public final void perform() {
        MapNamePopup popup = screen.loadingDialog;
        ContextUtil.postOnMainThread(new ResetTask(popup));
        
        LoadingPopup.getInstance().showMessage(R.string.ts_loading);

        // Stays -1 unless the hero's queue holds a second entry.
        int nextAction = -1;
        // When the route has a head, the head is marked done and the second entry's actor id is
        // sent; a route with only one entry sends -1. Otherwise -1 is sent.
        if (!(screen.hero.getQueue() == null || screen.hero.getQueue().peek() == null)) {
            // The head must be a GameAction and the second entry a MoveAction; otherwise these
            // casts throw.
            GameAction a0 = (GameAction) screen.hero.getQueue().getFirst();
            a0.done = true;
            
            if (screen.hero.getQueue().size() > 1) {
                MoveAction a1 = (MoveAction) screen.hero.getQueue().get(1);
                nextAction = a1.actorId;
            }
        }
        
        // The stage id and chosen actor id go out together with GameState.cachedIdA and
        // cachedNameB.
        screen.mapLoader.requestNodeAction(GameState.cachedIdA, GameState.cachedNameB, stage.id, nextAction);
    }
}

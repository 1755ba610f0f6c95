/*
 * Posted after sync control type 13 has stored the cleared flags; on the main thread it has the
 * main menu update its visibility.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.MainMenuView;

final class ReloadTask implements Runnable {
    final SyncResponseHandler handler;
    
    ReloadTask(SyncResponseHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void run() {                              
        MainMenuView.getInstance().updateVisibility();
    }
}

/*
 * Posted to the main thread after a sync brings chat messages: shows the main menu marquee, then
 * refreshes the menu's chat view.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.MainMenuView;

final class ChatRefreshTask implements Runnable {
    final SyncResponseHandler handler;
    
    ChatRefreshTask(SyncResponseHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void run() {              
        MainMenuView.getInstance();
        MainMenuView.showMarquee();
        MainMenuView.getInstance().chatView.refresh();
    }
}

/*
 * Battle callback handed to startBattle after a faction war fight: on selection it opens the main
 * menu's top panel and, for any path other than 1, resets the hero's map path.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.MainMenuView;

final class BattleLoadCallback implements BattleIndexCallback {
    final WarFightCallback callback;
    
    BattleLoadCallback(WarFightCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onSelected(int path) {
        MainMenuView.getInstance().openTopPanel();
        
        if (path != 1) {
            MapController.getInstance().resetHeroPath();
        }
    }
}

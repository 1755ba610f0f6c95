/*
 * Map action that sends the hero's stage request for the given BuffSprite, then makes that sprite
 * the map's selected unit.
 */
package com.belnedex.game.action;

import com.belnedex.game.scene.Action;
import com.belnedex.game.scene.BuffSprite;

final class SetBattleFieldTask extends Action {
    final MapController screen;
    private final BuffSprite battleField;
    
    SetBattleFieldTask(MapController screen, BuffSprite battleField) {
        this.screen = screen;
        this.battleField = battleField;
    }
    
    @Override
    public final void perform() {
        screen.hero.sendStageRequest(battleField);
        // The selection is set only after the request call has returned.
        screen.selectedUnit = battleField;
    }
}

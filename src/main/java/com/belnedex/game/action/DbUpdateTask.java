/*
 * Timed task that opens a GameDataReader, has MapController.addMonsterUnit add a monster unit for
 * the given MissionMonsterInfo, and then closes the reader.
 */
package com.belnedex.game.action;

import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.game.data.GameDataReader;

final class DbUpdateTask extends TimedTask {
    final MapController screen;
    private final MissionMonsterInfo item;
    
    DbUpdateTask(MapController screen, MissionMonsterInfo item) {
        this.screen = screen;
        this.item = item;
    }
    
    @Override
    public final void execute() {
        // A new reader is opened on each run and closed right after the add.
        GameDataReader db = new GameDataReader();
        MapController.addMonsterUnit(screen, db, item);
        db.close();
    }
}

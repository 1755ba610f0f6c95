/*
 * Handles a successful faction sync response. It walks the returned list of Control records and
 * logs each one. For type 16, it shows the stage dialog, shows any enemy messages and posts a
 * BattleCastTask to the MapController. Other types are ignored. The stored save time is updated
 * only when the list has at least one record.
 */
package com.belnedex.game.action;

import android.util.Log;

import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.config.data.stage.StageConfig;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.control.Control;
import com.belnedex.net.control.ItemControl;
import com.belnedex.net.control.TimedListRecord;

import java.util.List;

final class FightSyncCallback extends NetErrorHandler {
    final FightSyncRunnable owner;

	FightSyncCallback(FightSyncRunnable owner) {
		super();
		this.owner = owner;
	}

    @Override
    public final void onSuccess(Response response) {
		TimedListRecord record = (TimedListRecord) response.getData();
		List items = record.items;
		// A null or empty list leaves GameState.lastSaveTime unchanged.
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				Control control = (Control) items.get(i);
				Log.d(this.getClass().getName(), "sync data: " + control);
				switch (control.getType()) {
					case 16: {
						StageConfig stage = ((ItemControl) control).item;
						MainMenuView.showStageDialog(stage);
						// Enemy messages are shown only when the stage carries a non-null enemy
						// list.
						if (stage.enemies != null) {
							MainMenuView.getInstance().showMessages(stage.enemies);
						}

						MapController.getInstance().postTask(new BattleCastTask(this, stage));
						break;
					}
					default:
						break;
				}
			}

			// The timestamp is stored after all records are handled, using the value from this
			// response.
			GameState.lastSaveTime = record.timestamp;
		}
	}
}

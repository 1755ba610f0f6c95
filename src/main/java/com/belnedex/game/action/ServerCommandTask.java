/*
 * Timed task that runs one server command, chosen by parsing its name as an integer. Codes 1 to 4
 * tap the map, request a map node (which may mark a pending daily boss or faction war), add object
 * units or remove NPCs; any other code does nothing.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;
import com.belnedex.game.config.NameInfo;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.StringUtils;

final class ServerCommandTask extends TimedTask {
	private final NameInfo command;

	final MapController owner;

	ServerCommandTask(MapController owner, NameInfo command) {
		super();
		this.owner = owner;
		this.command = command;
	}

	@Override
	public final void execute() {
		int i = 0;
		// The name must be numeric, or Integer.valueOf throws NumberFormatException.
		switch (Integer.valueOf(this.command.name).intValue()) {
			case 1:
				this.owner.onMapTap(Integer.valueOf(this.command.title).intValue());
				break;
			case 2:
				LoadingPopup loadingPopup = LoadingPopup.getInstance();
				this.owner.context.getResources().getString(R.string.loading);
				loadingPopup.show();
				this.owner.mapLoader.requestNodeAction(GameState.cachedIdA, GameState.cachedNameB, Integer.valueOf(this.command.title).intValue(), -1);
				if ((this.command.desc != null) && (this.command.desc.startsWith("dailyboss"))) {
					this.owner.bossFlag = true;
					// The map id is the text left after the prefix, e.g. desc "dailyboss12" gives
					// 12.
					this.owner.currentMapId = Integer.valueOf(this.command.desc.replace("dailyboss", ""));
				}

				if ((this.command.desc != null) && (this.command.desc.startsWith("factionwar"))) {
					this.owner.factionFlag = true;
					this.owner.factionStartPending = false;
					// factionStartPending is true only when max is positive; durations are
					// seconds, e.g. max 30 gives 30000 ms.
					if (this.command.max > 0) {
						this.owner.factionStartPending = true;
						MainMenuView.getInstance().showTimedDialog(this.command.max * 1000,
								this.owner.factionStartPending);
					}
					// Level 2 shows a second timed dialog using min, with the pending flag max
					// left.
					if (this.command.level == 2) {
						MainMenuView.getInstance().showTimedDialog(this.command.min * 1000,
								this.owner.factionStartPending);
					}
				}
				break;
			case 3:
				// title holds ids split by semicolons, e.g. "3;7" adds object units 3 and 7.
				String[] stalls = StringUtils.split(this.command.title, ";");
				GameDataReader dataReader = new GameDataReader();
				int length = stalls.length;
				while (i < length) {
					String accountId = stalls[i];
					MapController.addObjectUnit(this.owner, dataReader,
							Integer.valueOf(accountId));
					++i;
				}
				dataReader.close();
				break;
			case 4:
				String[] stallss = StringUtils.split(this.command.title, ";");
				GameDataReader dataReaders = new GameDataReader();
				int lengths = stallss.length;
				while (i < lengths) {
					// Each id is looked up as an NPC, and that NPC is removed.
					String accountIds = stallss[i];
					this.owner.removeUnit(
							this.owner.findNpc(Integer.valueOf(accountIds).intValue()));
					++i;
				}
				dataReaders.close();
				break;
			default:
				break;
		}
	}
}

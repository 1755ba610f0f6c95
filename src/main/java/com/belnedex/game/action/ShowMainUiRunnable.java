/*
 * On the UI thread, hides and resets the owner's task box, refreshes the main menu, shows its main
 * frame, then refills the box with the record data.
 */
package com.belnedex.game.action;

import android.view.View;

import com.belnedex.net.req.RecordData;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.base.PopupWindowManager;

final class ShowMainUiRunnable implements Runnable {
	private final RecordData data;

	final ServerDataCallback owner;

	ShowMainUiRunnable(ServerDataCallback owner, RecordData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		if (this.owner.owner.playerState.npcTaskBox.getVisibility() != View.GONE) {
			this.owner.owner.playerState.npcTaskBox.setVisibility(View.GONE);
		}
		owner.owner.playerState.reset();
		MainMenuView mainView = MainMenuView.getInstance();
		MainMenuView.refresh();

		// The popup window manager's handler gets empty message 0 before the main frame is made
		// visible.
		PopupWindowManager.getInstance().handler.sendEmptyMessage(0);
		mainView.mainFrame.setVisibility(View.VISIBLE);
		this.owner.owner.playerState.setMissionData(this.data);
		this.owner.owner.playerState.refresh();
		// The box is unlocked only after the mission data is set and the view refreshed.
		this.owner.owner.playerState.locked = false;
	}
}

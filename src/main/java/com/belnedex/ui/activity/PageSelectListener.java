/*
 * Click handler tied to one door position. Clicking it stores that position as selectedDoor,
 * resets paging to page 1 at offset 0 and requests the first rank page. The next and previous
 * listeners then page within this door.
 */
package com.belnedex.ui.activity;

import android.util.Log;
import android.view.View;

import com.belnedex.game.base.GameState;

final class PageSelectListener implements View.OnClickListener {
	final GangFightPage activity;
	private final int position;
	PageSelectListener(GangFightPage gangFightPage, int i) {
		activity=gangFightPage;
		position=i;
	}
	@Override
	public final void onClick(View arg0) {
		activity.selectedDoor = position;
		Log.i("xxxxxxx", "___________________");
		activity.phase = 0;
		activity.page = 1;
		activity.statusRequest.requestRankList(GameState.cachedIdA, GameState.cachedNameB, activity.selectedDoor,activity. phase);
	}

}

/*
 * Click handler that clears both picks and the marked-id list, sets initFlag to 1 and resends the
 * bag list. It then restores the hint texts, the name colours and the slot views.
 */
package com.belnedex.ui.smiriti;

import android.graphics.Color;
import android.view.View;

import com.belnedex.game.base.GameState;

final class ResetBoardListener implements View.OnClickListener {
	final SmiritiDialog screen;

	ResetBoardListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		screen.reset();
		screen.resultList.clear();
		SmiritiDialog.initFlag = 1;
		screen.sortRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
		screen.hideLayout1.removeAllViews();
		screen.hideLayout1.addView(screen.hideText1);
		screen.nameText2.setGradientColors(Color.WHITE, Color.YELLOW);
		screen.nameText3.setText("");
		screen.hideLayout2.removeAllViews();
		// Slots that a pick reply redrew with the last updateSlot flag true are drawn again here
		// with both flags false.
		for (int i = 0; i < screen.slotViews.length; i++) {
			if (screen.slotItems[i] != null) {
				screen.updateSlot(screen.slotViews[i], screen.slotItems[i],
						false, false);
			}
		}
	}
}

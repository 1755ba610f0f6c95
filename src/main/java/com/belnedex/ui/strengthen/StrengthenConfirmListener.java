/*
 * Handles OK in the break-limit notice. If the bag holds enough break items, it sends the
 * strengthen request and plays the wow animation; otherwise it opens a consumer guide. The notice
 * closes either way.
 */
package com.belnedex.ui.strengthen;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.ConsumerGuide;

final class StrengthenConfirmListener implements View.OnClickListener {
	final StrengthenPanel panel;

	StrengthenConfirmListener(StrengthenPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// Counts the bag's copies of the item whose id sits in sellPrice, then compares that count
		// with the required count kept in price.
		int suit = BagPanel.getItemCount(panel.equips[panel.selected].sellPrice);
		if (suit < panel.equips[panel.selected].price) {
			if (panel.level < 23) {
				ConsumerGuide.showGuideByType(3, 0);
			} else {
				ConsumerGuide.showGuideByType(3, 1);
			}
			panel.noticeDialog.dismissIfShowing();
		} else {
			int id = GameState.cachedIdA;
			String name = GameState.cachedNameB;
			panel.strengthenRequest.sendStrengthen(id, name, panel.equips[panel.selected].id);
			panel.playWowAnimation();
			panel.noticeDialog.dismissIfShowing();
		}
	}
}

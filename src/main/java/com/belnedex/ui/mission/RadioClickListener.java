/*
 * Tab radio handler: slides the exchange highlight from its last offset to the chosen tab and
 * switches tabMode. The slide target for the second tab is the layout width plus 3, so a width of
 * 120 gives 123.
 */
package com.belnedex.ui.mission;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;

final class RadioClickListener implements android.view.View.OnClickListener {
	final MissionListDialog owner;

	RadioClickListener(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		int offset;
		switch (view.getId()) {
		case R.id.misionlist_had:
			ViewUtil.animateTranslate(owner.exchangeLayout, owner.lastOffset, 0);
			owner.lastOffset = 0;
			// The list reloads only on a real tab change; tapping the current tab only animates.
			if (owner.tabMode != 0) {
				owner.tabMode = 0;
				owner.showHadTab();
			}
			break;
		case R.id.misionlist_hadnot:
			offset = 3 + owner.exchangeLayout.getWidth();
			ViewUtil.animateTranslate(owner.exchangeLayout, owner.lastOffset,
					offset);
			owner.lastOffset = offset;
			if (owner.tabMode != 1) {
				owner.tabMode = 1;
				owner.showNotHadTab();
			}
			break;
		}
	}
}

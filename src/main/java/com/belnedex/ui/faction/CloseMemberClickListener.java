/*
 * Hides the member manager card, resets applyIndex (the member selection MemberItemClickListener
 * sets) to -1 and redraws the member adapter.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class CloseMemberClickListener implements View.OnClickListener {
	final FactionPanel screen;

	CloseMemberClickListener(final FactionPanel panel) {
		screen = panel;
	}

	public final void onClick(final View view) {
		screen.managerCard.setVisibility(View.GONE);
		screen.applyIndex = -1;
		screen.memberAdapter.notifyDataSetChanged();
	}
}

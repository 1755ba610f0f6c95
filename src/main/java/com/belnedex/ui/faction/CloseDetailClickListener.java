/*
 * Hides the applicant detail card, resets memberIndex (the applicant selection
 * DetailItemClickListener sets) to -1 and redraws the applicant adapter.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class CloseDetailClickListener implements View.OnClickListener {
	final FactionPanel screen;

	CloseDetailClickListener(final FactionPanel panel) {
		screen = panel;
	}

	public final void onClick(final View view) {
		screen.applyCard.setVisibility(View.GONE);
		screen.memberIndex = -1;
		screen.applyAdapter.notifyDataSetChanged();
	}
}

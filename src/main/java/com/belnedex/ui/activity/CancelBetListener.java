/*
 * Closes the bet confirmation dialog without sending anything; betAmount and both indices keep
 * their values.
 */
package com.belnedex.ui.activity;

import android.view.View;

final class CancelBetListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	CancelBetListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.betDialog.dismissIfShowing();
	}
}

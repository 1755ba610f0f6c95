/*
 * Click handler for the my-questions tab; it selects tab 1, which also reloads the player's
 * question list.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

final class MyQuestionTabListener implements View.OnClickListener
{
	final GmQuestionPanel owner;

	MyQuestionTabListener(GmQuestionPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		owner.switchTab(1);
	}
}

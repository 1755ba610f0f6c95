/*
 * Click handler for the submit tab; it switches the question panel to tab 0.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

final class SubmitTabListener implements View.OnClickListener
{
	final GmQuestionPanel owner;

	SubmitTabListener(GmQuestionPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		owner.switchTab(0);
	}
}

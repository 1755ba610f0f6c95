/*
 * Click handler for the rules tab; it switches the question panel to tab 2 and sends no request.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

final class RulesTabListener implements View.OnClickListener
{
	final GmQuestionPanel owner;

	RulesTabListener(GmQuestionPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		owner.switchTab(2);
	}
}

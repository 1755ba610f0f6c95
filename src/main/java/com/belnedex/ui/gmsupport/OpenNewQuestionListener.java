/*
 * Shows a newly built question panel on the game's main view through dismiss, then closes the
 * reply panel with ReplyPanel.cleanup.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

import com.belnedex.game.base.GameActivity;

final class OpenNewQuestionListener implements View.OnClickListener
{
	final ReplyPanel panel;

	OpenNewQuestionListener(ReplyPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		new GmQuestionPanel(GameActivity.instance.mainView, GameActivity.instance).dismiss();

		ReplyPanel.cleanup();
	}
}

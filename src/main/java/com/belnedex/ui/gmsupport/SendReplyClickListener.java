/*
 * Sends the trimmed reply text for the panel's current question, along with GameState.cachedIdA
 * and cachedNameB. Empty or whitespace-only input sends nothing.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

import com.belnedex.game.base.GameState;

final class SendReplyClickListener implements View.OnClickListener
{
	final ReplyPanel panel;

	SendReplyClickListener(ReplyPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		panel.replyText = panel.replyInput.getText().toString().trim();

		if (!panel.replyText.equals("")) panel.replyRequest.sendReply(GameState.cachedIdA, GameState.cachedNameB, panel.question.id.intValue(), panel.replyText);
	}
}

/*
 * Updates the reply panel's counter to the reply length out of 100 on each change.
 */
package com.belnedex.ui.gmsupport;

import android.text.Editable;
import android.text.TextWatcher;

final class ReplyCounterWatcher implements TextWatcher
{
	final ReplyPanel panel;

	ReplyCounterWatcher(ReplyPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence sequence, int start, int before, int count)
	{
		// Blank text leaves the counter unchanged; spaces count toward the length, so "hi there"
		// shows 8/100.
		if (sequence == null || sequence.toString().trim().equals("")) return;

		panel.replyCounter.setText(sequence.length() + "/100");
	}
}

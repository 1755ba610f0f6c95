/*
 * Keeps the content counter label in step with the content field, showing the current length out
 * of 100 as the user types.
 */
package com.belnedex.ui.gmsupport;

import android.text.Editable;
import android.text.TextWatcher;

final class ContentCounterWatcher implements TextWatcher
{
	final GmQuestionPanel owner;

	ContentCounterWatcher(GmQuestionPanel owner)
	{
		this.owner = owner;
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
		// Blank or whitespace-only text returns early, so the label keeps its last value.
		if (sequence == null || sequence.toString().trim().equals("")) return;

		// The length counts spaces too, so " ab " shows 4/100.
		owner.contentCounter.setText(sequence.length() + "/100");
	}
}

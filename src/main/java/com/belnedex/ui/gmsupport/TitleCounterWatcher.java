/*
 * Shows the title length out of 15, which matches the length filter on the title field.
 */
package com.belnedex.ui.gmsupport;

import android.text.Editable;
import android.text.TextWatcher;

final class TitleCounterWatcher implements TextWatcher
{
	final GmQuestionPanel owner;

	TitleCounterWatcher(GmQuestionPanel owner)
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
		// Blank text leaves the label unchanged; spaces count toward the length, so " ab" shows
		// 3/15.
		if (sequence == null || sequence.toString().trim().equals("")) return;

		owner.titleCounter.setText(sequence.length() + "/15");
	}
}

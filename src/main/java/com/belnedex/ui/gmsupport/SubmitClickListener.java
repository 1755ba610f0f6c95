/*
 * Validates a new question from the submit tab and sends it. It stores the trimmed title and
 * content on the panel, then checks in order that a type box is ticked, that the title is not
 * empty and that the content is not empty; the first failed check shows a toast and stops.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class SubmitClickListener implements View.OnClickListener
{
	final GmQuestionPanel owner;

	SubmitClickListener(GmQuestionPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		owner.title = owner.titleInput.getText().toString().trim();

		owner.content = owner.contentInput.getText().toString().trim();

		if (!GmQuestionPanel.anyChecked(owner.typeBoxes))
		{
			MessageUtils.showToast(owner.context.getString(R.string.ts_select_poblem_type), Toast.LENGTH_SHORT, 0);

			return;
		}

		if (owner.title.equals(""))
		{
			owner.titleInput.requestFocus();

			MessageUtils.showToast(owner.context.getString(R.string.ts_in_poblem_title), Toast.LENGTH_SHORT, 0);

			return;
		}

		if (owner.content.equals(""))
		{
			MessageUtils.showToast(owner.context.getString(R.string.ts_in_poblem_describe), Toast.LENGTH_SHORT, 0);

			owner.contentInput.requestFocus();

			return;
		}

		// The button is made unclickable before sending, so repeated taps cannot send the question
		// again; GmQuestionPanel.resetSubmit makes it clickable again.
		owner.submitButton.setClickable(false);

		// The type sent is the static selectedType, not a value read from the boxes here.
		owner.submitRequest.sendFeedback(GameState.cachedIdA, GameState.cachedNameB, GmQuestionPanel.selectedType, owner.title, owner.content);
	}
}

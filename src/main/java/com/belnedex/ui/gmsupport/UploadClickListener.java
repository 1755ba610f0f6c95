/*
 * Delete button handler: it passes the ids ticked in the question adapter, together with
 * GameState.cachedIdA and cachedNameB, to uploadRequest.sendDelete. Nothing is sent before the
 * adapter exists or when no row is selected.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

import com.belnedex.game.base.GameState;

import java.util.ArrayList;

final class UploadClickListener implements View.OnClickListener
{
	final GmQuestionPanel owner;

	UploadClickListener(GmQuestionPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		if (owner.questionAdapter != null)
		{
			ArrayList selected = owner.questionAdapter.getSelectedIds();

			if (selected != null && selected.size() > 0) owner.uploadRequest.sendDelete(GameState.cachedIdA, GameState.cachedNameB, selected);
		}
	}
}

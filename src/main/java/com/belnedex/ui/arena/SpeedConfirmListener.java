package com.belnedex.ui.arena;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.MessageBox;

/**
 * Confirms a speed-up. It sets `pendingAction` to 1, the same value as a cleanup during cooldown.
 */
final class SpeedConfirmListener implements android.view.View.OnClickListener
{

	final ArenaItemClickListener parent;
	private final MessageBox dialog;

	SpeedConfirmListener(ArenaItemClickListener listener, MessageBox messagebox)
	{
		super();
		this.parent = listener;
		dialog = messagebox;
	}

	@Override
	public final void onClick(View view)
	{
		// Set before sending, so the value is in place for the response.
		parent.owner.pendingAction = 1;
		parent.owner.cleanupReq.requestStatus(GameState.cachedIdA, GameState.cachedNameB);
		dialog.dismiss();
	}
}

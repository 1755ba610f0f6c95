package com.belnedex.ui.arena;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.MessageBox;

/**
 * Confirms a cleanup dialog. The conditions are read again at click time.
 */
final class ConfirmClickListener implements android.view.View.OnClickListener
{

	final ArenaItemClickListener parent;
	private final MessageBox dialog;

	ConfirmClickListener(ArenaItemClickListener listener, MessageBox messagebox)
	{
		super();
		this.parent = listener;
		dialog = messagebox;
	}

	@Override
	public final void onClick(View view)
	{
		// `pendingAction` records which path sent the request: 1 while the cooldown runs and 2
		// after it ends. Cooldown with no cleanups leaves the dialog open and sends nothing.
		if(parent.owner.cleanupTimeLeft > 0L) {
			if(parent.owner.cleanupCount > 0) {
				parent.owner.pendingAction = 1;
				parent.owner.addChallengeReq.requestRank(GameState.cachedIdA, GameState.cachedNameB);
				dialog.dismiss();
				return;
			}
			return;
		}
		else{
			parent.owner.pendingAction = 2;
			parent.owner.addChallengeReq.requestRank(GameState.cachedIdA, GameState.cachedNameB);
			dialog.dismiss();
			return;
		}
	}
}

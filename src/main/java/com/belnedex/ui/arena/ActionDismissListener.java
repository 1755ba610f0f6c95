/*
 * Click handler that sends the owning arena panel's credit request with the cached game-state
 * identifiers, then closes the notice popup it was built with.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ActionDismissListener implements android.view.View.OnClickListener
{

	final ArenaPanel owner;
	private final NoticePopup dialog;

	ActionDismissListener(ArenaPanel arenapanel, NoticePopup noticepopup)
	{
		super();
		owner = arenapanel;
		dialog = noticepopup;
	}

	@Override
	public final void onClick(View view)
	{
		owner.creditReq.requestCredit(GameState.cachedIdA, GameState.cachedNameB);
		dialog.dismissIfShowing();
	}
}

package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.UiSounds;
import com.game.view.TouchGuard;

/**
 * Back button handler: plays a click, requests section info for the current copy level and removes
 * the star guide overlay.
 */
final class GoBackListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel panel;

	GoBackListener(MainCopyPanel maincopypanel)
	{
		panel = maincopypanel;
	}

	public final void onClick(View view)
	{
		UiSounds.getInstance().playClick();
		panel.rewardRequest.sendStarRewardReq(GameState.cachedIdA, GameState.cachedNameB, panel.copyLevel);
		// The overlay is hidden only when showing, and TouchGuard's active view is
		// cleared at the same time.
		if(panel.starNewHandLayout.getVisibility() != View.GONE)
		{
			TouchGuard.setActiveView(null);
			panel.starNewHandLayout.setVisibility(View.GONE);
		}
	}
}

/*
 * Click handler for an invite row's claim button: it sends a social items request with the cached
 * GameState values and the invite ID the row was built with.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.game.base.GameState;

final class InviteClickListener implements View.OnClickListener {
	/** 邀请选项的ID */
	private final int inviteId;
	final InviteListAdapter outer;

	InviteClickListener(InviteListAdapter outer, int id) {
		this.outer = outer;
		this.inviteId = id;
	}

	@Override
	public void onClick(View v) {
		outer.inviteRequester.requestSocialItems(GameState.cachedIdA, GameState.cachedNameB, inviteId);
	}
}

package com.belnedex.ui.friend;

import android.view.View;

import com.belnedex.game.base.GameState;

final class RequestClickListener implements View.OnClickListener {
    RequestClickListener(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
	public final void onClick(final View view) {
    	// Sends addFriendRequest for the current targetId on every click. Nothing blocks repeated
    	// clicks.
    	owner.addFriendRequest.requestAddFriend(GameState.cachedIdA, GameState.cachedNameB, owner.targetId);
    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}

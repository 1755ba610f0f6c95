/*
 * Closes the private letter view on click: it requests the friend list again with the cached
 * identity and flag 1, hides the letter layout and the shared screen, then frees the owner's
 * background.
 */
package com.belnedex.ui.friend;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ClearCacheListener implements View.OnClickListener {
    ClearCacheListener(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(final View view) {
        owner.mailListRequest.sendFriendListReq(GameState.cachedIdA, GameState.cachedNameB, 1);
        owner.privateLetterLayout.setVisibility(View.GONE);
        PrivateLetterPanel.screenBuilder.requestHide();
        owner.releaseBackground();
        System.gc();
    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}

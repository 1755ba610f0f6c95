/*
 * Opens the role data view for the current targetId: swaps in the click button, requests that
 * player's info with the cached identity, and shows the role data layout before any reply arrives.
 */
package com.belnedex.ui.friend;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ShowPanelListener implements View.OnClickListener {
    ShowPanelListener(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
	public final void onClick(final View view) {
    	owner.roleDataClickButton.setVisibility(View.VISIBLE);
    	owner.roleDataButton.setVisibility(View.GONE);
    	owner.roleInfoRequest.sendPlayerInfoReq(GameState.cachedIdA, GameState.cachedNameB, owner.targetId);
    	owner.contentLayout.setVisibility(View.GONE);
    	owner.rootLayout.setVisibility(View.GONE);
    	owner.roleDataLayout.setVisibility(View.VISIBLE);
    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}

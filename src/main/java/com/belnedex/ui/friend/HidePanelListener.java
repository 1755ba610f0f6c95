/*
 * Reverses ShowPanelListener: hides the role data layout and its click button, and restores the
 * show button, content and root layouts.
 */
package com.belnedex.ui.friend;

import android.view.View;

final class HidePanelListener implements View.OnClickListener {
    HidePanelListener(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
	public final void onClick(final View view) {
    	// Only visibility changes here; loaded profile text stays in the views.
    	owner.roleDataButton.setVisibility(View.VISIBLE);
    	owner.roleDataClickButton.setVisibility(View.GONE);
    	owner.contentLayout.setVisibility(View.VISIBLE);
    	owner.rootLayout.setVisibility(View.VISIBLE);
    	owner.roleDataLayout.setVisibility(View.GONE);
    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}

/*
 * Clicking the back control reopens the shared mail page instance, whatever view was clicked.
 */
package com.belnedex.ui.friend;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    BackClickListener(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
	public final void onClick(final View view) {
    	MailPage.getInstance().open();
    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}

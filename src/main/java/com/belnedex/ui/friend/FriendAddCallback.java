/*
 * Reports the result of an add-friend request as a short toast: a fixed success string, or the
 * server message followed by "..." on failure.
 */
package com.belnedex.ui.friend;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class FriendAddCallback implements ResponseCallback {
    FriendAddCallback(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public final void onSuccess(final Response response) {
    	MessageUtils.showToast(PrivateLetterPanel.appContext.getString(R.string.ts_add_friend_sucess), Toast.LENGTH_SHORT, 0);
    }

    /** {@inheritDoc} */
    @Override
    public final void onFailure(final Response response, final Exception e) {
    	// A null response makes the failure silent; the exception itself is never shown.
    	if (response != null) {
			MessageUtils.showToast(response.getMessage() + "...", Toast.LENGTH_SHORT, 0);
		}
    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}

/*
 * On success, casts the reply payload to FriendList and posts an UnreadCheckTask with it through
 * ContextUtil.postOnMainThread; failures change nothing.
 */
package com.belnedex.ui.friend;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.social2.FriendList;
import com.belnedex.utils.ContextUtil;

final class FriendRequestCallback implements ResponseCallback {
    FriendRequestCallback(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
	public final void onSuccess(final Response response) {
        // The cast throws ClassCastException if the response carries any other data type.
        final FriendList friendList = (FriendList)response.getData();
		ContextUtil.postOnMainThread(new UnreadCheckTask(this, friendList));
    }

    /** {@inheritDoc} */
    @Override
	public final void onFailure(final Response response, final Exception e) {

    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}

/*
 * Receives the challenge info reply and, when the status is zero or more, hands its ItemInfo to a
 * runnable that updates the screen on the main thread; a negative status or a failure changes
 * nothing.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.utils.ContextUtil;

final class ChallengeInfoCallback implements com.belnedex.async.ResponseCallback {
    final ChallengeFogScreen owner;

    ChallengeInfoCallback(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(com.belnedex.net.Response response) {
        if (response.getStatus() >= 0) {
            com.belnedex.net.req.challenge.ItemInfo info =
                (com.belnedex.net.req.challenge.ItemInfo) response.getData();
            ContextUtil.postOnMainThread(
                new ChallengeInfoUpdateRunnable(this, info));
        }
    }

    @Override
    public final void onFailure(com.belnedex.net.Response response, Exception error) {}
}

/*
 * Response callback for the skip request; both success and failure are ignored, and SkipBattleTask
 * goes on without waiting for the answer.
 */
package com.belnedex.game.action;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;

final class SkipRequestCallback implements ResponseCallback {
    final SkipBattleTask owner;

    SkipRequestCallback(SkipBattleTask owner) {
        this.owner = owner;
    }

    @Override
    final public void onSuccess(Response response) {
    }

    @Override
    final public void onFailure(Response response, Exception exception) {
    }
}

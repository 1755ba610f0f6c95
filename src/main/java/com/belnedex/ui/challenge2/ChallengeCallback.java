package com.belnedex.ui.challenge2;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.event.EventBoard;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

/**
 * Async callback for loading challenge board data.
 * On success, stores the board and triggers the challenge adapter update
 * on the main thread via postOnMainThread.
 * On failure, shows the error message with the response status appended.
 */
final class ChallengeCallback implements ResponseCallback {

    final EliteChallengeView owner;

    ChallengeCallback(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Response response) {
        // Stored before posting, so ChallengeRunnable reads the new board.
        owner.challengeInfo = (EventBoard) response.getData();
        ContextUtil.postOnMainThread(new ChallengeRunnable(this));
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        if (response != null) {
            // The status is appended right after the message, with no separator.
            MessageUtils.showToast(new StringBuilder(String.valueOf(response.getMessage())).append(response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
        } else {
            MessageUtils.showToast(owner.context.getString(R.string.ts_web_exception), Toast.LENGTH_SHORT, 0);
        }
    }
}

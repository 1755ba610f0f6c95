package com.belnedex.ui.challenge2;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

/**
 * Async callback for clearing the challenge cooldown timer.
 * On success, shows a toast and schedules the UI reset on the main thread.
 * On failure, shows the error message from the response.
 */
final class ClearCallback implements ResponseCallback {

    final EliteChallengeView owner;

    ClearCallback(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Response response) {
        MessageUtils.showToast(owner.context.getString(R.string.ts_clearok_retartchalleng), Toast.LENGTH_SHORT, 0);
        // Zeroing first stops CountdownTask from sending more ticks. The button reset touches
        // views, so it is posted to the main thread.
        owner.remainingSeconds = 0;
        ContextUtil.postOnMainThread(new ClearRunnable(this));
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        // A failure without a response shows nothing.
        if (response != null) {
            MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
        }
    }
}

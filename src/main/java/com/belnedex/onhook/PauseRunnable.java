package com.belnedex.onhook;

import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;

final class PauseRunnable implements Runnable {
    final PauseCallback callback;

    PauseRunnable(PauseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Shows paused text and sets onhookState to 2, which ShowStatusRunnable later resets to
        // 0, then closes the hook popup.
        ActionQueue.getInstance().hintText = OnHookView.getString(R.string.pause_onhook);
        GameState.onhookState = 2;
        OnHookView.popupView.dismissIfShowing();
    }
}

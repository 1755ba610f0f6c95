/*
 * Main-thread side of a one-second countdown: each message with the expected id decrements the
 * shared GameActivity.lastClickTime and shows the time left in the activity's tag view.
 */
package com.belnedex.game.base;

import android.os.Handler;
import android.os.Message;

import com.belnedex.ui.popup.TimeFormatUtils;

final class CountdownHandler extends Handler {
    final HandlerStarter starter;

    CountdownHandler(HandlerStarter self) {
        starter = self;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 4659) {
            GameActivity.lastClickTime--;
            // At zero or below the view shows 00:00, and every further tick asks for gift status
            // again until NetResponseListener sets loading.
            if (GameActivity.lastClickTime <= 0) {
                starter.activity.pendingText = "imfinished";
                starter.activity.tagView.setText("00:00");
                if (!GameActivity.loading) {
                    starter.activity.netRequest.sendGiftStatus(GameState.cachedIdA, GameState.cachedNameB);
                }
            } else {
                starter.activity.pendingText = TimeFormatUtils.formatMinutesSeconds(GameActivity.lastClickTime * 1000);
                starter.activity.tagView.setText(starter.activity.pendingText);
            }

        }
    }
}

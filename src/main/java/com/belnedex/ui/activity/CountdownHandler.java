/*
 * Counts the GangFightPage timer down on this handler's thread: each message with what 4659, which
 * CountdownTask sends, takes one from lastUpdateTime and writes the remainder to rootNoticeText.
 * Once the value reaches zero or below, it shows 00:00, sets stationName to a marker string and
 * sends the gang fight request with the cached ids from GameState. Messages with any other what
 * are ignored.
 */
package com.belnedex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.belnedex.game.base.GameState;
import com.belnedex.ui.popup.TimeFormatUtils;

final class CountdownHandler extends Handler {
    final GangFightPage activity;

    CountdownHandler(GangFightPage activity2) {
        this.activity = activity2;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 4659:
                GangFightPage gangFightPage = this.activity;
                gangFightPage.lastUpdateTime = gangFightPage.lastUpdateTime - 1L;
                // The check is <= 0, not == 0, so a message that arrives when the value is already
                // 0 still ends the count, and also sends the request again.
                if (this.activity.lastUpdateTime <= 0L) {
                    this.activity.stationName = "imfinished";
                    this.activity.rootNoticeText.setText("00:00");
                    this.activity.fightStartRequest.requestGangFight(GameState.cachedIdA, GameState.cachedNameB);
                    return;
                }
                // The value counts seconds and is multiplied by 1000 for the formatter, so 75 is
                // passed as 75000.
                this.activity.stationName = TimeFormatUtils.formatMinutesSeconds(this.activity.lastUpdateTime * 1000L);
                this.activity.rootNoticeText.setText(this.activity.stationName);
                return;
            default:
                return;
        }
    }
}

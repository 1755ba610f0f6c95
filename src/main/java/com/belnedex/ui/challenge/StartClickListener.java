/*
 * Decides between opening and starting the challenge by comparing the start button's label with
 * the open text, which ResponseRunnable sets when the beast is inactive. With the open label it
 * builds a NoticeDialog whose confirm callback sends the open request. With any other label it
 * sends the start request with tag 6.
 */
package com.belnedex.ui.challenge;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.game.view.NoticeDialog;

final class StartClickListener implements View.OnClickListener {
    final ChallengeBeastPage page;

    StartClickListener(ChallengeBeastPage page) {
        this.page = page;
    }

    public void onClick(View v) {
        if ((page.startButton.getText().toString()).equals(page.context
                .getString(R.string.ts_openchalleng))) {
            NoticeDialog confir = new NoticeDialog(page.context,
                    page.context.getString(R.string.ts_openchalleng),
                    page.context.getString(R.string.ok),
                    page.context.getString(R.string.cancel));
            confir.confirmCallback = new StartConfirmListener(this);
        } else {
            page.startRequest.requestStart(GameState.cachedIdA,
                    GameState.cachedNameB);
        }
    }
}

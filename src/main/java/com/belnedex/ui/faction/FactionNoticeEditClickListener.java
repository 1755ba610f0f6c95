/*
 * Toggles the notice between read-only and editing. When loaded is true, a click enables editing,
 * and the next click locks it again and saves.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;

final class FactionNoticeEditClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionNoticeEditClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        if (owner.loaded) {
            owner.loaded = false;
            owner.noticeChange.setText(R.string.save);
            owner.notice.setEnabled(true);
        } else {
            owner.loaded = true;
            owner.noticeChange.setText(R.string.change);
            owner.notice.setEnabled(false);
            // Sends the text as typed, untrimmed.
            owner.noticeSaveRequest.sendNotice(GameState.cachedIdA,
                    GameState.cachedNameB, owner.notice.getText().toString());
        }
    }
}

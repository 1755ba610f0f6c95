/*
 * Click handler for a system-mail reward button. Each row gets its own listener holding that row's
 * position.
 */
package com.belnedex.ui.friend;

import android.view.View;
import android.view.View.OnClickListener;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.social2.GangNotice;

final class RewardClickListener implements OnClickListener {
    private final int position;
    final SystemMailAdapter owner;

    RewardClickListener(SystemMailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final void onClick(View v) {
        // The clicked row is stored on the adapter before the gift request goes out with that
        // mail's rewardId and the cached GameState values.
        owner.selectedIndex = position;
        owner.receiveRequest.sendGiftReq(GameState.cachedIdA, GameState.cachedNameB, ((GangNotice) owner.mails.get(position)).rewardId);

    }
}

/*
 * Closes the delete popup, parses the panel's calling id, and asks the delete request to remove
 * that friend, using the cached id and name from game state.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class AddFriendClickListener implements View.OnClickListener {
    AddFriendClickListener(SocialPanel outer) {
        this.outer = outer;
    }

    public final void onClick(View view) {
        this.outer.deletePopup.dismiss();
        SocialPanel panel = this.outer;
        int friendId = SocialPanel.parseNumber(panel.callingId);
        // A parse result of zero shows a warning toast and sends no request.
        if (friendId == 0) {
            MessageUtils.showToast(R.string.add_warn);
        } else {
            panel.deleteFriendRequest.requestRemoveFriend(GameState.cachedIdA, GameState.cachedNameB, friendId);
        }
    }

    final SocialPanel outer;
}

package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.uc.R;

final class SlotTwoClickListener implements View.OnClickListener {
    final ChallengeFogScreen owner;

    SlotTwoClickListener(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        com.belnedex.ui.popup.LoadingPopup.getInstance().showMessage(R.string.battle_loading);
        // Requests slot 2. The 1-based slot number maps to boxLayouts[1], which stays disabled
        // until it is re-enabled.
        owner.fightRequest.send(
            com.belnedex.game.base.GameState.cachedIdA,
            com.belnedex.game.base.GameState.cachedNameB,
            2);
        owner.boxLayouts[1].setClickable(false);
    }
}

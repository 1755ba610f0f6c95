package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.uc.R;

final class SlotOneClickListener implements View.OnClickListener {
    final ChallengeFogScreen owner;

    SlotOneClickListener(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        com.belnedex.ui.popup.LoadingPopup.getInstance().showMessage(R.string.battle_loading);
        // Requests slot 1. The 1-based slot number maps to boxLayouts[0], which stays disabled
        // until it is re-enabled.
        owner.fightRequest.send(
            com.belnedex.game.base.GameState.cachedIdA,
            com.belnedex.game.base.GameState.cachedNameB,
            1);
        owner.boxLayouts[0].setClickable(false);
    }
}

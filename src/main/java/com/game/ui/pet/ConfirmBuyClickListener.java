/*
 * Runs when the buy button of the buy-gas dialog is pressed. It clears the shared
 * buyGasDialogShown flag, sends buyGasRequest.sendPetNg with the cached game state values, and
 * closes the dialog it was given.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

final class ConfirmBuyClickListener implements View.OnClickListener {
    final BuyGasClickListener owner;
    private final MessageBox dialog;

    ConfirmBuyClickListener(BuyGasClickListener listener, MessageBox dialog) {
        this.owner = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Cleared here directly, so a new dialog can open even if dismiss() does not run the
        // dismiss action.
        this.owner.screen.buyGasDialogShown = false;
        // When gasPrice exceeds gold, guide type 2 is shown, but the request is still
        // sent.
        if (this.owner.screen.gasPrice > this.owner.screen.gold) {
            ConsumerGuide.showGuideByType(2, 0);
        }

        this.owner.screen.buyGasRequest.sendPetNg(GameState.cachedIdA, GameState.cachedNameB);
        this.dialog.dismiss();
    }
}

/*
 * Pulls the latest pet data from petManager into the panel, copies feedCount into gasPrice and
 * lastTouchTime into gasAmount, updates the gas label, and re-requests lineup attributes. Only
 * while the page popup is showing does it redraw pet details. Unless view mode is 3 with team mode
 * on, it also resizes the grids and reloads the adapters.
 */
package com.game.ui.pet;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.base.GameState;

final class StateRefreshRunnable implements Runnable {
    final StateCallbackListener owner;

    StateRefreshRunnable(StateCallbackListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        this.owner.screen.petData = this.owner.screen.petManager.pet;
        this.owner.screen.gasPrice = this.owner.screen.petData.feedCount;
        this.owner.screen.gasAmount = this.owner.screen.petData.lastTouchTime;
        this.owner.screen.currentGasText.setText(String.valueOf(this.owner.screen.gasAmount));
        this.owner.screen.lineupRequest.sendPetAttr(GameState.cachedIdA, GameState.cachedNameB);
        if (this.owner.screen.pageUi.popupWindow.isShowing()) {
            if (this.owner.screen.selectedPos >= 0) {
                this.owner.screen.showPetDetail((PetInfo)this.owner.screen.petData.pets.get(this.owner.screen.selectedPos));
            } else {
                // With nothing selected, a blank PetInfo fills the detail view.
                this.owner.screen.showPetDetail(new PetInfo());
            }

            if (this.owner.screen.viewMode != 3 || !this.owner.screen.teamMode) {
                PetPanel.resizePetGrid(this.owner.screen, this.owner.screen.petData.pets.size());
                this.owner.screen.resizeFeedGrid(this.owner.screen.petData.pets.size());
                this.owner.screen.petListAdapter.setData(this.owner.screen.petData.pets, 0);
                this.owner.screen.skillAdapter.notifyDataSetChanged();
            }

        }
    }
}

/*
 * On success, refreshes items and status, sets the selected pet's level to 0 in the local petData
 * list, and then asks petManager for fresh pet data. selectedPos must still index a pet when the
 * response arrives.
 */
package com.game.ui.pet;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ClearSelectionHandler extends NetErrorHandler {
    final PetPanel screen;

    ClearSelectionHandler(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        ItemProvider.getInstance().requestItems();
        StatusProvider.getInstance().requestStatus();
        ((PetInfo)this.screen.petData.pets.get(this.screen.selectedPos)).level = 0;
        this.screen.petManager.requestPet();
    }
}

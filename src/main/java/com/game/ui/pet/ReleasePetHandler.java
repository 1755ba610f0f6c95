/*
 * On success, reads an Integer amount from the response, refreshes status, and shows the
 * pet_release toast with that amount formatted in. It then sets the selected pet's level to 0 and
 * re-requests pet data. selectedPos must index a pet, or the list lookup throws.
 */
package com.game.ui.pet;

import android.widget.Toast;

import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ReleasePetHandler extends NetErrorHandler {
    final PetPanel screen;

    ReleasePetHandler(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        int amount = ((Integer)response.getData()).intValue();
        StatusProvider.getInstance().requestStatus();
        MessageUtils.showToast(String.format(this.screen.context.getString(R.string.pet_release), new Object[]{Integer.valueOf(amount)}), Toast.LENGTH_SHORT, 0);
        ((PetInfo)this.screen.petData.pets.get(this.screen.selectedPos)).level = 0;
        this.screen.petManager.requestPet();
    }
}

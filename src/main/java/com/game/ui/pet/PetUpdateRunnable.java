/*
 * Applies a response on the UI thread. With a pet selected, it shows a number popup built from
 * developChoice, frameCount and the exp gained, then replaces the list entry with the returned
 * target pet. The list is redrawn either way.
 */
package com.game.ui.pet;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.SpriteData;
import com.belnedex.net.Response;
import com.belnedex.ui.battle.ResultPopupManager;

final class PetUpdateRunnable implements Runnable {
    final FeedResponseHandler owner;
    private final SpriteData pet;
    private final Response response;

    PetUpdateRunnable(FeedResponseHandler handler, SpriteData data, Response response) {
        this.owner = handler;
        this.pet = data;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.owner.screen.selectedPos != -1) {
            // The gain is read before the set below replaces the old entry; e.g. a target exp of
            // 120 against an old 100 shows 20.
            ResultPopupManager.getInstance().showNumberPopup(this.owner.screen.developChoice, this.pet.frameCount, (int) (this.pet.target.exp - ((PetInfo)this.owner.screen.petData.pets.get(this.owner.screen.selectedPos)).exp));
            this.owner.screen.petData.pets.set(this.owner.screen.selectedPos, ((SpriteData)this.response.getData()).target);
        }

        this.owner.screen.petListAdapter.notifyDataSetChanged();
    }
}

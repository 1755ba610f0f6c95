/*
 * Applies a TalentInfo result on the main thread. It resets the panel's feed state and re-requests
 * items and pet data before looking at the result. An empty talentValues list only shows the
 * no-change toast. Otherwise, pointsBonus is added to the selected pet's exp, the list is redrawn,
 * job 21 advances, and showFeedResult receives the talent values and keys.
 */
package com.game.ui.pet;

import android.widget.Toast;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.req.game.TalentInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;

final class FeedResultRunnable implements Runnable {
    final FeedErrorListener owner;
    private final TalentInfo response;

    FeedResultRunnable(FeedErrorListener listener, TalentInfo info) {
        this.owner = listener;
        this.response = info;
    }

    @Override
    public final void run() {
        this.owner.screen.resetFeedState();
        this.owner.screen.eventManager.requestItems();
        this.owner.screen.petManager.requestPet();
        if (this.response.talentValues.size() <= 0) {
            MessageUtils.showToast(this.owner.screen.context.getString(R.string.ts_this_petfeed_nochan), Toast.LENGTH_SHORT, 0);
        } else {
            ((PetInfo)this.owner.screen.petData.pets.get(this.owner.screen.selectedPos)).exp += this.response.pointsBonus;
            this.owner.screen.petListAdapter.notifyDataSetChanged();
            MessageUtils.showToast(this.owner.screen.context.getString(R.string.ts_petfeed_sucess), Toast.LENGTH_SHORT, 0);
            JobProgressUtil.advanceJobById(21);
            this.owner.screen.showFeedResult(this.response.talentValues, this.response.talentKeys);
        }

    }
}

/*
 * Click listener that resets the task box unconditionally, queueing the map menu first and then
 * hiding the box and the junior button.
 */
package com.belnedex.game.junior;

import android.view.View;

import com.belnedex.game.action.MapController;

final class ResetClickListener implements View.OnClickListener {
    final TaskBoxView owner;

    ResetClickListener(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onClick(View view) {
        // Closes the task box and releases its picture, cutlines and reward icons.
        MapController.getInstance().queueMenu();
        this.owner.npcTaskBox.setVisibility(View.GONE);
        if (this.owner.juniorButton.getVisibility() != View.GONE) {
            this.owner.juniorButton.setVisibility(View.GONE);
        }
        // Unlike ArrestNextClickListener, this also empties the text container; unlike
        // ContinueClickListener, it leaves the rewardsContainer views in place.
        this.owner.textContainer.removeAllViews();
        this.owner.clearPicture();
        this.owner.clearCutlines();
        this.owner.recycleRewardIcons();
    }
}

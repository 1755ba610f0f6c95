/*
 * Closes the task box, but only when the owner's mission data holds more than one record or more
 * than one red entry. On such a click the map menu is queued, the box and the junior button are
 * hidden, and the picture, cutlines and reward icons are released.
 */
package com.belnedex.game.junior;

import android.view.View;

import com.belnedex.game.action.MapController;

final class ArrestNextClickListener implements View.OnClickListener {
    final TaskBoxView owner;

    ArrestNextClickListener(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onClick(View view) {
        // With one entry or none in both lists, the click does nothing.
        if (this.owner.missionData.recordList.size() > 1 || this.owner.missionData.redList.size() > 1) {
            MapController.getInstance().queueMenu();
            this.owner.npcTaskBox.setVisibility(View.GONE);
            if (this.owner.juniorButton.getVisibility() != View.GONE) {
                this.owner.juniorButton.setVisibility(View.GONE);
            }
            this.owner.clearPicture();
            this.owner.clearCutlines();
            this.owner.recycleRewardIcons();
        }
    }
}

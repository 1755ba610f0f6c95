/*
 * Closes the reward popup that TeachRewardTask shows when its OK button is clicked; the popup and
 * the mission are fixed at construction.
 */
package com.belnedex.ui.guide;

import android.view.View;

import com.belnedex.ui.base.PopupWindowS;

final class DismissClickListener implements View.OnClickListener {
    final TeachMission mission;
    private final PopupWindowS popup;

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }

    DismissClickListener(TeachMission mission, PopupWindowS popup) {
        this.mission = mission;
        this.popup = popup;
    }
}

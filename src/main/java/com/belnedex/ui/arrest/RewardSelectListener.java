package com.belnedex.ui.arrest;

import android.view.View;

final class RewardSelectListener implements View.OnClickListener {
    final RewardThatScreen screen;

    RewardSelectListener(RewardThatScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Selects the third entry (index 2) first, then accepts or submits its order.
        this.screen.selectedIndex = 2;
        RewardThatScreen.acceptOrSubmitSelected(this.screen);
    }
}

package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.uc.R;

/**
 * Returns to the main view and resets the clash adapter mode if the adapter exists. No request is
 * sent.
 */
final class TabOneClickListener implements View.OnClickListener {
    final FactionWarView owner;

    TabOneClickListener(FactionWarView factionWarView) {
        owner = factionWarView;
    }

    @Override
    public void onClick(View v) {
        owner.mainLayout.setVisibility(0);
        owner.rankLayout.setVisibility(8);
        owner.clashLayout.setVisibility(8);
        owner.titleText.setText(R.string.faction_war);
        if (owner.clashAdapter!=null) {
            owner.clashAdapter.resetMode(owner.factionId);
        }
    }
}

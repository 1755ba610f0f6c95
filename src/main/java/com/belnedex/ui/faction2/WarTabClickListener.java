/*
 * Returns from the clash layout to the main layout with the faction_war title.
 */
package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.uc.R;

final class WarTabClickListener implements View.OnClickListener {
    final FactionWarView outer;

    WarTabClickListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onClick(View v) {
        outer.mainLayout.setVisibility(View.VISIBLE);
        outer.rankLayout.setVisibility(View.GONE);
        outer.clashLayout.setVisibility(View.GONE);
        outer.titleText.setText(R.string.faction_war);
        // clashAdapter is null until the first member-list reply, so resetMode is only called once
        // a list exists, using the field last chosen.
        if (outer.clashAdapter != null)
            outer.clashAdapter.resetMode(outer.factionId);
    }
}

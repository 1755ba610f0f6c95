package com.belnedex.ui.faction;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private int position;
    final FactionApplyListAdapter parent;

    ItemClickListener(FactionApplyListAdapter factionapplylistadapter, int i) {
        super();
        parent = factionapplylistadapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // Only reads the ids; no action is taken for this item.
        view.getId();
        parent.holder.applyButton.getId();
    }
}

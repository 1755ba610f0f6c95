/*
 * Holds the name, level, number and button views of one faction list row, together with the
 * adapter that created it.
 */
package com.belnedex.ui.faction;

import android.widget.TextView;

import com.game.view.CButton;

final class FactionItemHolder {
    public TextView nameView;
    final FactionListAdapter adapter;
    public TextView levelView;
    public CButton applyButton;
    public TextView numberView;

    FactionItemHolder(FactionListAdapter factionlistadapter) {
        super();
        adapter = factionlistadapter;
    }
}

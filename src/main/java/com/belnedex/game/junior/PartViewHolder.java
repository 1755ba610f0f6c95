package com.belnedex.game.junior;

import com.game.view.CButton;
import com.game.view.CTextView;

/**
 * ViewHolder for part rows in JuniorPartAdapter.
 * Caches references to the name, level, sword, and report-button views.
 */
final class PartViewHolder {
	/** Name of the part */
    public CTextView name;
    /** Level display for this part */
    public CTextView level;
    /** Sword display for this part */
    public CTextView sword;
    /** The "report" button for this part row */
    public CButton reportButton;
}

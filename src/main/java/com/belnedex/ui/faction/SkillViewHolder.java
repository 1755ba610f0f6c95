/*
 * Holds the icon, name and level views of one skill row for reuse by SkillListAdapter.
 */
package com.belnedex.ui.faction;

import android.widget.ImageView;

import com.game.view.CTextView;

final class SkillViewHolder {
    public ImageView icon;
    public CTextView nameView;
    public CTextView levelView;
}

/*
 * Holds the avatar, name, level, position and contribution views of one member row, plus the
 * adapter that created it.
 */
package com.belnedex.ui.faction;

import android.widget.ImageView;
import android.widget.TextView;

final class MemberViewHolder {
    public ImageView avatar;
    public TextView nameView;
    public TextView levelView;
    public TextView positionView;
    public TextView contributionView;
    final FactionMemberAdapter adapter;

    MemberViewHolder(FactionMemberAdapter factionmemberadapter) {
        super();
        adapter = factionmemberadapter;
    }
}

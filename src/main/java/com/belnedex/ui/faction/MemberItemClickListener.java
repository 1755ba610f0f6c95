/*
 * Fills and shows the manager card for a tapped member and picks which management buttons it
 * offers. The row position goes into applyIndex and the member adapter is redrawn. The entry is
 * read from sortedMembers, the list the adapter shows, and its role icon, name, id, level, total
 * and current gong, position name and VIP icon are copied into the card. Button visibility depends
 * on screen.tab, on the member's position, and on whether the member's id equals
 * GameState.cachedCountZ.
 */
package com.belnedex.ui.faction;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.data.MailEntry;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.SvipIcons;

final class MemberItemClickListener implements AdapterView.OnItemClickListener {
	final FactionPanel screen;
	
	MemberItemClickListener(FactionPanel panel) {
		screen = panel;
	}

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	screen.applyIndex = position;
    	screen.memberAdapter.notifyDataSetChanged();
    	// Indexes sortedMembers, the sorted list the member adapter shows.
    	MailEntry data = (MailEntry) screen.sortedMembers.get(position);
		// A null entry leaves the card as it was, though applyIndex is still updated.
		if (data != null) {
			int resId = GangUtil.getRoleIconRes(data.gangId, data.roleType);
			screen.memberImage.setBackgroundResource(resId);
			screen.memberName.setText(MarkupRenderer.toSpannable(data.name));
			screen.memberId.setText(Html.fromHtml(String.format(screen.context.getString(R.string.social_id), data.id)));
			screen.memberLevel.setText(String.valueOf(data.level));
			screen.memberTotalGong.setText(String.valueOf(data.totalGong));
			screen.memberCurrentGong.setText(String.valueOf(data.currentGong));
			screen.memberPosition.setText(PositionResolver.positionNameRes(data.position));
			// Icon id 0 means no VIP icon, so the image is cleared rather than loading resource 0.
			int vipResId = SvipIcons.getSvipIcon(data.svipLevel);
			if (vipResId == 0) {
				screen.memberVip.setImageBitmap(null);
			}
			else {
				screen.memberVip.setImageResource(vipResId);
			}
			
			// For tab 1, a member at position 1 gets only exit and dismiss. Any other member gets
			// memberGetOut, up, down and giveUp, with exit and dismiss hidden.
			if (screen.tab == 1) {
				if (data.position == 1) {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.GONE);
					screen.down.setVisibility(View.GONE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.VISIBLE);
					screen.dismiss.setVisibility(View.VISIBLE);
				}
				else {
					screen.memberGetOut.setVisibility(View.VISIBLE);
					screen.up.setVisibility(View.VISIBLE);
					screen.down.setVisibility(View.VISIBLE);
					screen.giveUp.setVisibility(View.VISIBLE);
					screen.exit.setVisibility(View.GONE);
					screen.dismiss.setVisibility(View.GONE);
				}
			}
			else
			if (screen.tab == 2) {
				// For tabs 2 to 5, the entry whose id equals GameState.cachedCountZ gets only the
				// exit button.
				if (data.id == GameState.cachedCountZ) {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.GONE);
					screen.down.setVisibility(View.GONE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.VISIBLE);
					screen.dismiss.setVisibility(View.GONE);
				}
				else
				if (screen.tab < data.position) {
					screen.memberGetOut.setVisibility(View.VISIBLE);
					screen.up.setVisibility(View.VISIBLE);
					screen.down.setVisibility(View.VISIBLE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.GONE);
					screen.dismiss.setVisibility(View.GONE);
				}
				else {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.GONE);
					screen.down.setVisibility(View.GONE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.GONE);
					screen.dismiss.setVisibility(View.GONE);
				}
			}
			else
			if (screen.tab == 3) {
				if (data.id == GameState.cachedCountZ) {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.GONE);
					screen.down.setVisibility(View.GONE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.VISIBLE);
					screen.dismiss.setVisibility(View.GONE);
				}
				else
				if (screen.tab < data.position) {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.VISIBLE);
					screen.down.setVisibility(View.VISIBLE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.GONE);
					screen.dismiss.setVisibility(View.GONE);
				}
				else {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.GONE);
					screen.down.setVisibility(View.GONE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.GONE);
					screen.dismiss.setVisibility(View.GONE);
				}
			}
			else
			if (screen.tab == 4 || screen.tab == 5) {
				if (data.id == GameState.cachedCountZ) {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.GONE);
					screen.down.setVisibility(View.GONE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.VISIBLE);
					screen.dismiss.setVisibility(View.GONE);
				}
				else {
					screen.memberGetOut.setVisibility(View.GONE);
					screen.up.setVisibility(View.GONE);
					screen.down.setVisibility(View.GONE);
					screen.giveUp.setVisibility(View.GONE);
					screen.exit.setVisibility(View.GONE);
					screen.dismiss.setVisibility(View.GONE);
				}
			}
			// The card is shown even when screen.tab matched no branch. In that case every button
			// keeps the visibility left by the previous tap.
			screen.managerCard.setVisibility(View.VISIBLE);
		}
    }
}

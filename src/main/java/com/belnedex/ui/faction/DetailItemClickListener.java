/*
 * Fills and shows the detail card for a tapped applicant. The row position is stored in
 * memberIndex and the applicant adapter redrawn. The RankEntry at that position supplies the role
 * icon, name, level, id, battle power, VIP icon and group name.
 */
package com.belnedex.ui.faction;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.config.record.RankEntry;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.SvipIcons;

final class DetailItemClickListener implements AdapterView.OnItemClickListener {
	final FactionPanel screen;
	
	DetailItemClickListener(FactionPanel panel) {
		screen = panel;
	}

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	screen.memberIndex = position;
    	screen.applyAdapter.notifyDataSetChanged();
    	RankEntry data = screen.applyAdapter.items.get(position);
		// A null entry leaves the card as it was, though the selection is still recorded.
		if (data != null) {
			int resId = GangUtil.getRoleIconRes(data.group, data.roleType);
			screen.applyImage.setBackgroundResource(resId);
			screen.applyName.setText(MarkupRenderer.toSpannable(data.name));
			screen.applyLevel.setText(String.valueOf(data.level));
			screen.applyId.setText(Html.fromHtml(String.format(screen.context.getString(R.string.social_id), data.id)));
			screen.applySword.setText(String.valueOf(data.battlePower));
			int vipResId = SvipIcons.getSvipIcon(data.svipLevel);
			// An icon id of 0 means no VIP icon, so the image is cleared instead of loading
			// resource 0.
			if (vipResId == 0) {
				screen.applyVip.setImageBitmap(null);
			}
			else {
				screen.applyVip.setImageResource(vipResId);
			}
			screen.applySchool.setText(GangUtil.getGangName(data.group));
			
			screen.applyCard.setVisibility(View.VISIBLE);
		}
    }
}

/*
 * Handles the join button of a business team row. The first row during phase 1 only shows a
 * warning toast; any other tap sends a level request with that row's chapterId.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.chapter.ChapterInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class TeamJoinClickListener implements View.OnClickListener
{
	final BusinessTeamAdapter adapter;
	private int position;

	public TeamJoinClickListener(BusinessTeamAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		// Matches any row's button, because the adapter's last-bound holder shares the row layout
		// ids.
		if (v.getId() == adapter.holder.statusButton.getId())
		{
			if (position == 0 && CommerceView.phase == 1)
			{
				MessageUtils.showToast(R.string.commerce_warnning2);

			}
			else
			{
				int levelId = ((ChapterInfo) adapter.teams.get(position)).chapterId;
				CommerceView.instance.levelRequest.sendLevel(GameState.cachedIdA, GameState.cachedNameB, levelId);
			}
		}
	}

}

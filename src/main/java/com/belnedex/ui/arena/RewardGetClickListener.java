/*
 * Claim-button handler bound to one reward row. State 1 opens the panel's challenge page; state 2
 * sends a pick request for position plus one, matching the 1-based box numbers used by
 * loadRewards.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.belnedex.game.base.GameState;

final class RewardGetClickListener implements android.view.View.OnClickListener
{
	final ArenaRewardAdapter adapter;
	int position;

	public RewardGetClickListener(ArenaRewardAdapter aarenarewardadapter, int i)
	{
		super();
		this.adapter = aarenarewardadapter;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
		// Ignores views whose id differs from the button id in the adapter's most recently bound
		// holder.
		if(view.getId() != adapter.holder.getButton.getId())
			return;
		if(((Integer)adapter.states.get(position)).intValue() == 1)
			ArenaPanel.instance.showChallengePage();
		if(((Integer)adapter.states.get(position)).intValue() == 2)
			adapter.requester.requestPick(GameState.cachedIdA, GameState.cachedNameB, 1 + position);
	}
}

package com.belnedex.ui.arena;

import java.util.List;

final class RewardRefreshRunnable implements Runnable
{

	final RewardRefreshCallback owner;
	private final List items;

	RewardRefreshRunnable(RewardRefreshCallback listloadcallback, List list)
	{
		super();
		this.owner = listloadcallback;
		items = list;
	}

	@Override
	public final void run()
	{
		// Scrolls to the first box in state 2, if any. The adapter then takes this same list as
		// its rows.
		for(int i = 0; i < items.size(); i++)
		{
			if(((Integer)items.get(i)).intValue() == 2)
			{
				owner.owner.rewardListView.setSelection(i);
				break;
			}
		}
		owner.owner.rewardAdapter.loadRewards(items);
	}
}

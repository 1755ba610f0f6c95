/*
 * Applies a loaded reward state list on the main thread: it scrolls the reward list to the first
 * claimable row, state 2, then reloads the adapter with the list.
 */
package com.belnedex.ui.arena;

import java.util.List;

final class ListSelectRunnable implements Runnable
{

	final ListLoadCallback owner;
	private final List items;

	ListSelectRunnable(ListLoadCallback listloadcallback, List list)
	{
		super();
		this.owner = listloadcallback;
		items = list;
	}

	@Override
	public final void run()
	{
		for(int i = 0; i < items.size(); i++)
		{
			// Every entry must be an Integer; when no entry is 2, the current selection is left as
			// it was.
			if(((Integer)items.get(i)).intValue() == 2)
			{
				owner.owner.rewardListView.setSelection(i);
				break;
			}
		}
		owner.owner.rewardAdapter.loadRewards(items);
	}
}

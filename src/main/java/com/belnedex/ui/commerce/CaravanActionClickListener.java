/*
 * Runs the action button of one caravan member row. The first row sends a role status request. In
 * edit mode other rows send a key item request with the row's levelId, and outside edit mode they
 * send a profile request. The callbacks of the role status and profile requests then call
 * requestRefresh.
 */
package com.belnedex.ui.commerce;

import android.util.Log;
import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.chapter.LevelInfo;

final class CaravanActionClickListener implements View.OnClickListener
{
	final CaravanListAdapter adapter;
	private int position;

	public CaravanActionClickListener(CaravanListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (v.getId() == adapter.holder.actionButton.getId())
		{
			if (position == 0)
			{
				CommerceView.instance.roleStatusRequest.sendRoleStatus(GameState.cachedIdA,
						GameState.cachedNameB);
			}
			else
			{
				if (adapter.editMode)
				{
					Log.i(this.getClass().getName(), "uid == " + GameState.cachedIdA + "; sid == "
							+ GameState.cachedNameB + "; id == " + ((LevelInfo) adapter.items.get(position)).levelId
							+ "pos == " + position);
					CommerceView.instance.keyItemRequest.sendKeyItem(GameState.cachedIdA,
							GameState.cachedNameB, ((LevelInfo) adapter.items.get(position)).levelId);
				}
				else
				{
					CommerceView.instance.profileRequest.sendProfile(GameState.cachedIdA,
							GameState.cachedNameB);
				}
			}
		}
	}

}

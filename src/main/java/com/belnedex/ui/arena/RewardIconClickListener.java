/*
 * Icon tap handler for a reward row that shows details according to the type set by loadRewards.
 * Equipment, type 1, loads its equip record and shows it in the tips panel with the footer hidden.
 * Consumables, type 2, are shown through the bag data store, and copper, type 3, does nothing.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;

final class RewardIconClickListener implements android.view.View.OnClickListener
{

	int position;

	final ArenaRewardAdapter adapter;

	public RewardIconClickListener(ArenaRewardAdapter aarenarewardadapter, int i)
	{
		super();
		this.adapter = aarenarewardadapter;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
		if(view.getId() != adapter.holder.icon.getId())
			return;
		RewardItem reward = (RewardItem)adapter.rewardItems.get(position);
		
		// Type 0, an item with no resource info, also passes through both branches below with no
		// effect.
		if (reward.type == 3) return;
		
		ResInfo resinfo = DataManager.getResInfo(reward.itemId);
		if(reward.type == 1) {
			GameDataReader gamedatareader = new GameDataReader();
			EquipInfo equip = gamedatareader.loadEquipInfo(reward.itemId);
			gamedatareader.close();
			adapter.rewardHelper.showEquip(equip, reward.icon, resinfo.name, "", 0);
			adapter.rewardHelper.show();
			adapter.rewardHelper.hideFooter();
		}
		else if(reward.type == 2) {
			// The previous popup is closed before the consumable view for this resource id is
			// shown.
			adapter.itemPanel.closePopup();
			adapter.itemPanel.showConsumable(resinfo.id);
		}
	}
}

/*
 * Runs on the main thread whenever RoleSkillUpdateListener is notified and redraws the skill panel
 * from MallProvider's cached data, not from a network response. It fills the slots from
 * shopData.itemsByKey using the same key-to-slot order as the other skill tasks. Then it hands the
 * list adapter both shopData.items and itemsByKey.
 */
package com.belnedex.ui.social;

import java.util.Map;

import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;

final class RoleSkillUpdateTask implements Runnable {
	final RoleSkillUpdateListener listener;

	RoleSkillUpdateTask(@SuppressWarnings("hiding") RoleSkillUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		{
			Map<String, Integer> data = listener.roleSkillView.skillManager.shopData.itemsByKey;

			// All six slots are wiped first, so only keys present in itemsByKey get a slot.
			for (int i = 0; i < listener.roleSkillView.skillViews.length; i++) {
				listener.roleSkillView.skillViews[i].setBackgroundDrawable(null);
				listener.roleSkillView.skillViews[i].setSkillInfo(null);
			}

			GameDataReader dbhelper = new GameDataReader();
			PetSkill skillInfo = null;
			// "ds" goes to slot 0 as s0, and "A" to "E" go to slots 1 to 5 as s1 to s5; a key
			// holding a null value throws on unboxing.
			String active = "ds";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s0";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				listener.roleSkillView.skillViews[0].setSkillInfo(skillInfo);
			}
			active = "A";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s1";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				listener.roleSkillView.skillViews[1].setSkillInfo(skillInfo);
			}
			active = "B";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s2";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				listener.roleSkillView.skillViews[2].setSkillInfo(skillInfo);
			}
			active = "C";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s3";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				listener.roleSkillView.skillViews[3].setSkillInfo(skillInfo);
			}
			active = "D";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s4";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				listener.roleSkillView.skillViews[4].setSkillInfo(skillInfo);
			}
			active = "E";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s5";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				listener.roleSkillView.skillViews[5].setSkillInfo(skillInfo);
			}
			dbhelper.close();
		}
		// The adapter is updated after the slots, from the same shopData the slots just used.
		listener.roleSkillView.skillAdapter.setData(listener.roleSkillView.skillManager.shopData.items, listener.roleSkillView.skillManager.shopData.itemsByKey);
	}
}

/*
 * Runs on the main thread after the role skill info response, applies the response map to the
 * skill panel, and then dismisses the progress indicator shown by RoleSkillNettingListener. Unlike
 * RoleSkillRefreshTask, it leaves the current selection untouched. The list pass marks a skill
 * equipped when its ID appears among the map's values. The slot pass fills the slot views from the
 * map's fixed keys.
 */
package com.belnedex.ui.social;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.Response;
import com.belnedex.utils.LoginUtil;

final class RoleSkillRequestTask implements Runnable {
	private final Response response;
	final RoleSkillRequestCallback callback;

	RoleSkillRequestTask(@SuppressWarnings("hiding") RoleSkillRequestCallback callback, Response response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		// 刷新已有技能状态
		{
			Map<String, Integer> data = (Map<String, Integer>) response.getData();

			Set<String> keySet = data.keySet();
			if (keySet != null) {
				if (callback.roleSkillView.skillAdapter != null) {
					Iterator<String> iterator = keySet.iterator();
					Iterator<PetSkill> it = callback.roleSkillView.skillAdapter.items.iterator();
					// Resetting every flag to 0 first means a skill the server no longer lists
					// becomes unequipped.
					while (it.hasNext()) {
						PetSkill t = it.next();
						t.equipped = 0;
					}

					// A value that matches several list entries marks all of them, and a null
					// value throws on unboxing.
					while (iterator.hasNext()) {
						String key = iterator.next();
						int id = data.get(key);

						it = callback.roleSkillView.skillAdapter.items.iterator();
						while (it.hasNext()) {
							PetSkill t = it.next();
							if (id == t.id) {
								t.equipped = 1;
							}
						}
					}
				}
			}
			callback.roleSkillView.skillAdapter.notifyDataSetChanged();
		}
		callback.roleSkillView.skillAdapter.notifyDataSetChanged();

		// 刷新已装备技能状态
		{
			Map<String, Integer> data = (Map<String, Integer>) response.getData();

			// Both background and skill info are cleared on all six slots, so any slot whose key
			// is missing stays empty.
			for (int i = 0; i < callback.roleSkillView.skillViews.length; i++) {
				callback.roleSkillView.skillViews[i].setBackgroundDrawable(null);
				callback.roleSkillView.skillViews[i].setSkillInfo(null);
			}

			GameDataReader dbhelper = new GameDataReader();
			PetSkill skillInfo = null;
			// Fixed key order: "ds" fills slot 0 as s0, and "A" to "E" fill slots 1 to 5 as s1 to
			// s5, each with a star from loadStar.
			String active = "ds";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s0";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				callback.roleSkillView.skillViews[0].setSkillInfo(skillInfo);
			}
			active = "A";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s1";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				callback.roleSkillView.skillViews[1].setSkillInfo(skillInfo);
			}
			active = "B";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s2";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				callback.roleSkillView.skillViews[2].setSkillInfo(skillInfo);
			}
			active = "C";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s3";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				callback.roleSkillView.skillViews[3].setSkillInfo(skillInfo);
			}
			active = "D";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s4";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				callback.roleSkillView.skillViews[4].setSkillInfo(skillInfo);
			}
			active = "E";
			if (data.containsKey(active)) {
				skillInfo = new PetSkill();
				skillInfo.id = data.get(active).intValue();
				skillInfo.slotName = "s5";
				skillInfo.star = dbhelper.loadStar(skillInfo.id);
				callback.roleSkillView.skillViews[5].setSkillInfo(skillInfo);
			}
			dbhelper.close();
		}
		// The indicator is dismissed only after both passes have finished.
		LoginUtil.dismissProgress();
	}
}

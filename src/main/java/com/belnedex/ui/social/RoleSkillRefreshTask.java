/*
 * Runs on the main thread after a skill level response and redraws the skill panel from the
 * response map. It clears the current selection and recomputes each list skill's equipped flag
 * from the map's values. It then rebuilds the six slot views from fixed keys, loading each skill's
 * star from the local game database.
 */
package com.belnedex.ui.social;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.Response;

final class RoleSkillRefreshTask implements Runnable {
	private final Response response;
	final RoleSkillRefreshCallback callback;

	RoleSkillRefreshTask(@SuppressWarnings("hiding") RoleSkillRefreshCallback callback, Response response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		// The selection is dropped before the redraw; selectedIndex is static, so this clears it
		// for the panel class as a whole.
		callback.roleSkillView.selected = null;
		callback.roleSkillView.selectedIndex = -1;
		// 刷新已有技能状态
		{
			Map<String, Integer> data = (Map<String, Integer>) response.getData();

			Set<String> keySet = data.keySet();
			if (keySet != null) {
				if (callback.roleSkillView.skillAdapter != null) {
					Iterator<String> iterator = keySet.iterator();
					Iterator<PetSkill> it = callback.roleSkillView.skillAdapter.items.iterator();
					// Every skill is first reset to 0, so skills absent from the response end up
					// unequipped.
					while (it.hasNext()) {
						PetSkill t = it.next();
						t.equipped = 0;
					}

					// Each map value is matched against every list skill: {"ds":101, "A":205}
					// marks skills 101 and 205 as equipped. A null value throws when it is unboxed
					// into id.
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

		// 刷新已装备技能状态
		{
			Map<String, Integer> data = (Map<String, Integer>) response.getData();

			// All six slots are cleared first, so a key missing from the map leaves its slot
			// empty.
			for (int i = 0; i < callback.roleSkillView.skillViews.length; i++) {
				callback.roleSkillView.skillViews[i].setBackgroundDrawable(null);
				callback.roleSkillView.skillViews[i].setSkillInfo(null);
			}

			GameDataReader dbhelper = new GameDataReader();
			PetSkill skillInfo = null;
			// Keys map to slots in a fixed order: "ds" goes to slot 0 named s0, then "A" through
			// "E" go to slots 1 through 5 named s1 to s5.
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
	}
}

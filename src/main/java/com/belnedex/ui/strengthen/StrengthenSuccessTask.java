/*
 * Updates the screen after a successful strengthen. It schedules WowHideTask to end the animation
 * after 400 ms and rebuilds the before → after attribute list just as StrengthenResultTask does.
 * It then copies the new levels and cost into the panel, refreshes the texts and finally reloads
 * the equips with code 2.
 */
package com.belnedex.ui.strengthen;

import android.os.Handler;
import android.util.SparseArray;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;

final class StrengthenSuccessTask implements Runnable {
	final StrengthenEquipCallback owner;
	private final EquipInfo result;

	StrengthenSuccessTask(StrengthenEquipCallback owner, EquipInfo result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		(new Handler()).postDelayed(new WowHideTask(this), 400L);

		// new Handler() binds to the looper of the thread running this task, so the one-shot
		// animation runs 400 ms before WowHideTask stops and hides it.
		StrengthenPanel panel = this.owner.panel;
		StrengthenPropAdapter adapter = panel.propAdapter;
		// Uses the same keys as StrengthenResultTask (1 to 14, 16 and 17), each only when the
		// current value is positive; the values come from this strengthen reply.
		SparseArray<String> mapping = new SparseArray();
		if (result.minPhysicalAttack > 0) {
			mapping.put(1, String.valueOf(result.minPhysicalAttack) + " → " + String.valueOf(result.attr1After));
		}
		if (result.maxPhysicalAttack > 0) {
			mapping.put(2, String.valueOf(result.maxPhysicalAttack) + " → " + String.valueOf(result.attr2After));
		}
		if (result.minMagicAttack > 0) {
			mapping.put(3, String.valueOf(result.minMagicAttack) + " → " + String.valueOf(result.attr3After));
		}
		if (result.maxMagicAttack > 0) {
			mapping.put(4, String.valueOf(result.maxMagicAttack) + " → " + String.valueOf(result.attr4After));
		}
		if (result.life > 0) {
			mapping.put(5, String.valueOf(result.life) + " → " + String.valueOf(result.attr5After));
		}
		if (result.power > 0) {
			mapping.put(6, String.valueOf(result.power) + " → " + String.valueOf(result.attr6After));
		}
		if (result.health > 0) {
			mapping.put(7, String.valueOf(result.health) + " → " + String.valueOf(result.attr7After));
		}

		if (result.inspiration > 0) {
			mapping.put(8, String.valueOf(result.inspiration) + " → " + String.valueOf(result.attr8After));
		}
		if (result.mind > 0) {
			mapping.put(9, String.valueOf(result.mind) + " → " + String.valueOf(result.attr9After));
		}
		if (result.speed > 0) {
			mapping.put(10, String.valueOf(result.speed) + " → " + String.valueOf(result.attr10After));
		}
		if (result.dodge > 0) {
			mapping.put(11, String.valueOf(result.dodge) + " → " + String.valueOf(result.attr11After));
		}
		if (result.hit > 0) {
			mapping.put(12, String.valueOf(result.hit) + " → " + String.valueOf(result.attr12After));
		}
		if (result.critical > 0) {
			mapping.put(13, String.valueOf(result.critical) + " → " + String.valueOf(result.attr13After));
		}
		if (result.criticalDefense > 0) {
			mapping.put(14, String.valueOf(result.criticalDefense) + " → " + String.valueOf(result.attr14After));
		}

		if (result.magicDefense > 0) {
			mapping.put(16, String.valueOf(result.magicDefense) + " → " + String.valueOf(result.attr16After));
		}
		if (result.physicalDefense > 0) {
			mapping.put(17, String.valueOf(result.physicalDefense) + " → " + String.valueOf(result.attr17After));
		}

		adapter.setItems(mapping);
		// The new level and cost replace the old ones, so the next start click is checked against
		// them.
		panel.maxLevel = result.maxLevel;
		panel.limitLevel = result.limitLevel;
		panel.level = result.strengthenLevel;
		panel.needGold = result.needGold;
		panel.limitLevelText.setText("+" + String.valueOf(result.limitLevel));
		panel.maxLevelText.setText("+" + String.valueOf(result.maxLevel));
		panel.needText.setText(String.valueOf(result.needGold));
		// myGold was already reduced by needGold in StrengthenEquipCallback, so the lower gold
		// shows before fresh status arrives.
		panel.myGoldText.setText(String.valueOf(panel.myGold));
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		panel.attackText.setText(String.valueOf(roleInfo.swordValue));
		// Code 2 reloads the equips, raises the selected level to nextLevels if it is still stale,
		// and sends a fresh info request.
		panel.refreshEquipList(2);
	}
}

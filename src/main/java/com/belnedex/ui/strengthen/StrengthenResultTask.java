/*
 * Fills the strengthen detail area from an info reply, on the UI thread. It builds before → after
 * strings for each attribute whose current value is positive and passes them to the prop adapter.
 * It then copies maxLevel, limitLevel, strengthenLevel and needGold into the panel and updates the
 * level, cost, gold and attack texts.
 */
package com.belnedex.ui.strengthen;

import android.util.SparseArray;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;

final class StrengthenResultTask implements Runnable {
	final StrengthenRequestCallback owner;
	private final EquipInfo result;

	StrengthenResultTask(StrengthenRequestCallback owner, EquipInfo result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		StrengthenPanel panel = this.owner.panel;
		StrengthenPropAdapter adapter = panel.propAdapter;
		// Keys are fixed attribute numbers 1 to 14, 16 and 17. An attribute at zero or below is
		// left out, so the grid lists only the equip's own stats. For example, minPhysicalAttack
		// 120 with attr1After 135 puts "120 → 135" at key 1.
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
		// These four fields drive the checks in StrengthenStartListener and the gold taken in
		// StrengthenEquipCallback.
		panel.maxLevel = result.maxLevel;
		panel.limitLevel = result.limitLevel;
		panel.level = result.strengthenLevel;
		panel.needGold = result.needGold;
		// Limit and max levels are shown with a leading "+"; for example, limitLevel 10 shows
		// "+10".
		panel.limitLevelText.setText("+" + String.valueOf(result.limitLevel));
		panel.maxLevelText.setText("+" + String.valueOf(result.maxLevel));
		panel.needText.setText(String.valueOf(result.needGold));
		// Shows the local myGold, which may already be lower than the provider's status gold.
		panel.myGoldText.setText(String.valueOf(panel.myGold));
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		panel.attackText.setText(String.valueOf(roleInfo.swordValue));
	}
}

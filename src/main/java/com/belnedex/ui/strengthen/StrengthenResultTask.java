package com.belnedex.ui.strengthen;

import android.util.SparseArray;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;

/**
 * Runs on the UI thread after strengthen info arrives. Shows attribute changes and the level and
 * gold figures for the selected item.
 */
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
		// Keys are attribute numbers, and each value reads "before → after", for example "120 →
		// 135".
		SparseArray<String> mapping = new SparseArray();
		// An attribute whose before value is 0 or less is left out, even when its after value is
		// positive.
		if (result.attr1Before > 0) {
			mapping.put(1, String.valueOf(result.attr1Before) + " → " + String.valueOf(result.attr1After));
		}
		if (result.attr2Before > 0) {
			mapping.put(2, String.valueOf(result.attr2Before) + " → " + String.valueOf(result.attr2After));
		}
		if (result.attr3Before > 0) {
			mapping.put(3, String.valueOf(result.attr3Before) + " → " + String.valueOf(result.attr3After));
		}
		if (result.attr4Before > 0) {
			mapping.put(4, String.valueOf(result.attr4Before) + " → " + String.valueOf(result.attr4After));
		}
		if (result.attr5Before > 0) {
			mapping.put(5, String.valueOf(result.attr5Before) + " → " + String.valueOf(result.attr5After));
		}
		if (result.attr6Before > 0) {
			mapping.put(6, String.valueOf(result.attr6Before) + " → " + String.valueOf(result.attr6After));
		}
		if (result.attr7Before > 0) {
			mapping.put(7, String.valueOf(result.attr7Before) + " → " + String.valueOf(result.attr7After));
		}

		if (result.attr8Before > 0) {
			mapping.put(8, String.valueOf(result.attr8Before) + " → " + String.valueOf(result.attr8After));
		}
		if (result.attr9Before > 0) {
			mapping.put(9, String.valueOf(result.attr9Before) + " → " + String.valueOf(result.attr9After));
		}
		if (result.attr10Before > 0) {
			mapping.put(10, String.valueOf(result.attr10Before) + " → " + String.valueOf(result.attr10After));
		}
		if (result.attr11Before > 0) {
			mapping.put(11, String.valueOf(result.attr11Before) + " → " + String.valueOf(result.attr11After));
		}
		if (result.attr12Before > 0) {
			mapping.put(12, String.valueOf(result.attr12Before) + " → " + String.valueOf(result.attr12After));
		}
		if (result.attr13Before > 0) {
			mapping.put(13, String.valueOf(result.attr13Before) + " → " + String.valueOf(result.attr13After));
		}
		if (result.attr14Before > 0) {
			mapping.put(14, String.valueOf(result.attr14Before) + " → " + String.valueOf(result.attr14After));
		}

		if (result.attr16Before > 0) {
			mapping.put(16, String.valueOf(result.attr16Before) + " → " + String.valueOf(result.attr16After));
		}
		if (result.attr17Before > 0) {
			mapping.put(17, String.valueOf(result.attr17Before) + " → " + String.valueOf(result.attr17After));
		}

		// These fields feed the start button's checks: needGold against gold, and level against
		// maxLevel and limitLevel.
		adapter.setItems(mapping);
		panel.maxLevel = result.maxLevel;
		panel.limitLevel = result.limitLevel;
		panel.level = result.level;
		panel.needGold = result.needGold;
		// Levels show with a plus prefix; for example, limitLevel 20 displays as "+20".
		panel.limitLevelText.setText("+" + String.valueOf(result.limitLevel));
		panel.maxLevelText.setText("+" + String.valueOf(result.maxLevel));
		panel.needText.setText(String.valueOf(result.needGold));
		// Shows the panel's local myGold, not a fresh status read.
		panel.myGoldText.setText(String.valueOf(panel.myGold));
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		panel.attackText.setText(String.valueOf(roleInfo.attack));
	}
}

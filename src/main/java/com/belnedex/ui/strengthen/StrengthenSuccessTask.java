package com.belnedex.ui.strengthen;

import android.os.Handler;
import android.util.SparseArray;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;

/**
 * Runs on the main thread after a successful strengthen. The Handler it creates binds to that
 * thread's looper and hides the wow effect 400 ms later.
 */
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

		StrengthenPanel panel = this.owner.panel;
		StrengthenPropAdapter adapter = panel.propAdapter;
		// Uses the same rules as StrengthenResultTask: only attributes with a before value above
		// zero are listed, as "before → after".
		SparseArray<String> mapping = new SparseArray();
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

		// Post-strengthen level, limits and cost replace the old ones, so the next start click is
		// checked against them.
		adapter.setItems(mapping);
		panel.maxLevel = result.maxLevel;
		panel.limitLevel = result.limitLevel;
		panel.level = result.level;
		panel.needGold = result.needGold;
		panel.limitLevelText.setText("+" + String.valueOf(result.limitLevel));
		panel.maxLevelText.setText("+" + String.valueOf(result.maxLevel));
		panel.needText.setText(String.valueOf(result.needGold));
		// StrengthenEquipCallback already reduced myGold by needGold before posting this task.
		panel.myGoldText.setText(String.valueOf(panel.myGold));
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		panel.attackText.setText(String.valueOf(roleInfo.attack));
		// Code 2 keeps the strengthened item at least at nextLevels, and the re-sent info request
		// refreshes these figures again.
		panel.refreshEquipList(2);
	}
}

/*
 * Picks an arena portrait drawable for the role held by TaskProvider through a static lookup,
 * while its ToggleTask lifecycle methods have empty bodies.
 */
package com.belnedex.ui.battle;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.uc.R;
import com.game.view.ToggleTask;

public final class ArenaPortraitPanel extends ToggleTask {

	public ArenaPortraitPanel() {
		super();
	}

	/**
	 * Group 1, 2 or 3 selects the image set; sex 0 picks the female variant and any other value
	 * the male one; any other group returns 0.
	 */
	public static int getArenaBackground() {
		int id = 0;
		RoleInfo ri = TaskProvider.getInstance().task;
		switch (ri.group) {
		case 1:
			id = (0 == ri.sex) ? R.drawable.arena_army_female
					: R.drawable.arena_army_male;
			break;
		case 2:
			id = (0 == ri.sex) ? R.drawable.arena_taoist_female
					: R.drawable.arena_taoist_male;
			break;
		case 3:
			id = (0 == ri.sex) ? R.drawable.arena_swords_female
					: R.drawable.arena_swords_male;
			break;
		}
		return id;
	}

	@Override
	public void onRun() {

	}

	public void onRefresh() {

	}

	@Override
	public void onStop() {

	}

}

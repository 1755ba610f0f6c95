/*
 * Opens the study popup for one skill. One SkillDetailPopup is created per adapter on the first
 * click and reused afterwards. Before each show, the popup receives the role's copper, its level
 * and an exp value derived from the next level's record.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.LogUtil;

final class SkillStudyClickListener implements View.OnClickListener
{
	final SkillAdapter adapter;
	private final PetSkill item;

	SkillStudyClickListener(SkillAdapter adapter, PetSkill item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		if (this.adapter.studyDialog == null) {
			adapter.studyDialog = new SkillDetailPopup(adapter.context);

		}
		adapter.studyDialog.coins = StatusProvider.getInstance().status.copper;

		RoleInfo taskDetail = TaskProvider.getInstance().task;
		RoleInfo upLevelDetail = null;
		adapter.studyDialog.level = taskDetail.level;

		GameDataReader aDataReader = new GameDataReader();
		upLevelDetail = aDataReader.loadRoleExp(adapter.studyDialog.level+1);
		aDataReader.close();

		// For example, role exp 1500 and a level+1 record with exp 2000 and levelUpExp 800 give
		// 1500 - (2000 - 800) = 300. loadRoleExp must return a record for level+1, or this line
		// throws.
		adapter.studyDialog.exp = (taskDetail.exp - (upLevelDetail.exp - upLevelDetail.levelUpExp));

		LogUtil.error(adapter.studyDialog,
				"myExp == " + adapter.studyDialog.exp +
						"; nextexp == " + upLevelDetail.exp +
						"; nextlvupexp == " + upLevelDetail.levelUpExp);

		adapter.studyDialog.show(this.item);
	}
}

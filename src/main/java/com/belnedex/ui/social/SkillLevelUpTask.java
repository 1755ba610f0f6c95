/*
 * Runs on the main thread after a successful learn or upgrade. It shows the study or level-up icon
 * and schedules ResultHideTask to hide it after one second. It then loads the following level's
 * data and passes it to show, which refreshes the open popup.
 */
package com.belnedex.ui.social;

import android.os.Handler;
import android.view.View;

import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;

final class SkillLevelUpTask implements Runnable {

	final SkillLearnCallback learnCallback;

	SkillLevelUpTask(SkillLearnCallback callback) {
		this.learnCallback = callback;
	}

	@Override
	public final void run() {
		final int oldlv = this.learnCallback.detail.skill.level;
		// Level 0 jumps straight to 2, while any learned level adds one: 0 loads level 2, and 5
		// loads level 6.
		final int currentlv = oldlv == 0 ? 2 : oldlv + 1;
		if(oldlv==0){
			this.learnCallback.detail.resultIcon.setImageResource(R.drawable.skillstudy);
		}else{
			this.learnCallback.detail.resultIcon.setImageResource(R.drawable.skilllvup);
		}
		if (this.learnCallback.detail.resultIcon.getVisibility() != View.VISIBLE) {
			this.learnCallback.detail.resultIcon.setVisibility(View.VISIBLE);
		}
		// The no-argument Handler binds to the current thread's looper, which is the main thread
		// because this task was posted there.
		final Handler handler = new Handler();
		handler.postDelayed(new ResultHideTask(this), 1000l);
		GameDataReader loader = new GameDataReader();
		PetSkill thisPet = loader
				.loadSkillDetailInfo(this.learnCallback.detail.skill.id, currentlv);
		loader.close();
		// If no data exists for that level, show gets null, shows a toast and keeps the old skill.
		this.learnCallback.detail.show(thisPet);
	}
}

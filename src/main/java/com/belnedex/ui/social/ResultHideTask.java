/*
 * Hides the popup's result icon when run; SkillLevelUpTask posts it one second after showing that
 * icon.
 */
package com.belnedex.ui.social;

import android.view.View;

final class ResultHideTask implements Runnable {

	final SkillLevelUpTask levelUpTask;

	ResultHideTask(SkillLevelUpTask task) {
		this.levelUpTask = task;
	}
	
	@Override
	public final void run() {
		if (this.levelUpTask.learnCallback.detail.resultIcon.getVisibility() != View.GONE) {
			this.levelUpTask.learnCallback.detail.resultIcon.setVisibility(View.GONE);
		}
	}
}

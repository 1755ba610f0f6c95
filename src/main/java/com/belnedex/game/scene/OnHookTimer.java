/*
 * When the battle listener finishes, this clears the scene's bubble and the task-changed flag,
 * starts the on-hook intro once when the level crosses 36, and stores the current stats as the
 * previous snapshot.
 */
package com.belnedex.game.scene;

import android.util.Log;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.base.GameState;
import com.belnedex.base.anim.BattleListener;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.utils.ContextUtil;

final class OnHookTimer extends BattleListener {

	final StageScene owner;
	
	OnHookTimer(StageScene scene) {
		super(0);
		owner = scene;
	}
	
	@Override
	public final void onFinish() {
		owner.showBubble = false;
		TaskProvider.getInstance().changed = false;
		Log.i("UILogic.reachOnHookLv", String.valueOf(MainMenuView.reachedOnHookLevel));
		// For example, a previous level of 35 with a current level of 36 triggers the intro, while
		// 36 going to 37 does not.
		if (owner.currentStats.level >= 36
				&& owner.previousStats.level < 36) {
			GameState.introShown = true;
		}
		
		if (GameState.introShown) {// 挂机展示
			ContextUtil.postOnMainThread(new OnHookIconUpdater(this));
			GameState.scriptCursor = 0;
			GameState.guideStep = 2;
			GameState.introShown = false;
		}
		owner.previousStats = owner.currentStats;
	}
}

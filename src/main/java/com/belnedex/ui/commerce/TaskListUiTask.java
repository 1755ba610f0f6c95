/*
 * Applies a fetched task list to the commerce view on the UI thread. It copies the caravan's
 * current value into the static phase and passes teams to the team adapter. In phase 1 it also
 * decides autoStart and loads the first team's levels into the basic adapter. The caravan's state
 * is then shown in every phase.
 */
package com.belnedex.ui.commerce;

import java.util.List;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.chapter.ChapterInfo;
import com.belnedex.game.config.chapter.LevelInfo;

final class TaskListUiTask implements Runnable {

	final TaskListCallback owner;
	
	TaskListUiTask(TaskListCallback taskListCallback) {
		this.owner = taskListCallback;
	}

	@Override
	public final void run() {
		CommerceView.phase = this.owner.dialog.currentCaravan.current;
		this.owner.dialog.teamAdapter.setTeams(this.owner.dialog.teams);
		if(CommerceView.phase == 1){
       	 // Phase 1 requires a non-empty teams list whose first entry has a non-empty levels list,
       	 // because get(0) reads the first element of each.
       	 List levels = ((ChapterInfo)this.owner.dialog.teams.get(0)).levels;
            // autoStart is true only when the first level's levelId equals GameState.cachedCountZ;
            // for example, levelId 12 with cachedCountZ 12 enables it, and 12 with 13 disables it.
            if(((LevelInfo)levels.get(0)).levelId == GameState.cachedCountZ) {
                this.owner.dialog.autoStart = true;
            } else {
                this.owner.dialog.autoStart = false;
            }
            // The adapter receives the same autoStart value that PurchaseClickListener and
            // CommerceTypeListener later check.
            this.owner.dialog.basicAdapter.setItems(levels,this.owner.dialog.autoStart);
        }
        this.owner.dialog.showState(this.owner.dialog.currentCaravan);
	}
}

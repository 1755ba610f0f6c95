/*
 * On each map change, scans every step of every quest in the map's finishedQuests list and acts
 * only on type-6 steps, each of which carries a jobId. A SharedPreferences record makes each jobId
 * fire once per role. Ids up to 10000 post a ModuleOpenTask to the UI thread. Larger ids close the
 * menu, clear the hero's path and advance the matching TeachConst mission.
 */
package com.belnedex.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.quest.Quest;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.mission.MissionTracingPanel;
import com.game.ui.pet.PetPanel;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 新手任务提示的监听器
 */
final class MissionTeachChecker implements Listener {
	final NoticeManager	owner;

	MissionTeachChecker(NoticeManager owner) {
		this.owner = owner;
	}

	public final void onChanged() {
		List mainQuests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < mainQuests.size(); i++) {
			if ((((Quest) mainQuests.get(i)).steps == null) || (((Quest) mainQuests.get(i)).steps.length <= 0)) {
				continue;
			}
			for (int j = 0; j < ((Quest) mainQuests.get(i)).steps.length; j++) {
				if (((Quest) mainQuests.get(i)).steps[j].type != 6) {
					continue;
				}
				Integer jobId = ((Quest) mainQuests.get(i)).steps[j].jobId;
				LogUtil.error("StoneLog", "this is MissId=" + jobId);
				// 每个角色的每个教学点只提示一次
				Context context = ContextUtil.getInstance();
				SharedPreferences tpreferences = context.getSharedPreferences("Teach_Info", Context.MODE_PRIVATE);
				int taskid = TaskProvider.getInstance().task.id;
				// The key joins the role's task id and the jobId, for example "7|10002"; a stored
				// 0 or a missing key means not yet shown.
				int teachcross = tpreferences.getInt(taskid + "|" + jobId, 0);
				if (teachcross != 0) {
					// Skips only this step; later steps are still checked in this scan.
					continue;
				}
				// The step is marked as shown before any of the checks below, so it counts as
				// shown even when one of them stops this scan.
				tpreferences.edit().putInt(taskid + "|" + jobId, jobId).commit();

				if (jobId.intValue() <= 10000) {// 开启模块的ID要小于10000
					// Module ids are zero-based: jobId 1 reads index 0 of the unlocked and cleared
					// flag arrays.
					int moduleid = jobId.intValue() - 1;
					LogUtil.error("StoneLog", "moduleid " + moduleid + " " + GameState.unlockedFlags[moduleid]);
					// The popup is posted only when the module is neither unlocked nor cleared.
					if (!GameState.unlockedFlags[moduleid] && !GameState.clearedFlags[moduleid]) {
						((Activity) owner.context).runOnUiThread(new ModuleOpenTask(this, moduleid));// 加入开启的模块信息
					}
				} else {
					// 打开菜单
					MapController.getInstance().openMenu((LinkedList) null);
					MapController.getInstance().getHero().setPath((LinkedList) null);
					// break leaves only the step loop, so the rest of this quest's steps are
					// skipped and the scan goes on with the next quest.
					if (jobId.intValue() == 10008 && GameState.loginStep == 1) {
						break;
					}

					// 某些阶段若缺少装备
					if (jobId.intValue() == 10002) {
						// Groups 1, 2 and 3 each need their own item in the bag; without it, this
						// quest's remaining steps are skipped.
						if (TaskProvider.getInstance().task.group == 1 && !BagPanel.getInstance().hasItem(4588))
							break;
						if (TaskProvider.getInstance().task.group == 2 && !BagPanel.getInstance().hasItem(4596))
							break;
						if (TaskProvider.getInstance().task.group == 3 && !BagPanel.getInstance().hasItem(4604))
							break;
					}

					if (jobId.intValue()==13) {
						if (!PetPanel.getInstance().hasSpecialPet()) {
							return;
						}
					}

					// The current teach id is set before advance runs the mission stored for that
					// id.
					TeachConst.setCurTeach(jobId.intValue());
					TeachConst.getMission(jobId.intValue()).advance(); // 并运行jobId对象

					if (TeachConst.curTeach == 10001) {
						MissionTracingPanel.getInstance().scheduleRefresh();
					}
				}
			}
		}
	}
}

/*
 * Runs on the UI thread for one zero-based module id from MissionTeachChecker. It builds a
 * ModulePopup for that id and applies setup for that module: turning on vibration, setting the
 * current teach id, or queueing and flushing actions. It then closes the menu, clears the hero's
 * path and shows the popup.
 */
package com.belnedex.ui.guide;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.settings.ActionQueue;
import com.game.ui.pet.PetPanel;

import java.util.LinkedList;

/**
 * 开启模块的界面
 */

final class ModuleOpenTask implements Runnable {
	final MissionTeachChecker	owner;
	private final int			moduleId;

	ModuleOpenTask(MissionTeachChecker owner, int moduleid) {
		this.owner = owner;
		this.moduleId = moduleid;
	}

	public final void run() {
		ModulePopup module = new ModulePopup(owner.owner.context, moduleId);
		switch (moduleId) {
		case 0:
		case 4:
			GameState.vibrateOn = true;
			break;
		case 2:
			TeachConst.setCurTeach(2);
			ActionQueue.addAction(2, 3);
			ActionQueue.flush();// 运行
			break;
		case 3:
			TeachConst.setCurTeach(1);// 设置教学ID
			ActionQueue.addAction(50, 3);
			ActionQueue.flush();
			// Each addAction here is followed by its own flush; case 12 adds two actions and
			// flushes once.
			ActionQueue.addAction(3, 1);
			ActionQueue.flush();
			break;
		case 5:
			TeachConst.setCurTeach(3);
			break;
		case 11:
			TeachConst.setCurTeach(5);
			break;
		case 12:
			TeachConst.setCurTeach(4);
			ActionQueue.addAction(48, 3);
			ActionQueue.addAction(6, 1);
			ActionQueue.flush();
			break;
		case 13:
			TeachConst.setCurTeach(10);
			ActionQueue.addAction(34, 3);
			ActionQueue.flush();
			break;
		case 14:
			TeachConst.setCurTeach(7);
			break;
		// Here the action is flushed before the teach id is set, the reverse of the order in cases
		// 2, 3, 12 and 13.
		case 30:
			ActionQueue.addAction(41, 3);
			ActionQueue.flush();
			TeachConst.setCurTeach(11);
			break;

		// Without the special pet, run returns before the menu is closed or the popup is shown, so
		// module 38 shows nothing.
		case 38:
			PetPanel.getInstance();
			if (PetPanel.hasSpecialPet()) {
				ActionQueue.addAction(49, 1);
				ActionQueue.flush();
				TeachConst.setCurTeach(13);
				break;
			} else {
				return;
			}
		default:
			break;
		}
		// Reached for every id except 38 without the pet, including ids that have no case of their
		// own.
		MapController.getInstance().openMenu((LinkedList) null);
		MapController.getInstance().getHero().setPath((LinkedList) null);
		module.show();// 显示对话框
	}
}

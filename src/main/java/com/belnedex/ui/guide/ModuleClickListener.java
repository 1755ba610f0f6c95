/*
 * Handles a tap on a ModulePopup's icon. It stops the popup's animations, dismisses it, marks the
 * module unlocked and plays the click sound, then queues the actions tied to that module id. For
 * most teaching modules it also flushes ActionQueue and advances the matching TeachConst mission
 * by one step.
 */
package com.belnedex.ui.guide;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.base.audio.SoundClip;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.ui.mission.MissionTracingPanel;

final class ModuleClickListener implements View.OnClickListener {
	
	ModuleClickListener (ModulePopup p, SoundClip sound) {
		owner = p;
		clickSound = sound;
	}

	@Override
	public final void onClick (View v) {
		// The first click on any module except 4 turns vibrateOn on; module 4 refreshes the
		// tracing panel either way.
		if(!GameState.vibrateOn && owner.moduleId!=4){
			GameState.vibrateOn = true;
			MissionTracingPanel.getInstance().scheduleRefresh();
		}
		if(owner.moduleId==4){
			MissionTracingPanel.getInstance().scheduleRefresh();
		}
		// The icon can only be clicked after the popup has drawn, and ArrowStartListener loads
		// arrowAnim on that first draw.
		AnimationDrawable animation = (AnimationDrawable)owner.animationLayout.getBackground();
		animation.stop();
		animation.setCallback(null);
		owner.arrowAnim.cancel();
		owner.dismiss();
		// moduleId indexes unlockedFlags directly, so it must fall within that array's size.
		GameState.unlockedFlags[owner.moduleId] = true;
		if (!DeviceInfo.muteSound) {
			clickSound.play();
		}
		
		// Modules 2 and up also reset the main menu and update its task icon; modules 0 and 1 do
		// not.
		if(owner.moduleId>1){
			MainMenuView.getInstance().resetMenu();
			MainMenuView.getInstance();
			MainMenuView.updateTaskIcon();
		}
		// Each case queues actions as ActionQueue.addAction(id, 1). For example, module 3 queues
		// action 50, flushes, sets curTeach to 1 and advances that mission.
		switch (owner.moduleId) {
			case 0:
				if(MissionTracingPanel.getInstance()!=null){
					//如果任务追踪面板存在,刷新tip
					MissionTracingPanel.getInstance().scheduleRefresh();
				}
				MainMenuView.getInstance().showAllWidgets();
				break;
			case 1:
				// Cases 1, 4 and 16 queue their action without flushing and without touching
				// TeachConst.
				ActionQueue.addAction(1, 1);
				break;
			case 2:
				ActionQueue.addAction(2, 1);
				ActionQueue.flush();
				ItemProvider.getInstance().requestItems();
				owner.dismiss();
				TeachConst.curTeach = 2;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			case 3:
				ActionQueue.addAction(50, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 1;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			case 4:
				ActionQueue.addAction(4, 1);
				break;
			case 5:
				ActionQueue.addAction(11, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 3;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			case 11:
				ActionQueue.addAction(16, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 5;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			case 12:
				ActionQueue.addAction(48, 1);
				ActionQueue.addAction(6, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 4;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			case 13:
				ActionQueue.addAction(34, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 10;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			case 14:
				ActionQueue.addAction(18, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 7;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			// Module 15 also zeroes roleTimestamp after advancing teach 9.
			case 15:
				ActionQueue.addAction(12, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 9;
				TeachConst.getMission(TeachConst.curTeach).advance();
				GameState.roleTimestamp=0L;
				break;
			case 16:
				ActionQueue.addAction(5, 1);
				break;
			case 30:
				ActionQueue.addAction(41, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 11;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			case 38:
				ActionQueue.addAction(49, 1);
				ActionQueue.flush();
				TeachConst.curTeach = 13;
				TeachConst.getMission(TeachConst.curTeach).advance();
				break;
			default:
				break;
		}
	}

	final ModulePopup owner;

	private final SoundClip clickSound;
	
}

/*
 * Handles a tap on a SimpleModulePopup icon. It turns vibrateOn on if it was off, stops and
 * detaches the animations and dismisses the popup. It then plays the click sound unless muted,
 * queues the action id given at construction and flushes ActionQueue.
 */
package com.belnedex.ui.guide;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.SoundClip;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.ui.mission.MissionTracingPanel;

final class SimpleModuleClickListener implements View.OnClickListener {
	
	SimpleModuleClickListener (SimpleModulePopup p, SoundClip sound, int ID) {
		owner = p;
		clickSound = sound;
		moduleId=ID;
	}

	@Override
	public final void onClick (View v) {
		if(!GameState.vibrateOn){
			GameState.vibrateOn = true;
			MissionTracingPanel.getInstance().scheduleRefresh();
		}
		AnimationDrawable animation = (AnimationDrawable)owner.animationLayout.getBackground();
		animation.stop();
		animation.setCallback(null);
		owner.arrowAnim.cancel();
		owner.dismiss();
		if (!DeviceInfo.muteSound) {
			clickSound.play();
		}
		// The id passed in is queued as the action itself, with no table lookup and no teach
		// change.
		ActionQueue.addAction(moduleId, 1);
		ActionQueue.flush();
	}

	final SimpleModulePopup owner;

	private final SoundClip clickSound;
	
	private final int moduleId;
	
}

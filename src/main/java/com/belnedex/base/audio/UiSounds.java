/*
 * Lazily created holder for the click and select UI sounds, loaded once through SoundManager,
 * which must already exist; each play call is skipped while DeviceInfo.muteSound is set.
 */
package com.belnedex.base.audio;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.uc.R;

public final class UiSounds {
	private SoundClip clickSound;
	private SoundClip selectSound;
	private static UiSounds instance;
	
	private UiSounds() {
		clickSound = SoundManager.getInstance().getResSound(R.raw.ui13);
		selectSound = SoundManager.getInstance().getResSound(R.raw.ui14);
	}

	public static UiSounds getInstance() {
		if (instance == null) {
			instance = new UiSounds();
		}
		return instance;
	}
	
	public final void playClick() {
		if (!DeviceInfo.muteSound) {
			clickSound.play();
		}
	}
	
	public final void playSelect() {
		if (!DeviceInfo.muteSound) {
			selectSound.play();
		}
	}
}

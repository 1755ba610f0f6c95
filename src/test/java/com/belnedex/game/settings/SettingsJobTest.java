/*
 * Enters the world as a new role, reads the state labels of the three main-menu switches through
 * label(), and checks the push flag, the map music and the mute flag. It then taps all three
 * switches off and back on, checking the labels, the off colour, each effect and the stored
 * preferences after each round. PushManager.working, DeviceInfo.muteSound and the default shared
 * preferences are static state the game writes, so each check reads them straight after the taps.
 */
package com.belnedex.game.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.belnedex.base.audio.BackgroundMusic;
import com.belnedex.game.action.MapController;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The system switches show their stored state; push, the map music and the sound effects go off and on from them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

	@Test
	public void theSwitchesTurnPushMusicAndSoundsOffAndOnAndStoreIt() throws Exception {
		GameActivity world = GameRun.enterWorld("Ren");
		String on = world.getString(R.string.sys_open);
		String off = world.getString(R.string.sys_close);
		// Taken once before any tap, so the checks after both rounds read this same player object.
		BackgroundMusic music = MapController.getInstance().cacheSaver;
		assertEquals(on + on + on, label(43) + label(44) + label(47));
		assertTrue(PushManager.working);
		assertTrue(music.isPlaying());

		GameRun.clickTag(43);
		GameRun.clickTag(44);
		GameRun.clickTag(47);
		assertEquals(off + off + off, label(43) + label(44) + label(47));
		// Only switch 44's label colour is checked in the off state, as the exact RGB value the
		// game sets.
		assertEquals(Color.rgb(213, 19, 30), ((TextView) GameRun.findTag(44).findViewWithTag(21558)).getCurrentTextColor());
		assertFalse(PushManager.working);
		assertFalse(music.isPlaying());
		assertTrue(DeviceInfo.muteSound);
		// The getInt default is 0, so a missing key fails this check just as a wrong value does.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(world).getInt("background_flag", 0));

		GameRun.clickTag(43);
		GameRun.clickTag(44);
		GameRun.clickTag(47);
		assertEquals(on + on + on, label(43) + label(44) + label(47));
		assertTrue(PushManager.working);
		assertTrue(music.isPlaying());
		assertFalse(DeviceInfo.muteSound);
		// The getInt default is 1, so this passes only if the game wrote 0 after push came back
		// on, not merely because the key is absent.
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(world).getInt("push_flag", 1));
	}

	/** The state text of the main menu's switch with this tag. */
	private static String label(int tag) {
		// findTag searches popups first and only shown views; a missing switch throws
		// NullPointerException here rather than an assertion message.
		return ((TextView) GameRun.findTag(tag).findViewWithTag(21558)).getText().toString();
	}
}

package com.belnedex.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.action.MapController;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I8: the beast challenge at the beast tamer. */
@RunWith(RobolectricTestRunner.class)
public class BeastChallengeJobTest {

	/**
	 * The beast tamer's page shows the beast not yet let out; opening it (confirmed) shows its level, life and
	 * the challenges left; a challenge is fought and tells the damage done, and the page then shows the beast's
	 * life lower, one challenge less and the cooldown running, which is cleared; buying challenges shows the new
	 * count; the ranking lists the damage dealt and the damage share needed.
	 */
	@Test
	public void theBeastIsLetOutFoughtAndRanked() throws Exception {
		GameActivity world = GameRun.enterWorld("Bo");
		tapNpc(world, 112);
		GameRun.waitText(world.getString(R.string.ts_openchalleng), 30000);
		GameRun.click(R.id.start_challenge);
		GameRun.waitText(world.getString(R.string.challengenotice), 5000);
		GameRun.click(R.id.singlebutton_OK);
		waitText(R.id.progress_value, "5000/5000");
		assertEquals("3", text(R.id.lv_value));
		assertEquals("3", text(R.id.challenge_current));
		assertEquals("5", text(R.id.challenge_total));

		GameRun.click(R.id.start_challenge);
		GameRun.waitText(String.format(world.getString(R.string.harm_value), 800), 30000);
		GameRun.click(R.id.singlebutton_OK);
		waitText(R.id.progress_value, "4200/5000");
		assertEquals("2", text(R.id.challenge_current));
		assertEquals("00:", text(R.id.time).substring(0, 3));
		GameRun.click(R.id.challenge_clear);
		assertEquals(world.getString(R.string.ts_cleartime_sucess), GameRun.lastToast());
		assertEquals("00:00", text(R.id.time));
		GameRun.click(R.id.add_challenge_sum);
		waitText(R.id.challenge_current, "3");

		GameRun.click(R.id.look_rank_layout);
		GameRun.waitText("Lin", 10000);
		assertNotNull(GameRun.findText(String.format(world.getString(R.string.harm_precent_value), "16%")));
	}

	private static String text(int id) {
		return ((TextView) GameRun.find(id)).getText().toString();
	}

	private static void waitText(final int id, final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(id) != null && text.equals(text(id));
			}
		}, 30000), "\"" + text + "\"");
	}

	/** Taps the map object with this id where the game draws it; the hero walks to it. */
	private static void tapNpc(GameActivity world, final int id) throws Exception {
		final MapController map = MapController.getInstance();
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.findNpc(id) != null;
			}
		}, 20000), "map object " + id);
		GameSprite s = map.findNpc(id);
		float x = (float) ((s.posX - s.offsetX / 1.5 + s.offsetX / 2 - map.viewport.x) / DeviceInfo.scaleX);
		float y = (float) ((s.posY - s.offsetY / 2 - map.viewport.y) / DeviceInfo.scaleY);
		View game = ((ViewGroup) world.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		GameRun.idle(100);
		game.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(100);
	}
}

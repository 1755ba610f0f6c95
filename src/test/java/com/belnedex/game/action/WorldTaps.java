package com.belnedex.game.action;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.test.GameRun;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Taps on the game's own view (the map the engine draws), as a player's finger does; for the world job tests. */
public final class WorldTaps {
	/** Presses and releases on the game's view at this screen point. */
	public static void tapScreen(int x, int y) throws Exception {
		View game = ((ViewGroup) GameActivity.instance.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		GameRun.idle(100);
		game.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(100);
	}

	/**
	 * Taps the screen where the map's pixel (x, y) is shown, once the camera has stopped following the hero: the game
	 * hit-tests press and release against the camera where it is when each of them comes.
	 */
	public static void tapMap(int x, int y) throws Exception {
		final MapController map = MapController.getInstance();
		GameRun.waitFor(new Callable<Boolean>() {
			String last = "";

			public Boolean call() {
				String now = map.viewport.x + "," + map.viewport.y;
				return last.equals(last = now);
			}
		}, 10000);
		tapScreen((int) ((x - map.viewport.x) / DeviceInfo.scaleX), (int) ((y - map.viewport.y) / DeviceInfo.scaleY));
	}

	/** Taps the middle of this map tile. */
	public static void tapTile(int x, int y) throws Exception {
		tapMap(x * 32 + 16, y * 32 + 16);
	}

	/** Taps the map object (NPC, collectable) with this id where it stands. */
	public static void tapObject(int id) throws Exception {
		GameSprite s = (GameSprite) MapController.getInstance().objectUnits.get(id);
		tapMap(s.posX, s.posY - 5);
	}

	/** Waits for the map's NPC with this id, then taps the middle of the box the game hit-tests for it. */
	public static void tapNpc(final int id) throws Exception {
		final MapController map = MapController.getInstance();
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.findNpc(id) != null;
			}
		}, 20000), "map object " + id);
		GameSprite s = map.findNpc(id);
		tapMap(s.posX - s.offsetX / 6, s.posY - s.offsetY / 2);
	}

	/** Waits (real time: the game's logic runs on its own timer) until the hero stands on this tile. */
	public static boolean heroReaches(final int x, final int y) throws Exception {
		return GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MapController.getInstance().getHeroTile().equals(new Point(x, y));
			}
		}, 30000);
	}

	/**
	 * Runs the main looper one task at a time until the shown views hold all these texts (90 s at most): a bubble
	 * or a guide's tip may show for a moment only, too short for GameRun's idle steps. Meanwhile view frames wait for
	 * the clock, which would otherwise run on by itself to the end of the bubble's one-second animation.
	 */
	public static boolean sees(String... texts) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		ShadowChoreographer.setPaused(true);
		try {
			return seen(looper, texts);
		} finally {
			ShadowChoreographer.setPaused(false);
		}
	}

	private static boolean seen(ShadowLooper looper, String... texts) throws Exception {
		for (long end = System.currentTimeMillis() + 90000; System.currentTimeMillis() < end;) {
			boolean all = true;
			for (String text : texts) {
				all &= GameRun.findText(text) != null;
			}
			if (all) {
				return true;
			} else if (looper.isIdle()) {
				GameRun.idle(1);
			} else {
				looper.runOneTask();
			}
		}
		return false;
	}

	private WorldTaps() {
	}
}

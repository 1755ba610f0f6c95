package com.belnedex.game.action;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchJobsBTest {
	static GameActivity world;

	static void tapScreen(int x, int y) throws Exception {
		View v = ((ViewGroup) world.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		GameRun.idle(100);
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(100);
	}

	static void tapWorld(int px, int py) throws Exception {
		MapController m = MapController.getInstance();
		tapScreen((int) ((px - m.viewport.x) / com.belnedex.game.base.DeviceInfo.scaleX),
				(int) ((py - m.viewport.y) / com.belnedex.game.base.DeviceInfo.scaleY));
	}

	static void tapUnit(int id) throws Exception {
		com.belnedex.game.scene.GameSprite s = (com.belnedex.game.scene.GameSprite) MapController.getInstance().objectUnits.get(id);
		tapWorld(s.posX, s.posY - 5);
	}

	static void dump(String what) {
		MapController m = MapController.getInstance();
		System.out.println("== " + what + " hero " + m.getHeroTile() + " map " + m.getMapInfo().id + " toast " + GameRun.lastToast() + "\n" + GameRun.screenText());
	}

	static void until(Callable<Boolean> c, long ms) throws Exception {
		System.out.println("WAIT " + GameRun.waitFor(c, ms));
	}

	@Test
	public void explore() throws Exception {
		world = GameRun.enterWorld("Kai");
		GameRun.idle(2000);
		final MapController m = MapController.getInstance();
		try {
			step(m);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	static void step(final MapController m) throws Exception {
		// B6 quest list
		GameRun.clickTag(4);
		GameRun.idle(1500);
		dump("B6 list");
		try { GameRun.clickText("First steps"); GameRun.idle(500); dump("B6 row"); } catch (Throwable e) { e.printStackTrace(); }
		try { GameRun.clickText("Hadnot"); GameRun.idle(1000); dump("B6 hadnot"); } catch (Throwable e) { e.printStackTrace(); }
		try { GameRun.clickText("Had"); GameRun.idle(1000); GameRun.clickText("First steps"); GameRun.clickText("Giveup"); GameRun.idle(500); dump("B6 giveup"); } catch (Throwable e) { e.printStackTrace(); }
		GameRun.back(); GameRun.back();
		dump("after back");
		// C3 skills
		try { GameRun.clickTag(11); GameRun.idle(2000); dump("C3 skills"); GameRun.back(); } catch (Throwable e) { e.printStackTrace(); }
		// C4 summon
		try { GameRun.clickTag(12); GameRun.idle(2000); dump("C4 summon"); } catch (Throwable e) { e.printStackTrace(); }
		try { GameRun.click(com.belnedex.uc.R.id.IB_noticeok); GameRun.idle(2000); dump("C4 ok"); } catch (Throwable e) { e.printStackTrace(); }
		// C1 recharge
		try { GameRun.clickTag(1); GameRun.idle(1500); dump("C1"); GameRun.back(); } catch (Throwable e) { e.printStackTrace(); }
		// B8
		GameRun.idle(16000);
		dump("B8 after sync");
	}
}

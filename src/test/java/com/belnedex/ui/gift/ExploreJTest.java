package com.belnedex.ui.gift;

import com.belnedex.game.action.MapController;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.scene.NpcStatusSprite;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tshine.gdx.Gdx;

@RunWith(RobolectricTestRunner.class)
public class ExploreJTest {
	static void show(String what) {
		System.out.println("=== " + what + "\n" + GameRun.screenText() + "toast " + GameRun.lastToast());
	}

	static void press(int id) throws Exception {
		GameRun.find(id).performClick();
		GameRun.idle(1000);
	}

	@Test
	public void explore() throws Exception {
		GameRun.enterWorld("Jay");
		NpcStatusSprite npc = MapController.getInstance().findNpc(106);
		int x = (int) ((npc.posX - npc.offsetX / 6 - MapController.getInstance().viewport.x) / DeviceInfo.scaleWidth(1));
		int y = (int) ((npc.posY - npc.offsetY / 2 - MapController.getInstance().viewport.y) / DeviceInfo.scaleHeight(1));
		Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
		GameRun.waitView(R.id.commerce_fast_join, 15000);
		press(R.id.commerce_create_caravan);
		show("created");
		final Thread main = Thread.currentThread();
		Thread sampler = new Thread() { public void run() { try { for (int k = 0; k < 40; k++) { Thread.sleep(3000); StringBuilder b = new StringBuilder("SAMPLE\n"); for (StackTraceElement e : main.getStackTrace()) { b.append("  ").append(e).append('\n'); } System.out.println(b); } } catch (Exception e) { } } };
		sampler.setDaemon(true);
		sampler.start();
		press(R.id.commerce_start);
		show("started");
		for (int i = 0; i < 4; i++) {
			long t = System.currentTimeMillis();
			System.out.println("SLEEP " + com.belnedex.game.base.GameApp.sleepMillis + " " + com.belnedex.utils.ScreenPaintHolder.getScreenWidth());
			GameRun.idle(2000); show("tick");
			System.out.println("TIMING idle2000 " + (System.currentTimeMillis() - t));
			
		}
	}
}

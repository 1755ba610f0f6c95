package com.belnedex.ui.copy;

import com.belnedex.game.action.BattleController;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameLogic;
import com.belnedex.test.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchJobsITest {
	static String dump() throws Exception {
		BattleController b = BattleController.instance;
		Object q = BattleController.class.getField("actionQueue").get(b);
		java.lang.reflect.Field f = q.getClass().getDeclaredField("queue");
		f.setAccessible(true);
		Object tl = f.get(q);
		java.lang.reflect.Field l = tl.getClass().getDeclaredField("list");
		l.setAccessible(true);
		java.lang.reflect.Field ul = GameLogic.class.getDeclaredField("updateLocked");
		ul.setAccessible(true);
		java.util.LinkedList ll = (java.util.LinkedList) l.get(tl);
		String tm = "";
		if (!ll.isEmpty()) {
			java.lang.reflect.Field tf = Class.forName("com.belnedex.game.action.TimedTask").getDeclaredField("timer");
			tf.setAccessible(true);
			com.belnedex.game.base.ElapsedTimer et = (com.belnedex.game.base.ElapsedTimer) tf.get(ll.get(0));
			tm = et == null ? "null" : et.startTime + "+" + et.duration + " now " + DeviceInfo.getFrameCount();
		}
		java.lang.reflect.Field pf = GameLogic.class.getDeclaredField("paused");
		pf.setAccessible(true);
		java.lang.reflect.Field rf = GameLogic.class.getDeclaredField("running");
		rf.setAccessible(true);
		java.lang.reflect.Field cq = GameLogic.class.getDeclaredField("commandQueue");
		cq.setAccessible(true);
		Object cqo = cq.get(GameLogic.getInstance());
		Object ctl = f.get(cqo);
		tm += " cur " + GameRun.current + " paused " + pf.get(GameLogic.getInstance()) + " running " + rf.get(GameLogic.getInstance()) + " cmds " + l.get(ctl);
		return tm + " completed " + b.completed + " aborted " + b.aborted + " data " + (b.battleData != null) + " queue " + l.get(tl) + " ulock " + ul.get(GameLogic.getInstance())
			;
	}

	@Test
	public void explore() throws Exception {
		GameRun.enterWorld("Ivo");
		GameRun.idle(2000);
		System.out.println("=== HUD\n" + GameRun.screenText());
		GameRun.clickTag(34);
		GameRun.idle(3000);
		System.out.println("=== COPY\n" + GameRun.screenText());
		GameConfig.debugMode = true;
		ShadowLog.stream = System.out;
		GameRun.click(com.belnedex.uc.R.id.maincopy_start);
		for (int i = 0; i < 12; i++) {
			long f = DeviceInfo.getFrameCount();
			long t = System.currentTimeMillis();
			GameRun.waitFor(new java.util.concurrent.Callable<Boolean>() { public Boolean call() { return false; } }, 1000);
			System.out.println("=== T" + i + " mode " + GameLogic.getInstance().mode + " frames/s " + (DeviceInfo.getFrameCount() - f) * 1000 / (System.currentTimeMillis() - t)
				+ " period " + GameLogic.period + " turn " + BattleController.instance.turnIndex + " " + dump() + "\n" + GameRun.screenText());
		}
	}
}

package com.belnedex.ui.copy;

import com.belnedex.game.base.GameConfig;
import com.belnedex.test.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchJobsI108Test {
	static void w(int ms) throws Exception {
		GameRun.waitFor(new java.util.concurrent.Callable<Boolean>() { public Boolean call() { return false; } }, ms);
	}
	@Test
	public void explore() throws Exception {
		System.setOut(new java.io.PrintStream(new java.io.FileOutputStream("/tmp/jobsI-108.txt"), true));
		GameRun.enterWorld("Ivo");
		GameConfig.debugMode = true;
		ShadowLog.stream = System.out;
		com.belnedex.ui.faction.FactionMissionJobTest.tapNpc((com.belnedex.game.base.GameActivity) GameRun.current, 108);
		w(8000);
		System.out.println("=== OPEN\n" + GameRun.screenText());
	}
}

package com.belnedex.ui.cycletask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cycle task at its NPC (the Courier, map object 105, function "mr": CycleTaskView). */
@RunWith(RobolectricTestRunner.class)
public class CycleTaskJobTest {

	/**
	 * The Courier's panel shows the errand, its reward and Accept. Refresh (1903) draws the errand anew; Accept
	 * (1902) takes it and closes the panel. Taken, Accept only warns and Refresh asks first. With its herb collected
	 * the errand is handed in (1904) and the panel offers the next one, which opens again though it comes with no
	 * step progress yet.
	 */
	@Test
	public void theCourierGivesTheErrandWhichIsTakenAndHandedIn() throws Exception {
		GameRun.enterWorld("Kai");
		openCourier();
		assertNotNull(GameRun.findText("The courier needs a healing herb from the town square."));
		assertNotNull(GameRun.findText("Strengthen stone"));
		assertEquals("Accept", ((android.widget.TextView) GameRun.find(R.id.cycletask_recieve)).getText().toString());
		GameRun.click(R.id.cycle_task_refresh);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Refreshed0Gold".equals(GameRun.lastToast());
			}
		}, 10000), "the refresh");
		GameRun.click(R.id.cycletask_recieve);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(R.id.cycletask_recieve) == null;
			}
		}, 10000), "the panel to close");

		openCourier();
		assertEquals("On the way", ((android.widget.TextView) GameRun.find(R.id.cycletask_recieve)).getText().toString());
		GameRun.click(R.id.cycletask_recieve);
		assertEquals("Finish the current task first", GameRun.lastToast());
		GameRun.click(R.id.cycle_task_refresh);
		assertNotNull(GameRun.findText("Already taken"));
		GameRun.click(R.id.B_Cancel);
		GameRun.click(R.id.cycletask_close);

		WorldTaps.tapObject(104);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "You found a healing herb.".equals(GameRun.lastToast());
			}
		}, 30000), "the herb");
		openCourier();
		assertEquals("Hand in", ((android.widget.TextView) GameRun.find(R.id.cycletask_recieve)).getText().toString());
		GameRun.click(R.id.cycletask_recieve);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Accept".equals(((android.widget.TextView) GameRun.find(R.id.cycletask_recieve)).getText().toString());
			}
		}, 10000), "the next errand");

		// An errand that the server sends with no step progress yet opens the panel as well.
		GameRun.click(R.id.cycletask_close);
		GameRun.server.use("1901.nosteps");
		openCourier();
		assertEquals("Accept", ((android.widget.TextView) GameRun.find(R.id.cycletask_recieve)).getText().toString());
	}

	/** Walks into the Courier and waits for his panel. */
	static void openCourier() throws Exception {
		WorldTaps.tapObject(105);
		GameRun.waitView(R.id.cycletask_recieve, 30000);
	}
}

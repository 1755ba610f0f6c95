package com.belnedex.game.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A turn-based battle, played from the report the server sends, and its result. */
@RunWith(RobolectricTestRunner.class)
public class BattleJobTest {

	/**
	 * A dungeon section's fight: the battle bar shows (fast-forward, no skip for a new role without VIP), the hero's
	 * turn plays, and the win shows the copper, exp and item the report gives; OK goes back to the world. The
	 * boss section's fight is lost: a role below level 20 gets no "get stronger" popup, the world comes back.
	 */
	@Test
	public void aFightPlaysOutAndShowsItsSpoilsAndALostFightGoesBack() throws Exception {
		GameActivity world = GameRun.enterWorld("Ivo");
		GameRun.clickTag(34);
		GameRun.waitText(world.getString(R.string.maincopy_start_ok), 10000);
		GameRun.click(R.id.maincopy_start);

		GameRun.waitView(R.id.fastforwardbutton, 30000);
		assertNull(GameRun.find(R.id.skipbutton));
		GameRun.waitText(world.getString(R.string.ts_copper), 30000);
		assertEquals("50", ((TextView) GameRun.find(R.id.TV_money)).getText().toString());
		assertEquals("30", ((TextView) GameRun.find(R.id.TV_experice)).getText().toString());
		assertNotNull(GameRun.findText("Healing potion"));
		GameRun.click(R.id.IB_getthingOK);
		waitGone(R.id.fastforwardbutton);
		assertNull(GameRun.findText(world.getString(R.string.ts_copper)));

		GameRun.waitText(world.getString(R.string.maincopy_continue), 10000);
		GameRun.click(R.id.maincopy_start);
		GameRun.waitView(R.id.fastforwardbutton, 30000);
		waitGone(R.id.fastforwardbutton);
		assertNull(GameRun.findText(world.getString(R.string.ts_copper)));
		assertNull(GameRun.find(R.id.failfight_layout_Strength));
	}

	private static void waitGone(final int id) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(id) == null;
			}
		}, 30000), "the view to go");
	}
}

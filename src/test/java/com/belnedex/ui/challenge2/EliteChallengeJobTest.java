package com.belnedex.ui.challenge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The elite challenge and its junior parts. */
@RunWith(RobolectricTestRunner.class)
public class EliteChallengeJobTest {

	/**
	 * The elite button shows the challenges of the first page. Start with none chosen is refused. A locked one
	 * shows only its story. The open one is chosen: its junior parts list the players who beat it, and one's
	 * fight is watched; started, it is free, fought and won for its items; the challenges then cool down, and
	 * the cooldown is cleared for gold.
	 */
	@Test
	public void anEliteChallengeIsFoughtCooledAndClearedAndItsPartsWatched() throws Exception {
		GameActivity world = GameRun.enterWorld("Rin");
		GameRun.clickTag(17);
		GameRun.waitText("Wolf pack", 10000);
		GameRun.click(R.id.challenge_start);
		assertEquals(world.getString(R.string.ts_selectchallenge_monster), GameRun.lastToast());

		choose("Lv.12");
		GameRun.click(R.id.challenge_start);
		GameRun.waitText("The oldest wolf of the hills.", 5000);
		GameRun.click(R.id.singlebutton_OK);

		choose("Wolf pack");
		GameRun.click(R.id.challenge_secrite);
		GameRun.waitText("Lin", 10000);
		assertNotNull(GameRun.findText(String.format(world.getString(R.string.junior_part_sword), 120)));
		GameRun.find(R.id.junior_report).performClick();
		GameRun.waitView(R.id.fastforwardbutton, 30000);
		waitGone(R.id.fastforwardbutton);

		GameRun.click(R.id.challenge_start);
		GameRun.waitText(world.getString(R.string.ts_thischalleng_free), 5000);
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitText("Strengthen stone", 30000);
		GameRun.click(R.id.IB_getthingOK);
		GameRun.waitText(world.getString(R.string.ts_cooling), 30000);
		assertEquals("04:", ((TextView) GameRun.find(R.id.time)).getText().toString().substring(0, 3));

		GameRun.click(R.id.challenge_clear);
		GameRun.waitText(world.getString(R.string.ts_cleartime_spend), 5000);
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitText(world.getString(R.string.challengfog_layout_startchalleng), 10000);
		assertEquals(world.getString(R.string.ts_clearok_retartchalleng), GameRun.lastToast());
		assertEquals("00:00", ((TextView) GameRun.find(R.id.time)).getText().toString());
	}

	/** Taps the challenge showing this name (its tile). */
	private static void choose(String name) throws Exception {
		View tile = GameRun.waitText(name, 10000);
		while (tile.getId() != R.id.challengeelite_bg && tile.getParent() instanceof View) {
			tile = (View) ((View) tile.getParent()).findViewById(R.id.challengeelite_bg);
		}
		tile.performClick();
		GameRun.idle(200);
	}

	private static void waitGone(final int id) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(id) == null;
			}
		}, 30000), "the view to go");
	}
}

/*
 * Drives the arena's reward, ranking and report tabs as the role "Yan", in that order, each step
 * waiting on what the previous click brings up. The server is switched to a named reply case
 * before the arena opens. The helpers row and waitLabel read list rows by index from the view
 * found by id, so the checks hold only once the lists are filled.
 */
package com.belnedex.ui.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The arena's rank boxes, ranking and battle reports. */
@RunWith(RobolectricTestRunner.class)
public class ArenaRankJobTest {

	/**
	 * With a rank box to take, the arena opens on the reward tab; the box is taken (then shows taken), the box
	 * still under way leads to the challenge tab. The ranking lists the top players and the role's own row,
	 * marked. The report tab tells who fought whom; the lost fight offers revenge, which is fought and won; a
	 * report is replayed with no spoils.
	 */
	@Test
	public void rankBoxesRankingAndReportsAreShownAndUsed() throws Exception {
		GameActivity world = GameRun.enterWorld("Yan");
		// This must come before the arena is opened, so that the arena's first reply already
		// offers a box to take.
		GameRun.server.use("2309.claimable");
		GameRun.clickTag(16);
		final CompoundButton rewards = (CompoundButton) GameRun.waitView(R.id.arena_rewards, 10000);
		// The arena chooses its tab only after its reply is handled, so the test polls for the
		// reward tab being checked instead of asserting at once; the label names what was awaited
		// if the wait fails.
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rewards.isChecked();
			}
		}, 10000), "the reward tab");
		GameRun.click(R.id.arena_rewards);
		// The box is clicked only once row 0 shows the take label, because clicking before the
		// list is filled would hit no row.
		waitLabel(R.id.arena_reward_list, 0, R.id.arena_reward_get, world.getString(R.string.gift_layout_acceptreward));
		row(R.id.arena_reward_list, 0).findViewById(R.id.arena_reward_get).performClick();
		// This gives the reply time to be handled, so that the last toast is the one for this
		// take.
		GameRun.idle(300);
		assertEquals(world.getString(R.string.junior_part_getsuccess), GameRun.lastToast());
		waitLabel(R.id.arena_reward_list, 0, R.id.arena_reward_get, world.getString(R.string.arrest_got));
		// Row 1's button carries the under-way label, and clicking it leads to the challenge tab,
		// which shows the player "Chen".
		assertEquals(world.getString(R.string.cycletask_ontheway),
				((TextView) row(R.id.arena_reward_list, 1).findViewById(R.id.arena_reward_get)).getText().toString());
		row(R.id.arena_reward_list, 1).findViewById(R.id.arena_reward_get).performClick();
		GameRun.waitText("Chen", 10000);

		GameRun.click(R.id.arena_ranking);
		GameRun.waitText("Ann", 10000);
		// The role's own row is the third child, index 2. Its background is told apart by the
		// drawable resource it was created from, read through the Robolectric shadow.
		View own = row(R.id.arena_rank_listview, 2);
		assertEquals("Yan", ((TextView) own.findViewById(R.id.aname)).getText().toString());
		assertEquals(R.drawable.arena_ranking_myself, shadowOf(own.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.arena_ranking_bg, shadowOf(row(R.id.arena_rank_listview, 0).getBackground()).getCreatedFromResId());

		GameRun.click(R.id.arena_battle_report);
		GameRun.waitText("Fang", 10000);
		assertNotNull(GameRun.findText("Gu"));
		assertEquals(View.VISIBLE, row(R.id.arena_report, 0).findViewById(R.id.arena_report_reve).getVisibility());
		// INVISIBLE keeps the button's space in a row that has no revenge.
		assertEquals(View.INVISIBLE, row(R.id.arena_report, 1).findViewById(R.id.arena_report_reve).getVisibility());
		row(R.id.arena_report, 0).findViewById(R.id.arena_report_reve).performClick();
		GameRun.waitText(world.getString(R.string.ts_challenge_success), 30000);
		GameRun.click(R.id.singlebutton_OK);

		// The won fight's popup replaced the report list, so the test waits for it to return
		// before row 1 is read.
		GameRun.waitView(R.id.arena_report, 30000);
		row(R.id.arena_report, 1).findViewById(R.id.arena_report_report).performClick();
		GameRun.waitView(R.id.fastforwardbutton, 30000);
		// The replay is over once the fast-forward button is gone, and only then does the report
		// list come back.
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(R.id.fastforwardbutton) == null;
			}
		}, 30000), "the replay to end");
		GameRun.waitView(R.id.arena_report, 30000);
	}

	/**
	 * ViewGroup.getChildAt returns null for an index past the child count, so callers fail on that
	 * null. The list view must already be shown.
	 */
	private static View row(int list, int index) {
		return ((ViewGroup) GameRun.find(list)).getChildAt(index);
	}

	private static void waitLabel(final int list, final int index, final int id, final String text) throws Exception {
		// The list is polled for up to 10000 ms. The null and child-count checks keep each poll
		// from throwing while the list is still empty.
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View v = GameRun.find(list);
				return v != null && ((ViewGroup) v).getChildCount() > index
						&& text.equals(((TextView) row(list, index).findViewById(id)).getText().toString());
			}
		}, 10000), "\"" + text + "\"");
	}
}

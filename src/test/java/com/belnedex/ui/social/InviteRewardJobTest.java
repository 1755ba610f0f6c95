package com.belnedex.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Claim friend-invite rewards. */
@RunWith(RobolectricTestRunner.class)
public class InviteRewardJobTest {

	/**
	 * The invite tab lists the invite rewards with their items and states: taken, to take, not yet; taking one turns
	 * its row to taken. An invite code the server does not know shows its error text.
	 */
	@Test
	public void aRewardTakenShowsAsTakenAndAnUnknownCodeShowsTheServersError() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(7);
		GameRun.click(R.id.social_invite);
		GameRun.waitView(R.id.invit_list, 5000);
		ListView rows = (ListView) GameRun.find(R.id.invit_list);
		// The three rows map in order to the three states: row 0 taken, row 1 claimable, row 2 not
		// reached and disabled.
		assertEquals(3, rows.getCount());
		assertEquals("Rewards taken", button(rows, 0).getText().toString());
		assertEquals("Accept reward", button(rows, 1).getText().toString());
		assertEquals("Not taken", button(rows, 2).getText().toString());
		assertFalse(button(rows, 2).isEnabled());
		assertEquals("x10", ((TextView) rows.getChildAt(1).findViewById(R.id.invitlist_icon1_text1)).getText().toString());
		assertNotNull(GameRun.findText("Reward at level 25"));

		button(rows, 1).performClick();
		// Polls for up to 5000 ms, looking the list up afresh on each try, until row 1's button
		// reads taken.
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Rewards taken".equals(button((ListView) GameRun.find(R.id.invit_list), 1).getText().toString());
			}
		}, 5000), "the reward taken");
		assertFalse(button((ListView) GameRun.find(R.id.invit_list), 1).isEnabled());

		// The code 0 is unknown to the server, so its error shows in a fail text view that is gone
		// again after 1500 ms idle.
		GameRun.type(R.id.social_invitedt, "0");
		GameRun.click(R.id.social_invit_bttest);
		assertEquals("No such role or player.", ((TextView) GameRun.waitView(R.id.social_ivite_failtextv, 5000)).getText().toString());
		GameRun.idle(1500);
		assertNull(GameRun.find(R.id.social_ivite_failtextv));
	}

	/**
	 * Reads a row's claim button from the list's laid-out children, so row is a child index, not
	 * an adapter position; a row not on screen gives null here and a NullPointerException on the
	 * next line.
	 */
	private static TextView button(ListView rows, int row) {
		View item = rows.getChildAt(row);
		return (TextView) item.findViewById(R.id.invite_get_btn);
	}
}

/*
 * Plays a faction leader's session in a Robolectric game world: create a faction, save a notice,
 * promote and kick a member, accept an applicant, then disband. Each step clicks through GameRun
 * and then waits, with a timeout, for the screen to change, because the results show only after a
 * wait. The steps build on each other, so the faction created at the start is the one disbanded at
 * the end.
 */
package com.belnedex.ui.faction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A leader runs the faction: the notice, the members, the applications, and disbanding. */
@RunWith(RobolectricTestRunner.class)
public class FactionRunJobTest {

	/**
	 * The leader of a new faction saves a notice that the panel shows when opened again; on the member tab
	 * promotes and kicks a member; on the apply tab takes in an applicant, who then stands in the member
	 * list; disbanding asks first, Cancel keeps the faction and OK brings back the list of factions.
	 */
	@Test
	public void aLeaderRunsAndDisbandsTheFaction() throws Exception {
		// The returned activity is kept only to resolve string resources for the comparisons
		// below.
		GameActivity world = GameRun.enterWorld("Fay");
		GameRun.clickTag(8);
		GameRun.waitText("Iron Wolves", 10000);
		// A role with no faction sees the list of factions (hence "Iron Wolves"), and creating one
		// leads to the faction panel with its notice field.
		GameRun.click(R.id.faction_not_create);
		GameRun.type(R.id.faction_create_import, "Dawnguard");
		GameRun.click(R.id.faction_create_ok);
		GameRun.waitView(R.id.faction_notice, 10000);

		GameRun.type(R.id.faction_notice, "Meet at dusk");
		GameRun.click(R.id.faction_notice_change);
		// Once saved, the button shows the change label and the notice field is disabled.
		assertEquals(world.getString(R.string.change), ((TextView) GameRun.find(R.id.faction_notice_change)).getText().toString());
		assertFalse(GameRun.find(R.id.faction_notice).isEnabled());
		// Closing and reopening the panel shows that the notice persisted; waitUntil polls because
		// the field is filled after the panel opens.
		GameRun.click(R.id.faction_close);
		GameRun.clickTag(8);
		waitUntil(R.id.faction_notice, "Meet at dusk");

		GameRun.click(R.id.faction_member);
		GameRun.waitText("Lin", 10000);
		GameRun.clickText("Lin");
		assertEquals("ID：20001", ((TextView) GameRun.find(R.id.member_idvalue)).getText().toString());
		assertEquals(world.getString(R.string.myposition_four), ((TextView) GameRun.find(R.id.member_positionvalue)).getText().toString());
		// Another member's card has no disband button; only the leader's own card offers it, as
		// checked further down.
		assertNull(GameRun.find(R.id.member_dismiss));
		GameRun.click(R.id.member_up);
		GameRun.waitText(world.getString(R.string.myposition_three), 10000);
		// The member card closes after the promotion, so Lin must be picked again before the kick.
		assertNull(GameRun.find(R.id.faction_managercard));
		GameRun.clickText("Lin");
		GameRun.click(R.id.member_getout);
		// The kick counts as done only when no view shows "Lin" anymore, polled for up to 10
		// seconds.
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.findText("Lin") == null;
			}
		}, 10000), "Lin to leave the list");

		GameRun.click(R.id.faction_apply);
		GameRun.waitText("Mei", 10000);
		GameRun.clickText("Mei");
		assertEquals("ID：20002", ((TextView) GameRun.find(R.id.apply_idvalue)).getText().toString());
		GameRun.click(R.id.apply_agree);
		// Accepting removes Mei from the applications, and the member tab then lists her.
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.findText("Mei") == null;
			}
		}, 10000), "Mei to leave the applications");
		GameRun.click(R.id.faction_member);
		GameRun.waitText("Mei", 10000);

		GameRun.clickText("Fay");
		assertNull(GameRun.find(R.id.member_getout));
		GameRun.click(R.id.member_dismiss);
		GameRun.waitText(world.getString(R.string.faction_dismiss_warnning), 5000);
		GameRun.click(R.id.B_Cancel);
		// Cancel closes the warning and leaves the faction's member list in place.
		assertNull(GameRun.findText(world.getString(R.string.faction_dismiss_warnning)));
		assertNotNull(GameRun.find(R.id.faction_member_list));
		GameRun.click(R.id.member_dismiss);
		GameRun.click(R.id.B_OK);
		GameRun.waitText("Iron Wolves", 10000);
		// After OK, the member list is gone and the list of factions is back.
		assertNull(GameRun.find(R.id.faction_member_list));
	}

	/**
	 * Passes only when the view is a TextView whose text equals the given string exactly; a
	 * missing view or another view type keeps it polling until the 10-second limit fails the test.
	 */
	static void waitUntil(final int id, final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View v = GameRun.find(id);
				return v instanceof TextView && ((TextView) v).getText().toString().equals(text);
			}
		}, 10000), "\"" + text + "\"");
	}
}

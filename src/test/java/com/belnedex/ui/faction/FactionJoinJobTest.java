package com.belnedex.ui.faction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The faction button of a role without a faction: the factions to apply to, search and create. */
@RunWith(RobolectricTestRunner.class)
public class FactionJoinJobTest {

	/**
	 * A new role opens the faction panel and sees the server's factions; it applies to one and takes the
	 * application back; the search refuses an empty name, tells a name no faction has and puts a found
	 * faction on top; creating refuses an over-long name and makes a faction the panel then shows.
	 */
	@Test
	public void aRoleAppliesSearchesAndCreatesAFaction() throws Exception {
		GameActivity world = GameRun.enterWorld("Fay");
		GameRun.clickTag(8);
		GameRun.waitText("Iron Wolves", 10000);
		assertEquals("Apply", applyButton(0).getText().toString());
		applyButton(0).performClick();
		waitRowButton("Cancel");
		applyButton(0).performClick();
		waitRowButton("Apply");

		GameRun.click(R.id.faction_not_search);
		GameRun.waitText(world.getString(R.string.faction_search_title), 5000);
		GameRun.click(R.id.faction_create_ok);
		assertEquals(world.getString(R.string.search_warn), GameRun.lastToast());
		GameRun.type(R.id.faction_create_import, "Nobody");
		GameRun.click(R.id.faction_create_ok);
		GameRun.waitText(world.getString(R.string.faction_search_notfind), 10000);
		assertTrue(GameRun.lastToast().startsWith("No such role or player."));
		GameRun.type(R.id.faction_create_import, "Jade Lotus");
		GameRun.click(R.id.faction_create_ok);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(R.id.faction_create_import) == null;
			}
		}, 10000), "the search to close");
		assertEquals("Jade Lotus", ((TextView) row(0).findViewById(R.id.faction_not_itemname)).getText().toString());

		GameRun.click(R.id.faction_not_create);
		GameRun.waitText(world.getString(R.string.faction_create_title), 5000);
		GameRun.type(R.id.faction_create_import, "Dawnguards11");
		GameRun.click(R.id.faction_create_ok);
		assertEquals(world.getString(R.string.pet_namelimit), GameRun.lastToast());
		GameRun.type(R.id.faction_create_import, "Dawnguard");
		GameRun.click(R.id.faction_create_ok);
		TextView name = (TextView) GameRun.waitView(R.id.faction_msg_name_value, 10000);
		GameRun.waitText("Dawnguard", 10000);
		assertEquals("Dawnguard", name.getText().toString());
		assertEquals("Fay", ((TextView) GameRun.find(R.id.faction_msg_chairman_value)).getText().toString());
		assertEquals(world.getString(R.string.myposition_one), ((TextView) GameRun.find(R.id.faction_msg_myposition_value)).getText().toString());
		assertNull(GameRun.find(R.id.faction_not_list));
	}

	static ViewGroup row(int i) {
		return (ViewGroup) ((ViewGroup) GameRun.find(R.id.faction_not_list)).getChildAt(i);
	}

	static TextView applyButton(int i) {
		return (TextView) row(i).findViewById(R.id.faction_not_itemapply);
	}

	static void waitRowButton(final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return applyButton(0).getText().toString().equals(text);
			}
		}, 10000), "the first faction's button to read " + text);
	}
}

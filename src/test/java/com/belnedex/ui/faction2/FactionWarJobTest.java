package com.belnedex.ui.faction2;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

/** The faction war panel, opened from the events menu: sign up, then the match, the ranking and the clashes. */
@RunWith(RobolectricTestRunner.class)
public class FactionWarJobTest {

	/**
	 * The events menu lists the faction war; its panel counts down to the sign-up's end and offers to sign
	 * up; after signing up the battle has not started yet, which a tap says. Opened again once the war is on,
	 * the panel shows the match of the role's faction and offers the battle; the ranking shows the factions
	 * and the role's faction's place, the clash list the fights of the field.
	 */
	@Test
	public void aRoleSignsUpForTheFactionWarAndFollowsIt() throws Exception {
		GameActivity world = GameRun.enterWorld("Fay");
		openWarPanel();
		TextView battle = (TextView) GameRun.find(R.id.faction_go_battle);
		waitFor(battle, world.getString(R.string.ts_atonce_signup));
		assertEquals(world.getString(R.string.faction_war), GameRun.text(R.id.faction_title));
		GameRun.waitText("01:2", 5000);
		GameRun.click(R.id.faction_go_battle);
		waitFor(battle, world.getString(R.string.faction_field_notice_nostart));
		assertEquals(world.getString(R.string.ts_signup_secess), ShadowToast.getTextOfLatestToast());
		GameRun.click(R.id.faction_go_battle);
		assertEquals(world.getString(R.string.ts_faction_nostart), GameRun.lastToast());
		GameRun.click(R.id.factionwar_close);
		assertNull(GameRun.find(R.id.faction_go_battle));

		openWarPanel();
		waitFor((TextView) GameRun.find(R.id.faction_go_battle), world.getString(R.string.faction_go_battle));
		assertEquals("Jade Lotus", GameRun.text(R.id.faction_left));
		assertEquals("80", GameRun.text(R.id.faction_right_score));
		GameRun.waitText(world.getString(R.string.faction_start), 1000);
		assertNull(GameRun.find(R.id.faction_root_time));

		GameRun.click(R.id.faction_look_rank);
		GameRun.waitText("Iron Wolves", 10000);
		waitFor((TextView) GameRun.find(R.id.faction_root_myself_rank), "2");
		assertNull(GameRun.find(R.id.faction_go_battle));
		GameRun.click(R.id.rank_return);
		GameRun.click(R.id.one_field_close);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View list = GameRun.find(R.id.clash_listview);
				return list != null && GameRun.findText("120") != null && GameRun.find(R.id.faction_look_rank) == null;
			}
		}, 10000), "the clash list");
		GameRun.click(R.id.clash_return);
		GameRun.waitView(R.id.faction_go_battle, 5000);
	}

	/** Events (menu 24): the server's events in a sub menu, where the faction war opens its panel. */
	static void openWarPanel() throws Exception {
		GameRun.clickTag(24);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.findTag(20002) != null;
			}
		}, 10000), "the faction war in the events");
		GameRun.clickTag(20002);
		GameRun.waitView(R.id.faction_go_battle, 10000);
	}

	public static void waitFor(final TextView v, final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return v.getText().toString().equals(text);
			}
		}, 10000), "\"" + text + "\"");
	}
}

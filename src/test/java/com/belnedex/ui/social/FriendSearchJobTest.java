package com.belnedex.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find a player, add a friend, answer applications. */
@RunWith(RobolectricTestRunner.class)
public class FriendSearchJobTest {

	/**
	 * The search tab refuses an empty name and shows the server's error for a name nobody has; a found player's card
	 * shows id, level and power, and Add sends the request. The applications tab lists two players: Agree makes one a
	 * friend, Refuse drops the other; the friends tab then lists the old friend, the one added and the one agreed to.
	 */
	@Test
	public void aFoundPlayerIsAddedAndAnAgreedApplicantBecomesAFriendButARefusedOneNot() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(7);
		GameRun.waitText("Lin", 5000);
		GameRun.click(R.id.social_search);
		GameRun.click(R.id.search_start);
		assertEquals("Enter a name to search", GameRun.lastToast());
		GameRun.type(R.id.search_bar, "Nobody");
		GameRun.click(R.id.search_start);
		GameRun.waitToast("No such role or player.\n ＥＲＲＯＲ　ＣＯＤＥ:-1007");
		assertNull(GameRun.find(R.id.searchcard));

		GameRun.type(R.id.search_bar, "Bai");
		GameRun.click(R.id.search_start);
		GameRun.waitView(R.id.searchcard, 5000);
		assertEquals("Bai", GameRun.text(R.id.search_name));
		assertEquals("ID：20003", GameRun.text(R.id.search_idvalue));
		assertEquals("8", GameRun.text(R.id.search_levelvalue));
		assertEquals("400", GameRun.text(R.id.search_swordvalue));
		GameRun.click(R.id.search_add);
		GameRun.waitToast("Friend request sent");

		GameRun.click(R.id.social_apply);
		GameRun.waitText("Gu", 5000);
		GameRun.clickText("Mei");
		assertEquals("ID：20002", GameRun.text(R.id.apply_idvalue));
		GameRun.click(R.id.apply_agree);
		GameRun.waitRows(R.id.apply_list, 1);
		assertNull(GameRun.findText("Mei"));
		GameRun.clickText("Gu");
		GameRun.click(R.id.apply_refuse);
		GameRun.waitRows(R.id.apply_list, 0);

		GameRun.click(R.id.social_friends);
		GameRun.waitRows(R.id.friend_list, 3);
		assertNotNull(GameRun.findText("Lin"));
		assertNotNull(GameRun.findText("Bai"));
		assertNotNull(GameRun.findText("Mei"));
	}
}

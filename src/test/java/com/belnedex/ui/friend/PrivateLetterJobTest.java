package com.belnedex.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Private letters with a player. */
@RunWith(RobolectricTestRunner.class)
public class PrivateLetterJobTest {

	/**
	 * A friend's letter button opens the letters with that friend; an empty letter is refused, a written one is sent
	 * and shows in the list; Role data shows the friend's card and Add friend asks the server; the letter then stands
	 * in the mail list and opens again with its history.
	 */
	@Test
	public void aLetterSentToAFriendShowsInTheLettersAndAgainFromTheMailList() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(7);
		GameRun.waitText("Lin", 5000);
		GameRun.find(R.id.social_comunicate).performClick();
		GameRun.waitText("Letters with Lin", 5000);
		GameRun.click(R.id.mail_private_letter_root_send);
		assertEquals("Cannot be empty", GameRun.lastToast());

		GameRun.type(R.id.mail_private_letter_root_edit, "Hi Lin");
		GameRun.click(R.id.mail_private_letter_root_send);
		GameRun.waitToast("Sent, thank you");
		assertEquals("Hi Lin", GameRun.text(R.id.private_letter_content));
		assertEquals("", GameRun.text(R.id.mail_private_letter_root_edit));

		GameRun.click(R.id.mail_private_letter_roledata);
		GameRun.waitText("ID：20001", 5000);
		assertEquals("Lin", GameRun.text(R.id.calling_name));
		assertEquals("10", GameRun.text(R.id.calling_levelvalue));
		assertEquals("500", GameRun.text(R.id.calling_swordvalue));
		assertNull(GameRun.find(R.id.mail_private_letter_listview));
		GameRun.click(R.id.calling_del);
		GameRun.waitToast("Friend added");
		GameRun.click(R.id.mail_private_letter_roledata_click);
		GameRun.click(R.id.mail_private_letter_close);
		assertNull(GameRun.find(R.id.private_letter_layout));

		GameRun.clickTag(9);
		GameRun.waitText("Hi Lin", 5000);
		GameRun.clickText("Hi Lin");
		GameRun.waitText("Letters with Lin", 5000);
		ListView letters = (ListView) GameRun.find(R.id.mail_private_letter_listview);
		assertEquals(1, letters.getCount());
		assertEquals("Hi Lin", GameRun.text(R.id.private_letter_content));
	}
}

package com.belnedex.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The friend list. */
@RunWith(RobolectricTestRunner.class)
public class FriendListJobTest {

	/**
	 * The friends button lists the role's friend with level and power; a tap shows the friend's card; Delete asks
	 * first (Cancel keeps the friend), OK removes the friend from the list; Close closes the panel and the list,
	 * opened again, stays without the friend.
	 */
	@Test
	public void theListShowsAFriendsCardAndDeleteAfterTheQuestionRemovesTheFriend() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(7);
		GameRun.waitText("Lin", 5000);
		assertNotNull(GameRun.findText("Lv 10"));
		assertNotNull(GameRun.findText("500"));
		assertNull(GameRun.find(R.id.callingcard));

		GameRun.clickText("Lin");
		assertEquals("ID：20001", GameRun.text(R.id.calling_idvalue));
		assertEquals("10", GameRun.text(R.id.calling_levelvalue));
		assertEquals("500", GameRun.text(R.id.calling_swordvalue));
		assertEquals("Army", GameRun.text(R.id.calling_schoolvalue));

		GameRun.click(R.id.calling_del);
		assertEquals("Delete this friend?", GameRun.text(R.id.delete_describle));
		GameRun.click(R.id.delete_cancel);
		assertEquals(1, ((ListView) GameRun.find(R.id.friend_list)).getCount());
		GameRun.click(R.id.calling_del);
		GameRun.click(R.id.delete_ok);
		GameRun.waitToast("Friend removed");
		GameRun.waitRows(R.id.friend_list, 0);
		assertNull(GameRun.find(R.id.callingcard));

		GameRun.click(R.id.social_close);
		assertNull(GameRun.find(R.id.friend_list));
		GameRun.clickTag(7);
		GameRun.idle(1000);
		assertEquals(0, ((ListView) GameRun.find(R.id.friend_list)).getCount());
	}
}

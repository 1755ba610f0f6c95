package com.belnedex.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read mail and take a system mail's reward. */
@RunWith(RobolectricTestRunner.class)
public class MailJobTest {

	/**
	 * The mail button lists the system mail as unread; opening it shows its text and the button to take its reward;
	 * taking it says so and the button turns to taken, which it stays when the mail is opened again; back on the list, a
	 * letter that comes in shows as a new row.
	 */
	@Test
	public void theSystemMailsRewardIsTakenOnceAndStaysTaken() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(9);
		GameRun.waitText("Welcome", 5000);
		assertEquals("System", GameRun.text(R.id.rolenameorsystem));
		assertNotNull(GameRun.find(R.id.roleorsystem_new_icon));

		GameRun.clickText("Welcome");
		GameRun.waitText("Welcome to the world.", 5000);
		assertNull(GameRun.find(R.id.mail_listview));
		assertEquals("Hand in", GameRun.text(R.id.system_introduce_rewardbutton));
		GameRun.find(R.id.system_introduce_rewardbutton).performClick();
		GameRun.waitToast("Reward taken");
		GameRun.idle(500);
		assertEquals("Reward already taken", GameRun.text(R.id.system_introduce_rewardbutton));

		GameRun.click(R.id.mail_system_close);
		assertNull(GameRun.find(R.id.mail_system_listview));
		GameRun.clickTag(9);
		GameRun.waitText("Welcome", 5000);
		GameRun.clickText("Welcome");
		GameRun.waitText("Welcome to the world.", 5000);
		assertEquals("Reward already taken", GameRun.text(R.id.system_introduce_rewardbutton));

		// back on the list while a letter comes in: the shown rows change only when the main thread takes the reply
		GameRun.server.use("3501.letter");
		GameRun.server.asked.remove("3501");
		ListView mails = MailPage.getInstance().mailList;
		GameRun.find(R.id.mail_private_letter_return).performClick();
		for (int i = 0; i < 500 && !GameRun.server.asked.contains("3501"); i++) {
			Thread.sleep(10);
		}
		Thread.sleep(500);
		assertEquals(1, mails.getAdapter().getCount());
		GameRun.waitRows(R.id.mail_listview, 2);
		assertNotNull(GameRun.findText("Mo"));
	}
}

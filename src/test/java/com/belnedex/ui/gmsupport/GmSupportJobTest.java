package com.belnedex.ui.gmsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;
import android.widget.ListView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ask the GM for help. */
@RunWith(RobolectricTestRunner.class)
public class GmSupportJobTest {

	/**
	 * The GM button opens the question form, which refuses a question without type, title or description; a full one
	 * is sent and stands in my questions as replied; its thread shows the question and the GM's answer, and a reply
	 * joins it; back in the list, a question selected and deleted leaves it.
	 */
	@Test
	public void aQuestionAskedIsAnsweredRepliedToAndDeleted() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(10);
		GameRun.waitView(R.id.button1, 5000);
		GameRun.click(R.id.button1);
		assertEquals("Choose a problem type", GameRun.lastToast());
		GameRun.click(R.id.checkBox2);
		GameRun.click(R.id.checkBox3);
		assertEquals(false, ((CheckBox) GameRun.find(R.id.checkBox2)).isChecked());
		GameRun.click(R.id.checkBox2);
		GameRun.click(R.id.button1);
		assertEquals("Problem title", GameRun.lastToast());
		GameRun.type(R.id.editText1, "Lost sword");
		assertEquals("10/15", GameRun.text(R.id.tx_counter1));
		GameRun.click(R.id.button1);
		assertEquals("Describe the problem", GameRun.lastToast());
		GameRun.type(R.id.editText2, "My sword is gone");
		GameRun.click(R.id.button1);
		GameRun.waitText("Lost sw...", 5000);
		assertEquals("Sent", GameRun.lastToast());
		assertEquals("Game", GameRun.text(R.id.q_type));
		assertEquals("Replied", GameRun.text(R.id.q_state));

		GameRun.clickText("Lost sw...");
		GameRun.waitText("Thank you, we are looking into it.", 5000);
		assertEquals("Lost sword", GameRun.text(R.id.q_title));
		assertNotNull(GameRun.findText("My sword is gone"));
		GameRun.click(R.id.add_quest);
		GameRun.type(R.id.qdesc_input, "Thanks");
		GameRun.click(R.id.submit);
		GameRun.waitText("Thanks", 5000);
		assertEquals(3, ((ListView) GameRun.find(R.id.listView1)).getCount());
		assertNull(GameRun.find(R.id.qdesc_input));

		GameRun.click(R.id.gm_close);
		GameRun.waitText("Lost sw...", 5000);
		GameRun.click(R.id.all_select);
		GameRun.click(R.id.button_delete);
		GameRun.waitToast("Deleted");
		GameRun.waitRows(R.id.listView1, 0);
	}
}

package com.belnedex.ui.gmsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The selection of my GM questions. */
@RunWith(RobolectricTestRunner.class)
public class GmQuestionSelectTest {

	/** Of two questions, all selected and then one unchecked, a delete takes only the other. */
	@Test
	public void aQuestionUncheckedAfterSelectingAllIsKept() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(10);
		ask("Lost sword");
		GameRun.waitText("Lost sw...", 5000);
		GameRun.click(R.id.submit_question);
		ask("Lost shield");
		GameRun.waitRows(R.id.listView1, 2);

		GameRun.click(R.id.all_select);
		((View) GameRun.findText("Lost sw...").getParent()).findViewById(R.id.q_type).performClick();
		GameRun.click(R.id.button_delete);
		GameRun.waitToast("Deleted");
		GameRun.waitRows(R.id.listView1, 1);
		assertNotNull(GameRun.findText("Lost sw..."));
		assertNull(GameRun.findText("Lost sh..."));
	}

	/** Fills the question form (type Game) and sends it. */
	private static void ask(String title) throws Exception {
		if (!((CheckBox) GameRun.waitView(R.id.checkBox2, 5000)).isChecked()) {
			GameRun.click(R.id.checkBox2);
		}
		GameRun.type(R.id.editText1, title);
		GameRun.type(R.id.editText2, "It is gone");
		GameRun.click(R.id.button1);
	}
}

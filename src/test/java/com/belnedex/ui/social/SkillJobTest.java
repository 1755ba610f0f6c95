package com.belnedex.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The role's skills (menu button 11, RoleSkillView): learn, upgrade, the skill bar. */
@RunWith(RobolectricTestRunner.class)
public class SkillJobTest {

	/**
	 * The panel lists the role's skills (1313). Guard, not learnt, is learnt from its details (1314): the list then
	 * shows it at level 1 and the details offer level 2. Slash's next level wants role level 5, so its upgrade does
	 * not react. A skill chosen in the list goes into a slot of the bar (1315) and is marked as set; the default
	 * slot and a slot tapped with no skill chosen refuse.
	 */
	@Test
	public void aSkillIsLearntAndSetInTheBar() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(11);
		GameRun.waitText("Guard", 5000);
		assertEquals("Level0", text(row("Guard"), R.id.skill_item_lv));
		assertEquals("Learn", text(row("Guard"), R.id.skill_item_operate));

		row("Guard").findViewById(R.id.skill_item_operate).performClick();
		GameRun.waitText("Raises defence by 20% for 2 turns.", 5000);
		GameRun.click(R.id.roleskill_detail_operate);
		GameRun.waitText("Skill level 2", 10000);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(row("Guard"), R.id.skill_item_lv).equals("Level1");
			}
		}, 10000), "Guard at level 1");
		GameRun.click(R.id.roleskill_detail_close);

		row("Slash").findViewById(R.id.skill_item_operate).performClick();
		GameRun.waitText("Strikes one enemy for 120% damage.", 5000);
		assertNotNull(GameRun.findText("5Level"));
		assertFalse(GameRun.find(R.id.roleskill_detail_operate).isClickable());
		GameRun.click(R.id.roleskill_detail_close);

		GameRun.tap(GameRun.find(R.id.roleskill_slot2));
		assertEquals("Choose a skill first", GameRun.lastToast());
		GameRun.clickText("Guard");
		GameRun.tap(GameRun.find(R.id.roleskill_content_defaulttask_img));
		assertEquals("Cannot change the default skill", GameRun.lastToast());
		GameRun.tap(GameRun.find(R.id.roleskill_slot2));
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return row("Guard").findViewById(R.id.skill_item_equipted).isShown();
			}
		}, 10000), "Guard in the bar");
	}

	/** The list row of this skill. */
	static View row(String skill) {
		ViewGroup list = (ViewGroup) GameRun.find(R.id.roleskill_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (text(list.getChildAt(i), R.id.skill_item_name).equals(skill)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no skill " + skill);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

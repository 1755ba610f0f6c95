package com.belnedex.ui.faction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A faction member studies a faction skill, and the faction researches a technique. */
@RunWith(RobolectricTestRunner.class)
public class FactionSkillJobTest {

	/**
	 * On the study tab the skills show their level out of the faction's; the button asks for a skill first;
	 * a skill whose next level needs more than the role has cannot be learned, one within reach is learned
	 * and shows its new level. The research tab compares the faction's level, exp and funds the same way.
	 * A study list that names the second skill first still shows both, the first skill on top.
	 */
	@Test
	public void aMemberStudiesASkillAndTheFactionResearchesOne() throws Exception {
		GameActivity world = GameRun.enterWorld("Fay");
		GameRun.clickTag(8);
		GameRun.waitText("Iron Wolves", 10000);
		GameRun.click(R.id.faction_not_create);
		GameRun.type(R.id.faction_create_import, "Dawnguard");
		GameRun.click(R.id.faction_create_ok);
		GameRun.waitView(R.id.faction_notice, 10000);

		GameRun.click(R.id.faction_study);
		waitLevel(1, "1/2");
		assertEquals("Vigour", skillText(0, R.id.study_skill_name));
		assertEquals("2/3", skillText(0, R.id.study_skill_lv));
		TextView button = (TextView) GameRun.find(R.id.study_research);
		assertEquals(world.getString(R.string.skill_study), button.getText().toString());
		GameRun.click(R.id.study_research);
		assertEquals(world.getString(R.string.skill_not_select), GameRun.lastToast());
		GameRun.clickText("Vigour");
		assertEquals("60", GameRun.text(R.id.study_banggong_value));
		assertEquals("40", GameRun.text(R.id.study_hadbanggong_value));
		assertFalse(button.isClickable());
		GameRun.clickText("Might");
		assertEquals("150", GameRun.text(R.id.study_expneed_value));
		assertTrue(button.isClickable());
		GameRun.click(R.id.study_research);
		waitLevel(1, "2/2");

		GameRun.click(R.id.faction_research);
		waitLevel(0, "1");
		assertEquals(world.getString(R.string.skill_research), button.getText().toString());
		GameRun.clickText("Vigour");
		assertEquals("2", GameRun.text(R.id.study_expneed_value));
		assertEquals("300", GameRun.text(R.id.study_banggong_value));
		assertTrue(button.isClickable());
		GameRun.click(R.id.study_research);
		waitLevel(0, "2");
		assertEquals("3", GameRun.text(R.id.study_expneed_value));
		assertEquals("100", GameRun.text(R.id.study_hadbanggong_value));
		assertFalse(button.isClickable());

		GameRun.server.use("2920.mightfirst");
		GameRun.click(R.id.faction_study);
		waitLevel(1, "1/2");
		assertEquals("Vigour", skillText(0, R.id.study_skill_name));
		assertEquals("Might", skillText(1, R.id.study_skill_name));
	}

	static String skillText(int row, int id) {
		View v = ((ViewGroup) GameRun.find(R.id.study_list)).getChildAt(row);
		return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
	}

	static void waitLevel(final int row, final String level) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return level.equals(skillText(row, R.id.study_skill_lv));
			}
		}, 10000), "skill row " + row + " at " + level);
	}
}

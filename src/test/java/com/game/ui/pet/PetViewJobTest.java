package com.game.ui.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pet panel from the main menu shows the pets, one pet's attributes and its skills. */
@RunWith(RobolectricTestRunner.class)
public class PetViewJobTest {

	/**
	 * The pet button opens the panel with the three pets of the server (level and power); a pet tapped shows its
	 * attributes, aptitudes and the advice of the game data; a skill slot opens the skill's card; rename is not open;
	 * Close hides the panel. A pet at the top level of the level table shows too.
	 */
	@Test
	public void thePetButtonListsThePetsAndATapShowsOnesAttributesAndSkills() throws Exception {
		openPets();
		assertNotNull(GameRun.findText("Lv.3"));
		assertNotNull(GameRun.findText("150"));
		// stopping and running the panel's task hides and shows its menu button
		PetPanel.getInstance().setRunning(false);
		assertNull(GameRun.findTag(50));
		PetPanel.getInstance().setRunning(true);
		assertNotNull(GameRun.findTag(50));

		tapPet(1);
		assertEquals("Stone turtle", GameRun.text(R.id.pet_editname1));
		assertEquals("Physique12", GameRun.text(R.id.pet_hvalue));
		assertEquals("HP150", GameRun.text(R.id.pet_lvalue));
		assertEquals("12/20", GameRun.text(R.id.pet_pavalue_progress));
		assertEquals("(A sturdy guard for the back row.)", GameRun.text(R.id.pet_suggestion));

		tapPet(0);
		assertEquals("Wolf cub", GameRun.text(R.id.pet_editname1));
		GameRun.tap(((GridView) GameRun.find(R.id.pet_skill)).getChildAt(0));
		assertEquals("Slash", GameRun.text(R.id.skill_tips_name));
		assertNotNull(GameRun.findText("Strikes one enemy for 120% damage."));
		GameRun.click(R.id.skill_tips_close);
		assertNull(GameRun.find(R.id.skill_tips_name));

		GameRun.click(R.id.pet_changename);
		assertEquals(GameRun.current.getString(R.string.not_open), GameRun.lastToast());
		GameRun.click(R.id.pet_close);
		assertNull(GameRun.find(R.id.pet_content));

		GameRun.server.use("1805.top");
		GameRun.clickTag(3);
		waitPets(1);
		tapPet(0);
		assertEquals("Old wolf", GameRun.text(R.id.pet_editname1));
	}

	/** Enters the world and opens the pet panel from the main menu (module 3); waits for its three pets. */
	static void openPets() throws Exception {
		GameRun.enterWorld("Pia");
		GameRun.clickTag(3);
		waitPets(3);
	}

	/** Waits until the panel's pet list shows this many pets (cells with a level; the others are empty or locked). */
	static void waitPets(final int n) throws Exception {
		GameRun.check(GameRun.waitFor(() -> {
			GridView grid = (GridView) GameRun.find(R.id.pet_content);
			int shown = 0;
			for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
				shown += grid.getChildAt(i).findViewById(R.id.pet_item_lv).isShown() ? 1 : 0;
			}
			return shown == n;
		}, 20000), n + " pets in the list");
	}

	/** Taps the pet at this place of the panel's pet list. */
	static void tapPet(int i) throws Exception {
		GameRun.tap(((GridView) GameRun.find(R.id.pet_content)).getChildAt(i));
	}
}

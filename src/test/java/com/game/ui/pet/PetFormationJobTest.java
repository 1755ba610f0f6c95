package com.game.ui.pet;

import static com.game.ui.pet.PetViewJobTest.openPets;
import static com.game.ui.pet.PetViewJobTest.tapPet;
import static com.belnedex.test.GameRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The formation tab places the pets in the slots and saves the formation. */
@RunWith(RobolectricTestRunner.class)
public class PetFormationJobTest {

	/**
	 * The formation tab shows the server's lineup (Wolf cub in A: team power 200, one pet of one); Stone turtle put
	 * in its place raises the power; leaving the tab asks to save, Cancel restores the saved lineup; placed again and
	 * saved, the new lineup is what the server gives back when the panel opens again. A full formation takes no more
	 * pets.
	 */
	@Test
	public void aPetPutInASlotAndSavedIsTheLineupTheServerGivesBack() throws Exception {
		openPets();
		GameRun.click(R.id.pet_formation);
		assertEquals("Team power 200", text(R.id.pet_team_sword));
		assertEquals("1", text(R.id.current_nums));
		assertEquals("1", text(R.id.limit_nums));

		tapPet(2);
		GameRun.click(R.id.pet_b);
		assertEquals(GameRun.current.getString(R.string.not_more), GameRun.lastToast());

		putStoneTurtleInSlotA();
		GameRun.click(R.id.pet_attribute);
		GameRun.clickText(GameRun.current.getString(R.string.cancel));
		GameRun.waitToast(GameRun.current.getString(R.string.played_restore));
		GameRun.click(R.id.pet_formation);
		GameRun.waitText("Team power 200", 10000);

		putStoneTurtleInSlotA();
		GameRun.click(R.id.pet_save);
		GameRun.waitToast(GameRun.current.getString(R.string.teach_pet_planok));
		GameRun.click(R.id.pet_close);
		assertNull(GameRun.find(R.id.pet_content));
		GameRun.clickTag(3);
		GameRun.click(R.id.pet_formation);
		GameRun.waitText("Team power 250", 10000);
	}

	/** Taps Stone turtle in the list, then slot A (Wolf cub's): Stone turtle takes the slot. */
	static void putStoneTurtleInSlotA() throws Exception {
		tapPet(1);
		GameRun.click(R.id.pet_a);
		assertEquals("Team power 250", text(R.id.pet_team_sword));
	}
}

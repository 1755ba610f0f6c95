package com.game.ui.pet;

import static com.game.ui.pet.PetViewJobTest.openPets;
import static com.game.ui.pet.PetViewJobTest.tapPet;
import static com.game.ui.pet.PetViewJobTest.waitPets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pet's soul is sealed, a pet released, a pet taken out of the formation. */
@RunWith(RobolectricTestRunner.class)
public class PetSealJobTest {

	/**
	 * The pet in the formation (Wolf cub) can be neither sealed nor released; Rest takes the selected pet out of its
	 * slot, and with no pet selected asks for one. Out of the formation, Seal soul asks with the message of the pet's
	 * grade (its quality: Wolf cub is grade 1); Later keeps the pet, Seal now takes it out of the list. Release asks
	 * with the pet's name and gives the copper back.
	 */
	@Test
	public void aSealedOrReleasedPetLeavesTheListAndAPetInTheFormationStays() throws Exception {
		openPets();
		tapPet(0);
		GameRun.click(R.id.pet_sealsoul);
		assertEquals(GameRun.current.getString(R.string.isplaying2), GameRun.lastToast());
		GameRun.click(R.id.pet_giveup);
		assertEquals(GameRun.current.getString(R.string.isplaying), GameRun.lastToast());
		GameRun.click(R.id.pet_formation);
		GameRun.click(R.id.pet_rest);
		assertEquals(GameRun.current.getString(R.string.reset_success), GameRun.lastToast());
		assertEquals("0", GameRun.text(R.id.current_nums));
		GameRun.click(R.id.pet_rest);
		assertEquals(GameRun.current.getString(R.string.please_select), GameRun.lastToast());

		GameRun.click(R.id.pet_attribute);
		tapPet(0);
		GameRun.click(R.id.pet_sealsoul);
		assertNotNull(GameRun.findText("Seal Wolf cub (grade 1) into an egg worth 0?"));
		GameRun.clickText(GameRun.current.getString(R.string.do_later));
		assertNull(GameRun.findText("Seal Wolf cub"));
		GameRun.click(R.id.pet_sealsoul);
		GameRun.clickText(GameRun.current.getString(R.string.seal_now));
		waitPets(2);

		tapPet(1);
		GameRun.click(R.id.pet_giveup);
		assertNotNull(GameRun.findText("Release [Grey wolf]? It will leave you for good."));
		GameRun.click(R.id.B_OK);
		GameRun.waitToast("Pet released, 50 copper returned");
		waitPets(1);
	}
}

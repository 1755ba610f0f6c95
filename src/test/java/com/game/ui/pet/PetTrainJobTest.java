package com.game.ui.pet;

import static com.game.ui.pet.PetViewJobTest.openPets;
import static com.game.ui.pet.PetViewJobTest.tapPet;
import static com.belnedex.test.GameRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The develop tab trains a pet's attribute, the feed tab feeds it fruit from the bag. */
@RunWith(RobolectricTestRunner.class)
public class PetTrainJobTest {

	/**
	 * Develop shows what each attribute gains and costs; Strength started makes the server's developed pet (power
	 * 110) take Wolf cub's place. An order that costs more copper than the pet has is refused; one that needs more gas
	 * offers to buy gas, and the gas bought shows. Feed: the fruit in the bag, tapped and fed, shows the gain.
	 */
	@Test
	public void aDevelopedPetGainsPowerAndAFedPetShowsWhatItGained() throws Exception {
		openPets();
		GameRun.click(R.id.pet_develop);
		tapPet(0);
		GameRun.waitText("Plan in progress (3)", 10000);
		assertEquals("Strength10  +2", text(R.id.pet_liliang));
		assertEquals("1000", text(R.id.pet_current_coin));
		assertEquals("10", text(R.id.pet_current_gas));
		GameRun.click(R.id.pet_liliang);
		assertEquals("100", text(R.id.pet_need_coin));
		assertEquals("5", text(R.id.pet_need_gas));
		GameRun.click(R.id.pet_develop_start);
		GameRun.waitText("110", 10000);

		GameRun.click(R.id.pet_sudu);
		GameRun.click(R.id.pet_develop_start);
		assertEquals(GameRun.current.getString(R.string.ts_notcoin), GameRun.lastToast());
		GameRun.click(R.id.pet_lingli);
		GameRun.click(R.id.pet_develop_start);
		assertNotNull(GameRun.findText("Not enough gas. Buy gas for 20 gold?"));
		GameRun.clickText(GameRun.current.getString(R.string.trader_item_buy_btn));
		GameRun.check(GameRun.waitFor(() -> "60".equals(text(R.id.pet_current_gas)), 10000), "60 gas");

		GameRun.click(R.id.pet_new_feed);
		tapPet(0);
		GameRun.tap(((GridView) GameRun.find(R.id.pet_feed_gridview1)).getChildAt(0));
		GameRun.click(R.id.pet_feed_button);
		GameRun.waitToast(GameRun.current.getString(R.string.ts_petfeed_sucess));
		assertNotNull(GameRun.findText(GameRun.current.getString(R.string.petfusion_strengthziyu)));
		assertEquals("3", text(R.id.property_value));
	}
}

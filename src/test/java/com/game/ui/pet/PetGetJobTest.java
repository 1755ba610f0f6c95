package com.game.ui.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pet hunt lists the pets on offer; a pet whose time is up is caught, a secret pet bought. */
@RunWith(RobolectricTestRunner.class)
public class PetGetJobTest {

	/**
	 * The hunt button shows the offers of the server with their timers and the gift cash. Wolf cub (time up) is
	 * caught: its egg shows and the offer leaves the list. Stone turtle, still waiting, takes no tap. The secret pet
	 * asks for its price in gift cash, then spins the reward wheel of its item until the prize the server drew.
	 */
	@Test
	public void aPetWhoseTimeIsUpIsCaughtAndASecretPetSpinsTheWheel() throws Exception {
		GameRun.enterWorld("Pia");
		GameRun.clickTag(41);
		GameRun.waitText("Secret pet", 10000);
		assertNotNull(GameRun.findText("Time left: 01:00:00"));
		GameRun.waitText("Time left: 00:59:5", 5000);
		assertEquals("200", ((TextView) GameRun.find(R.id.petget_mycashgift)).getText().toString());

		assertEquals(GameRun.current.getString(R.string.petget_get), button("Wolf cub").getText().toString());
		GameRun.press(button("Wolf cub"));
		GameRun.waitText("Pet egg  x 1", 10000);
		GameRun.click(R.id.petget_notice_ok);
		GameRun.check(GameRun.waitFor(() -> button("Wolf cub") == null, 10000), "Wolf cub's offer to go");

		GameRun.press(button("Stone turtle"));
		GameRun.idle(1000);
		assertNotNull(button("Stone turtle"));

		GameRun.press(button("Secret pet"));
		assertNotNull(GameRun.findText("Hunting costs 100"));
		GameRun.clickText(GameRun.current.getString(R.string.ok));
		assertEquals("Pet egg", ((TextView) GameRun.waitView(R.id.itemname, 10000)).getText().toString());
		assertEquals("Pet skill book", ((TextView) GameRun.waitView(R.id.reward_name, 10000)).getText().toString());
		assertEquals("100", ((TextView) GameRun.find(R.id.petget_mycashgift)).getText().toString());
		GameRun.click(R.id.singlebutton_OK);
		assertNull(GameRun.find(R.id.reward_name));
	}

	/** The get button of the offer showing this name, or null. */
	static TextView button(String name) {
		ListView list = (ListView) GameRun.find(R.id.petget_content);
		for (int i = 0; list != null && i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (((TextView) row.findViewById(R.id.petget_item_name)).getText().toString().equals(name)) {
				return (TextView) row.findViewById(R.id.petget_item_getpet);
			}
		}
		return null;
	}
}

package com.belnedex.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An activation (gift) code, on the code tab of the main menu's gift window. */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeJobTest {

	/**
	 * A code with a character outside digits and letters is refused as typed and not sent; an emptied field is
	 * told; a code the server does not know shows its message; the code it knows gives the reward the server
	 * lists (500 cash, three healing potions), shown in the reward window.
	 */
	@Test
	public void aKnownCodeGivesItsRewardAndBadOrUnknownCodesAreRefused() throws Exception {
		GameActivity world = GameRun.enterWorld("Kim");
		GameRun.clickTag(31);
		GameRun.waitView(R.id.activitykey_button, 10000).performClick();
		GameRun.type(R.id.input, "AB-12");
		assertEquals(world.getString(R.string.ts_activate_error), GameRun.lastToast());
		GameRun.click(R.id.accept);
		assertFalse(GameRun.server.asked.contains("4003"));
		GameRun.type(R.id.input, "");
		assertEquals(world.getString(R.string.ts_activate_empty), GameRun.lastToast());

		GameRun.type(R.id.input, "WRONG1");
		GameRun.click(R.id.accept);
		GameRun.waitToast("This code is not valid.-1101");

		GameRun.type(R.id.input, "GIFT2024");
		GameRun.click(R.id.accept);
		GameRun.waitToast(world.getString(R.string.ts_access_pls_check));
		GameRun.waitText("Healing potion", 5000);
		assertNotNull(GameRun.findText("500"));
		assertNotNull(GameRun.findText("3"));
		GameRun.click(R.id.IB_getthingOK);
		assertNull(GameRun.findText("Healing potion"));
	}
}

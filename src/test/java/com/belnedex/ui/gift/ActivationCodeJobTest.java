package com.belnedex.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** An activation (gift) code, on the code tab of the main menu's gift window. */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeJobTest {

	/**
	 * A code with a character outside digits and letters is refused as typed and not sent; an emptied field is
	 * told; a code the server does not know shows its message; the code it knows gives the reward the server
	 * lists (500 cash, three healing potions), shown in the reward window. When the role asked for again has
	 * risen to level 15 with its first attribute up but the same life, the level-up popup plays the rise, and its
	 * end hides the row.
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

		GameRun.server.use("1301.up");
		// the level-up popup's animation: the choreographer's frames wait for the clock
		ShadowChoreographer.setPaused(true);
		GameRun.type(R.id.input, "GIFT2024");
		GameRun.click(R.id.accept);
		GameRun.waitView(R.id.IB_getthingOK, 5000);
		GameRun.click(R.id.IB_getthingOK);
		final View risen = GameRun.waitView(R.id.attr1, 10000);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !risen.isShown();
			}
		}, 10000), "the level-up popup to end");
		assertEquals(View.GONE, risen.getVisibility());
	}
}

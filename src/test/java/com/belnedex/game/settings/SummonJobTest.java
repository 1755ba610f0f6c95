package com.belnedex.game.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belnedex.game.action.MapController;
import com.belnedex.game.base.GameState;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Activating the companion spirit from the summon button (menu button 12). */
@RunWith(RobolectricTestRunner.class)
public class SummonJobTest {

	/**
	 * Below level 15 the button does not glow and a tap on it asks nothing. Once the game has the role at level 15
	 * (asked again after a gift is taken) the button glows; tapping it asks whether to summon; Cancel leaves the
	 * spirit away, OK activates it (3601): it follows the hero, with the spirit's model, and the button asks no more.
	 */
	@Test
	public void theSpiritIsSummonedOnce() throws Exception {
		GameRun.enterWorld("Kai");
		final MapController map = MapController.getInstance();
		assertFalse(GameRun.findTag(12).findViewWithTag(Integer.valueOf(89757)).isShown());
		assertFalse(map.heroPet.visible);
		GameRun.clickTag(12);
		GameRun.idle(1000);
		assertNull(GameRun.findText("Tap to summon"));

		GameRun.server().use("1301.gate"); // the server now holds the role at level 15
		GameRun.clickTag(31);
		GameRun.waitView(R.id.activitykey_button, 10000).performClick();
		GameRun.type(R.id.input, "GIFT2024");
		GameRun.click(R.id.accept);
		GameRun.waitView(R.id.IB_getthingOK, 5000);
		GameRun.click(R.id.IB_getthingOK); // the reward taken, the game asks for the role again
		GameRun.click(R.id.gift_closeimagebutton);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View button = GameRun.findTag(12);
				return button != null && button.findViewWithTag(Integer.valueOf(89757)).isShown();
			}
		}, 10000), "the summon button to glow");
		GameRun.clickTag(12);
		GameRun.waitText("Tap to summon", 5000);
		GameRun.click(R.id.IB_noticecancel);
		assertNull(GameRun.findText("Tap to summon"));
		assertFalse(map.heroPet.visible);

		GameRun.clickTag(12);
		GameRun.click(R.id.IB_noticeok);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.heroPet.visible;
			}
		}, 10000), "the spirit");
		assertEquals(41001, GameState.roleId);
		assertEquals(41001, map.heroPet.model.id);
		GameRun.clickTag(12);
		assertNull(GameRun.findText("Tap to summon"));
		assertTrue(map.heroPet.visible);
	}
}

package com.belnedex.ui.gift;

import static org.junit.Assert.assertNotNull;

import com.belnedex.test.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-recharge gift of a role above level 3, which gets no invite item. */
@RunWith(RobolectricTestRunner.class)
public class FirstRechargeLevelTest {

	/** The invite items are for levels 1 to 3; at level 15 the popup shows the bag's own items. */
	@Test
	public void aRoleAboveLevelThreeSeesTheBag() throws Exception {
		GameRun.server().use("1301.gate"); // the server holds the role at level 15
		GameRun.enterWorld("Flo");
		GameRun.clickTag(32);
		GameRun.waitText("10000", 10000);
		assertNotNull(GameRun.findText("x5"));
	}
}

package com.belnedex.ui.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Items used from their tips: a potion leaves one fewer in its stack, a box shows what it held, a token opens the money tree, a fruit its wheel, an egg its pet, a VIP card its time. */
@RunWith(RobolectricTestRunner.class)
public class ItemUseJobTest {

	@Test
	public void aBoxShowsWhatItHeldATokenOpensTheTreeAFruitItsWheel() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);

		use(0);
		GameRun.check(GameRun.waitFor(() -> ((ItemInfo) BagPanel.bagBoard.items.get(0)).stack == 4, 5000), "four potions");

		use(3);
		GameRun.waitView(R.id.IB_getthingOK, 5000);
		assertNotNull(GameRun.findText("Healing potion"));
		assertNotNull(GameRun.findText("1000"));
		GameRun.click(R.id.IB_getthingOK);
		assertNull(GameRun.find(R.id.IB_getthingOK));
		GameRun.tapCell(R.id.baglayout_bag, 3);
		assertNull(GameRun.findText("Gift box"));

		use(4);
		GameRun.waitView(R.id.rock1bt, 5000);
		GameRun.click(R.id.close);
		GameRun.clickTag(2);

		use(6);
		GameRun.waitView(R.id.start_fete, 5000);
		assertNotNull(GameRun.findText("Lucky fruit"));
		GameRun.click(R.id.start_fete);
		GameRun.waitView(R.id.singlebutton_OK, 20000);
		assertEquals("Healing potion", ((TextView) GameRun.find(R.id.reward_name)).getText().toString());
		GameRun.click(R.id.singlebutton_OK);
		assertNull(GameRun.find(R.id.start_fete));

		use(5);
		GameRun.waitText("Wolf cub", 5000);
		assertNotNull(GameRun.findText("Get pet"));
		GameRun.click(R.id.roleup_okbutton);

		use(9);
		GameRun.waitView(R.id.roleup_okbutton, 5000);
		assertNotNull(GameRun.findText(GameRun.current.getString(R.string.abstractitem_vip_get)));
		assertNotNull(GameRun.findText("24 h"));
		GameRun.click(R.id.roleup_okbutton);
		assertNull(GameRun.find(R.id.roleup_okbutton));
	}

	/** Taps the cell's item and the use button of its tips. */
	private static void use(int cell) throws Exception {
		GameRun.tapCell(R.id.baglayout_bag, cell);
		GameRun.click(R.id.consumable_tips_usebutton);
		GameRun.idle(1000);
	}
}

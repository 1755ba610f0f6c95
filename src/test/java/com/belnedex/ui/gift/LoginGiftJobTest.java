package com.belnedex.ui.gift;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login-day and online gifts, from the main menu's gift button. */
@RunWith(RobolectricTestRunner.class)
public class LoginGiftJobTest {

	/**
	 * The gift window opens on the login days: the server counts three, so day 1 offers its gift (the game
	 * data's two healing potions), which claimed shows what it gave and leaves day 2 next. The online tab's
	 * five-minute gift is due: claimed, it is taken and the fifteen-minute gift counts down; its button only
	 * says to wait.
	 */
	@Test
	public void theDayGiftAndTheDueOnlineGiftAreClaimedAndTheNextOneMustWait() throws Exception {
		final GameActivity world = GameRun.enterWorld("Gil");
		GameRun.clickTag(26);
		TextView accept = (TextView) GameRun.waitView(R.id.gift_accetp_one, 10000);
		assertEquals(world.getString(R.string.gift_layout_acceptreward), accept.getText().toString());
		assertEquals("1", text(R.id.gift_continue_content1_daysum));
		assertEquals("2", text(R.id.gift_continue_content5_daysum));
		GameRun.press(accept);
		GameRun.waitText("Healing potion", 5000);
		waitFor(world.getString(R.string.junior_part_getsuccess), 0);
		GameRun.click(R.id.IB_getthingOK);
		waitFor("2", R.id.gift_continue_content1_daysum);

		GameRun.press(GameRun.find(R.id.gift_everyday_button));
		GameRun.waitView(R.id.gift_five_minute_eleven, 5000);
		waitFor(world.getString(R.string.gift_layout_acceptreward), R.id.gift_five_minute_eleven);
		GameRun.press(GameRun.find(R.id.gift_five_minute_eleven));
		waitFor(world.getString(R.string.ts_access_success), 0);
		GameRun.waitText(world.getString(R.string.arrest_got), 5000);
		GameRun.waitText("00:09:5", 5000);
		GameRun.press(GameRun.findText(world.getString(R.string.commerce_wait)));
		assertEquals(world.getString(R.string.ts_nocanget_timeretart), GameRun.lastToast());
	}

	/** Idles until the view with this id (0: the latest toast) shows the text. */
	static void waitFor(final String text, final int id) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(id == 0 ? GameRun.lastToast() : text(id));
			}
		}, 5000), "\"" + text + "\"" + (id == 0 ? " as a toast" : ""));
	}

	static String text(int id) {
		View v = GameRun.find(id);
		return v == null ? null : ((TextView) v).getText().toString();
	}
}

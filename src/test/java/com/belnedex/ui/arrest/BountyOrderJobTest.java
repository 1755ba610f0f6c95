package com.belnedex.ui.arrest;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.action.MapController;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I11: bounty orders at the bounty board. */
@RunWith(RobolectricTestRunner.class)
public class BountyOrderJobTest {

	/**
	 * The bounty board shows the orders left today, the refresh price and three orders: one to take, one under
	 * way, one done. The free one is taken (then shown under way); the done one is handed in and a new order
	 * comes in its place; refreshing for copper brings new orders and the new price.
	 */
	@Test
	public void bountyOrdersAreTakenHandedInAndRefreshed() throws Exception {
		GameActivity world = GameRun.enterWorld("Ren");
		tapNpc(world, 107);
		waitText(R.id.reward_that_content_progress, "Left today: 6/10");
		assertEquals(String.format(world.getString(R.string.reward_cost), 50), text(R.id.reward_that_content_costvalue));
		assertEquals("Wolf king", text(R.id.reward_that_name1));
		assertEquals(world.getString(R.string.gift_layout_acceptreward), text(R.id.reward_that_reward_status1));
		assertEquals(world.getString(R.string.reward_ontheway), text(R.id.reward_that_reward_status2));
		assertEquals(world.getString(R.string.submit), text(R.id.reward_that_reward_status3));

		GameRun.click(R.id.reward_that_reward_status1);
		waitText(R.id.reward_that_reward_status1, world.getString(R.string.reward_ontheway));
		assertEquals("Left today: 5/10", text(R.id.reward_that_content_progress));
		GameRun.click(R.id.reward_that_reward_status3);
		waitText(R.id.reward_that_reward_status3, world.getString(R.string.gift_layout_acceptreward));

		GameRun.click(R.id.reward_that_refresh);
		waitText(R.id.reward_that_content_costvalue, String.format(world.getString(R.string.reward_cost), 100));
		assertEquals(world.getString(R.string.gift_layout_acceptreward), text(R.id.reward_that_reward_status2));
	}

	private static String text(int id) {
		return ((TextView) GameRun.find(id)).getText().toString();
	}

	private static void waitText(final int id, final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(id) != null && text.equals(text(id));
			}
		}, 30000), "\"" + text + "\"");
	}

	/** Taps the map object with this id where the game draws it; the hero walks to it. */
	private static void tapNpc(GameActivity world, final int id) throws Exception {
		final MapController map = MapController.getInstance();
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.findNpc(id) != null;
			}
		}, 20000), "map object " + id);
		GameSprite s = map.findNpc(id);
		float x = (float) ((s.posX - s.offsetX / 1.5 + s.offsetX / 2 - map.viewport.x) / DeviceInfo.scaleX);
		float y = (float) ((s.posY - s.offsetY / 2 - map.viewport.y) / DeviceInfo.scaleY);
		View game = ((ViewGroup) world.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		GameRun.idle(100);
		game.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(100);
	}
}

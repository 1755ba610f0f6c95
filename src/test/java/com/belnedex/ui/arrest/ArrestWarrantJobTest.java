package com.belnedex.ui.arrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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

/** I10: arrest warrants at the constable. */
@RunWith(RobolectricTestRunner.class)
public class ArrestWarrantJobTest {

	/**
	 * The constable opens on publishing: warrants left today, the tokens the role holds (one town token). A town
	 * warrant is published (confirmed): one fewer left today, no token left, so its button is off. On taking: a
	 * warrant is taken (told, and its row then shows it under way); a finished one is handed in for its reputation;
	 * the records list the warrants by kind.
	 */
	@Test
	public void warrantsArePublishedTakenHandedInAndRecorded() throws Exception {
		GameActivity world = GameRun.enterWorld("Qin");
		tapNpc(world, 108);
		waitText(R.id.arrest_progress, "Left today: 3/10");
		assertEquals(world.getString(R.string.arrest_out_describe), text(R.id.arrest_describe));
		assertEquals(String.format(world.getString(R.string.arrest_counts), 1), text(R.id.arrest_count5));
		assertEquals(String.format(world.getString(R.string.arrest_counts), 0), text(R.id.arrest_count6));
		GameRun.click(R.id.arrest_operate5);
		GameRun.waitText("Publish a Town warrant? It pays 1800 exp", 10000);
		GameRun.click(R.id.notice_yeap);
		waitText(R.id.arrest_progress, "Left today: 2/10");
		assertEquals(String.format(world.getString(R.string.arrest_counts), 0), text(R.id.arrest_count5));
		assertFalse(GameRun.find(R.id.arrest_operate5).isClickable());

		GameRun.click(R.id.arrest_input);
		waitText(R.id.arrest_progress, "Left today: 5/10");
		GameRun.click(R.id.arrest_operate1);
		GameRun.waitText(world.getString(R.string.arrest_receive_tips), 10000);
		GameRun.click(R.id.notice_yeap);
		waitText(R.id.arrest_operate1, world.getString(R.string.reward_ontheway));
		assertEquals(world.getString(R.string.submit), text(R.id.arrest_operate4));
		GameRun.click(R.id.arrest_operate4);
		GameRun.waitText(world.getString(R.string.arrest_submit_tips1), 10000);
		assertNotNull(GameRun.findText("20" + world.getString(R.string.arrest_submit_tips3)));
		GameRun.click(R.id.notice_yeap);

		GameRun.click(R.id.arrest_record);
		waitText(R.id.record_village_getin, "4" + world.getString(R.string.strengthen_warnning3));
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

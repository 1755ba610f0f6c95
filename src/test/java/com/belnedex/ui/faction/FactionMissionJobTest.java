package com.belnedex.ui.faction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

/** H4: the faction mission, taken and handed in at the faction envoy in the town. */
@RunWith(RobolectricTestRunner.class)
public class FactionMissionJobTest {

	/**
	 * The role walks to the envoy (tapped on the map), whose dialog shows the mission, its rewards and the
	 * item it needs; taking it tells that it can be handed in at once and opens the dialog again to hand in;
	 * handing in shows the reward, and the dialog then offers the next mission. Close puts the dialog away.
	 */
	@Test
	public void aRoleTakesAndHandsInTheFactionMission() throws Exception {
		GameActivity world = GameRun.enterWorld("Fay");
		tapNpc(world, 109);
		TextView operate = (TextView) GameRun.waitView(R.id.fmission_operate, 30000);
		GameRun.waitText("Envoy", 10000);
		waitLabel(operate, world.getString(R.string.arrest_input));
		assertEquals("20", ((TextView) GameRun.find(R.id.fmission_contribute)).getText().toString());
		assertEquals("120", ((TextView) GameRun.find(R.id.fmission_roleexp)).getText().toString());
		GameRun.waitText("Healing potion", 1000);

		GameRun.click(R.id.fmission_operate);
		GameRun.waitText(world.getString(R.string.faction_mission_warnning), 10000);
		assertNull(GameRun.find(R.id.fmission_operate));
		GameRun.clickText(world.getString(R.string.faction_mission_submit));
		waitLabel((TextView) GameRun.waitView(R.id.fmission_operate, 10000), world.getString(R.string.cycletask_submit));

		GameRun.click(R.id.fmission_operate);
		GameRun.waitText(world.getString(R.string.faction_mission_warnning1), 10000);
		GameRun.waitText("Gift box", 1000);
		GameRun.click(R.id.singlebutton_OK);
		waitLabel(operate, world.getString(R.string.arrest_input));
		GameRun.click(R.id.fmission_close);
		assertNull(GameRun.find(R.id.fmission_operate));
	}

	/** Taps the map object with this id where the game draws it; the hero walks to it. */
	public static void tapNpc(GameActivity world, int id) throws Exception {
		final MapController map = MapController.getInstance();
		final int npc = id;
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.findNpc(npc) != null;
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

	static void waitLabel(final TextView v, final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return v.getText().toString().equals(text);
			}
		}, 10000), "the button to read " + text);
	}
}

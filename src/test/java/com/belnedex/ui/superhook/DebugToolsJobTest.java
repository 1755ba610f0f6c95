package com.belnedex.ui.superhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.TeachConst;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * In a debug build the HUD starts a tutorial, and the debug panel adds an item by its number and plays a dialogue
 * scene; an item number or module id that is no number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsJobTest {

	@Test
	public void theDebugPanelAddsAnItemAndPlaysADialogueAndTheHudStartsATutorial() throws Exception {
		GameConfig.debugMode = true;
		GameActivity world = GameRun.enterWorld("Dev");

		// the HUD's teach button offers two tutorials; WEIYANG starts the pet fusion one (13) at its menu button
		GameRun.click(R.id.teachMisson);
		GameRun.findText("WEIYANG").performClick();
		assertEquals(13, TeachConst.curTeach);
		GameRun.idle(200);
		assertNull(GameRun.findText("WEIYANG"));

		// an item number that is no number is refused; 4810 reaches the bag
		GameRun.click(R.id.superhookonoff);
		GameRun.click(R.id.itemhook);
		answer("scroll");
		assertEquals(world.getString(R.string.ts_in_goods_number), GameRun.lastToast());
		// a module id too long for a number is refused with the hint
		GameRun.click(R.id.teach);
		answer("99999999999");
		assertEquals(world.getString(R.string.ts_in_testmodule_id), GameRun.lastToast());
		GameRun.click(R.id.itemhook);
		answer("4810");
		GameRun.click(R.id.superhookonoff);
		GameRun.clickTag(2);
		final int cell = firstFreeCell();
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				GameRun.tapCell(R.id.baglayout_bag, cell);
				return GameRun.findText("Takes you back to the town.") != null;
			}
		}, 10000), "the scroll's tips in the bag");
		GameRun.back();
		GameRun.back();

		// dialogue scene 1 opens the elder's words
		GameRun.click(R.id.superhookonoff);
		GameRun.click(R.id.talkhook);
		answer("1");
		GameRun.waitText("Welcome to the town, traveller.", 5000);
	}

	/** Types into the debug panel's open question and confirms it. */
	private static void answer(String text) throws Exception {
		AlertDialog dialog = (AlertDialog) GameRun.lastDialog();
		((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.idle(1000);
	}

	/** The bag cell that a new item takes: the first one the stand-in's start bag leaves free. */
	private static int firstFreeCell() throws Exception {
		JSONArray bag = new JSONObject(new String(Files.readAllBytes(new File(StandInServer.TABLE).toPath()), "UTF-8"))
				.getJSONArray("bag");
		Set<Integer> taken = new HashSet<Integer>();
		for (int i = 0; i < bag.length(); i++) {
			taken.add(bag.getJSONObject(i).getInt("loc"));
		}
		int cell = 0;
		while (taken.contains(cell)) {
			cell++;
		}
		return cell;
	}
}

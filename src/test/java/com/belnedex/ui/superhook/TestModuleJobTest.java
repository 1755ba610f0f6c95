package com.belnedex.ui.superhook;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L7: in a debug build the debug panel asks for a module id; a number too long for an id is refused with the hint. */
@RunWith(RobolectricTestRunner.class)
public class TestModuleJobTest {

	@Test
	public void aModuleIdTooLongForANumberIsRefused() throws Exception {
		GameConfig.debugMode = true;
		GameActivity world = GameRun.enterWorld("Dev");
		GameRun.click(R.id.superhookonoff);
		GameRun.click(R.id.teach);
		AlertDialog dialog = (AlertDialog) GameRun.lastDialog();
		((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("99999999999");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.idle(500);
		assertEquals(world.getString(R.string.ts_in_testmodule_id), GameRun.lastToast());
	}
}

package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher through the build's sign-in (UC), the server list and a new role to the world. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

	@Test
	public void signsInListsTheServersCreatesANamedRoleAndEntersTheWorld() throws Exception {
		GameRun.launch(1, "uc-player");
		GameRun.waitScreen(ServerActivity.class, 60000);
		GameRun.chooseServer("Stand-in 1");
		GameRun.waitScreen(CreateRoleActivity.class, 10000);
		GameRun.createRole(R.id.radio3);
		GameRun.nameRole("Ayla");
		assertEquals("Ayla", ((TextView) GameRun.find(R.id.head_name)).getText().toString());
		assertNotNull("the main menu button", GameRun.find(R.id.zk_menubar));
	}
}

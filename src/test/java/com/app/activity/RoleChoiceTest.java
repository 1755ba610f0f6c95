/*
 * One Robolectric test driven through GameRun. The first launch makes a role; a second launch with
 * the same device key must land on the role screen, and the name shown there must appear as the
 * game screen's head name.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A guest picks the server by double tap and makes a role; the next start resumes the login and enters with it. */
@RunWith(RobolectricTestRunner.class)
public class RoleChoiceTest {

	@Test
	public void theNextStartChoosesTheRoleAndEntersTheWorld() throws Exception {
		GameRun.launch(0, "guest-device-7");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		GameRun.click(R.id.createrole_server);
		GameRun.waitScreen(ServerActivity.class, 10000);
		View row = GameRun.serverRow("Stand-in 1");
		GameRun.tap(row);
		GameRun.tap(row);
		GameRun.waitScreen(CreateRoleActivity.class, 10000);
		GameRun.click(R.id.radio1);
		GameRun.click(R.id.bt_goon);
		GameRun.waitScreen(MediaActivity.class, 10000);

		// This uses the same device key as the first launch, so the role made above is the one
		// expected here.
		GameRun.launch(0, "guest-device-7");
		GameRun.waitScreen(ChoiseRoleActivity.class, 60000);
		// The name is read before entering the world, so the head name can be compared with it. It
		// stays null if the view is not a TextView.
		String name = GameRun.waitView(R.id.sel_role_name, 10000) instanceof TextView
				? ((TextView) GameRun.find(R.id.sel_role_name)).getText().toString() : null;
		GameRun.click(R.id.bt_goon);
		GameRun.waitScreen(GameActivity.class, 10000);
		GameRun.waitText(name, 10000);
		assertEquals(name, ((TextView) GameRun.find(R.id.head_name)).getText().toString());
	}
}

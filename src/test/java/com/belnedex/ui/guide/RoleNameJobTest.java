package com.belnedex.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.activity.CreateRoleActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Naming the role at the quest's prompt (PopupShowTask 1): the dice's names and a name the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class RoleNameJobTest {

	/**
	 * The dice asks the server for names (1311) and puts them in the field one after another. A name another player
	 * holds is refused (1310, -1009): its error shows and OK works again, as it does after a lost connection; a free
	 * name then names the role.
	 */
	@Test
	public void theDiceSuggestsNamesAndATakenNameIsRefused() throws Exception {
		GameRun.launch(0, "device-naming");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		GameRun.createRole(R.id.radio2);
		GameRun.waitScreen(GameActivity.class, 30000);
		final TextView name = (TextView) GameRun.waitView(R.id.ET_nameinput, 30000);
		GameRun.click(R.id.IB_choicename);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return name.getText().toString().equals("Ann");
			}
		}, 10000), "the first name");
		GameRun.click(R.id.IB_choicename);
		assertEquals("Bai", name.getText().toString());

		GameRun.type(R.id.ET_nameinput, "Lin");
		GameRun.click(R.id.makenameB_OK);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.lastToast() != null && GameRun.lastToast().startsWith("This name is already taken.");
			}
		}, 10000), "the refusal");
		assertTrue(GameRun.find(R.id.makenameB_OK).isEnabled());

		// a lost connection (nothing listens at the game address) leaves OK usable again too
		final View ok = GameRun.find(R.id.makenameB_OK);
		Object ip = GameConfig.serverInfo.ips.get(GameConfig.routeType);
		GameConfig.serverInfo.ips.put(GameConfig.routeType, "127.0.0.1:1");
		GameRun.click(R.id.makenameB_OK);
		boolean usable = GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ok.isClickable();
			}
		}, 10000);
		GameConfig.serverInfo.ips.put(GameConfig.routeType, ip);
		GameRun.check(usable, "OK after a lost connection");

		GameRun.nameRole("Mira");
		assertEquals("Mira", ((TextView) GameRun.find(R.id.head_name)).getText().toString());
	}
}

package com.belnedex.ui.toprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rankings and other players' details. */
@RunWith(RobolectricTestRunner.class)
public class RankingJobTest {

	/**
	 * The ranking button opens the level ranking: the players in order with their level and the role's own rank; a
	 * row shows the player's card, Details the player's stats, Add friend sends an application; the pets tab ranks
	 * the pets with their owners, and a pet's row shows the pet's card.
	 */
	@Test
	public void theLevelRankingShowsAPlayersCardAndDetailsAndThePetTabThePets() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(14);
		GameRun.waitText("Mei", 5000);
		ListView rows = (ListView) GameRun.find(R.id.listview);
		assertEquals(2, rows.getCount());
		assertEquals("Level ranking", GameRun.text(R.id.infotext));
		assertEquals("12", ((TextView) rows.getChildAt(0).findViewById(R.id.text2)).getText().toString());
		assertEquals("Lin", ((TextView) rows.getChildAt(1).findViewById(R.id.text0)).getText().toString());
		assertEquals("3", GameRun.text(R.id.myrank));
		assertEquals("Kai", GameRun.text(R.id.textview0));

		GameRun.clickText("Mei");
		GameRun.waitView(R.id.mail_private_letter_roledata_layout, 5000);
		assertEquals("ID：20002", GameRun.text(R.id.calling_idvalue));
		assertEquals("600", GameRun.text(R.id.calling_swordvalue));
		assertEquals("Taiqing", GameRun.text(R.id.calling_schoolvalue));
		GameRun.click(R.id.calling_detail);
		GameRun.waitText("Lv 12", 5000);
		assertEquals("Mei", GameRun.text(R.id.role_uname));
		assertEquals("600", GameRun.text(R.id.role_sword));
		GameRun.back();
		assertNull(GameRun.find(R.id.role_uname));

		// details that fail to load are reported and close the popup, which showed Mei's
		GameRun.server.use("1301.gone");
		GameRun.clickText("Lin");
		GameRun.waitView(R.id.mail_private_letter_roledata_layout, 5000);
		GameRun.click(R.id.calling_detail);
		GameRun.waitToast(GameRun.current.getString(R.string.ts_web_exception));
		assertNull(GameRun.find(R.id.role_uname));

		GameRun.clickText("Mei");
		GameRun.waitView(R.id.mail_private_letter_roledata_layout, 5000);
		GameRun.click(R.id.calling_del);
		GameRun.waitToast("Application sent");
		assertNull(GameRun.find(R.id.mail_private_letter_roledata_layout));

		GameRun.click(R.id.ex4);
		GameRun.waitText("Stone turtle", 5000);
		assertEquals("Pet ranking", GameRun.text(R.id.infotext));
		assertNotNull(GameRun.findText("300"));
		GameRun.clickText("Wolf cub");
		assertEquals("Wolf cub", GameRun.text(R.id.pet_namevalue));
		assertEquals("Lin", GameRun.text(R.id.pet_ownervalue));
		assertEquals("3", GameRun.text(R.id.pet_levelvalue));
		assertNull(GameRun.find(R.id.calling_idvalue));

		// so does a pet's window, which showed the wolf cub
		GameRun.click(R.id.calling_detail);
		GameRun.waitText(R.id.pet_name, "Wolf cub", 5000);
		GameRun.back();
		GameRun.server.use("1804.gone");
		GameRun.clickText("Stone turtle");
		GameRun.click(R.id.calling_detail);
		GameRun.waitToast(GameRun.current.getString(R.string.ts_web_exception));
		assertNull(GameRun.find(R.id.pet_name));

		// a full list of a hundred rows shows its last row's rank with three digits
		ArrayList<RankItem> hundred = new ArrayList<RankItem>();
		for (int i = 1; i <= 100; i++) {
			hundred.add(new RankItem(i, "Player " + i, "", "1", 30000 + i));
		}
		TopRankPanel.instance.adapter.setPendingItems(hundred);
		TopRankPanel.instance.adapter.notifyDataSetChanged();
		View last = TopRankPanel.instance.adapter.getView(99, null, rows);
		assertEquals(View.VISIBLE, last.findViewById(R.id.number0).getVisibility());
		assertEquals(View.VISIBLE, last.findViewById(R.id.number2).getVisibility());

		GameRun.click(R.id.closebt);
		assertNull(GameRun.find(R.id.listview));
	}
}

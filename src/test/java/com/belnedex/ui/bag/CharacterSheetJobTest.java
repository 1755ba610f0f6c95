package com.belnedex.ui.bag;

import static org.junit.Assert.assertEquals;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The character sheet (menu module 1, RoleInfoPanel), filled from the role's data (1301) and status (1305). */
@RunWith(RobolectricTestRunner.class)
public class CharacterSheetJobTest {

	/**
	 * The HUD's head and the sheet show the role's name, level, id and attributes as the server holds them; the
	 * head's recharge button opens the recharge page.
	 */
	@Test
	public void theSheetShowsTheRolesNameLevelAndAttributes() throws Exception {
		GameRun.enterWorld("Kai");
		assertEquals("LV.1", GameRun.text(R.id.head_level));
		assertEquals("HP100", GameRun.text(R.id.head_hp));
		GameRun.clickTag(1);
		GameRun.waitView(R.id.role_uname, 5000);
		assertEquals("Kai", GameRun.text(R.id.role_uname));
		assertEquals("Lv 1", GameRun.text(R.id.role_level));
		assertEquals("ID：10001", GameRun.text(R.id.role_id));
		assertEquals("100", GameRun.text(R.id.role_lvalue));
		assertEquals("10", GameRun.text(R.id.role_pvalue));
		assertEquals("2--1", GameRun.text(R.id.role_patkvalue));
		GameRun.click(R.id.head_recharge);
		GameRun.waitView(R.id.recharge_do, 5000);
	}
}

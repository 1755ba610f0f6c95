package com.belnedex.ui.petfusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.AdapterView;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fusion panel fuses a material pet into a main pet. */
@RunWith(RobolectricTestRunner.class)
public class PetFusionJobTest {

	/**
	 * The fusion button opens the panel; Stone turtle chosen as main pet shows the server's forecast (power 180, one
	 * plum, 50%) and the fusion data's rule for its grade (one level-10 pet of the same grade); Grey wolf chosen as
	 * material and Start show the success popup with the essence; OK fuses, and the material leaves the pet list.
	 * Grey wolf as main pet finds no material that meets the rule, and the panel says what is needed.
	 */
	@Test
	public void aMaterialPetFusedIntoTheMainPetLeavesTheList() throws Exception {
		GameRun.enterWorld("Pia");
		GameRun.clickTag(49);
		chooseMainPet(2);
		GameRun.click(R.id.petfusion_select1);
		assertEquals("1", GameRun.text(R.id.petfusiondialog_nonumber));
		assertEquals("Needs level 10", GameRun.text(R.id.petfusiondialog_noleve));
		GameRun.click(R.id.petsion_noticeok);

		chooseMainPet(1);
		assertEquals("Stone turtle", GameRun.text(R.id.petfusion_onename));
		assertEquals("180+", GameRun.text(R.id.petfusion_twofightnumber));
		assertEquals("50%", GameRun.text(R.id.petfusion_onetwo_jilv));
		GameRun.click(R.id.petfusion_select1);
		assertNotNull(GameRun.findText("Level 10 pets"));
		assertEquals(1, list().getCount());
		pick(0);
		GameRun.click(R.id.petfusion_start);
		assertEquals("Stone turtle", ((TextView) GameRun.waitView(R.id.petfusionsucess_name, 10000)).getText().toString());
		assertEquals("Essence 5", GameRun.text(R.id.petfusionsucess_danqinumber));
		GameRun.click(R.id.petsionsu_noticeok);
		GameRun.waitText("(A sturdy guard for the back row.)", 10000);

		GameRun.click(R.id.petfusion_petoneimg);
		GameRun.waitView(R.id.petfusionlist_listv, 10000);
		assertEquals(2, list().getCount());
	}

	/** Taps the main pet's place and picks the pet at this place of the list (Wolf cub, Stone turtle, Grey wolf). */
	static void chooseMainPet(int position) throws Exception {
		GameRun.click(R.id.petfusion_petoneimg);
		GameRun.waitView(R.id.petfusionlist_listv, 10000);
		pick(position);
	}

	/** Scrolls the shown pet list to this place and picks the pet there. */
	static void pick(int position) throws Exception {
		AdapterView<?> list = list();
		list.setSelection(position);
		GameRun.idle(100);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getPositionForView(list.getChildAt(i)) == position) {
				GameRun.tap(list.getChildAt(i));
				GameRun.idle(500);
				return;
			}
		}
		throw new AssertionError("no pet at " + position + " in the list");
	}

	static AdapterView<?> list() {
		return (AdapterView<?>) GameRun.find(R.id.petfusionlist_listv);
	}
}

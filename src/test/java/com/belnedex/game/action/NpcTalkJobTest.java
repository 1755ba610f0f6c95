package com.belnedex.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Talking to an NPC (the Elder, map object 101) through the NPC dialogue box (game.junior.TaskBoxView). */
@RunWith(RobolectricTestRunner.class)
public class NpcTalkJobTest {

	/**
	 * Walking into the Elder opens his offer (reply 1504): Next turns the pages, the speaker's name changing with the
	 * speaker (the Elder, then the hero), the last page shows the quest's title and rewards and Take accepts it
	 * (1501); the box then shows what the Elder says of the quest in progress, and Close shuts it. Coming back to hand
	 * it in, with a reward item that the game's data does not know, shows the hand-in words and the rewards; the box's
	 * close icon shuts it.
	 */
	@Test
	public void theElderTellsHisQuestAndTakingItShowsItInProgress() throws Exception {
		GameRun.enterWorld("Kai");
		WorldTaps.tapObject(101);
		GameRun.waitText("Wolves have come down from the hills.", 30000);
		TextView speaker = (TextView) GameRun.find(R.id.taskbox_head);
		TextView button = (TextView) GameRun.find(R.id.taskbox_notsure);
		assertEquals("Elder", speaker.getText().toString());
		assertEquals("Next", button.getText().toString());

		GameRun.click(R.id.taskbox_notsure);
		assertNotNull(GameRun.findText("I will deal with them."));
		assertNull(GameRun.findText("Wolves have come down"));
		assertEquals("Kai", speaker.getText().toString());
		GameRun.click(R.id.taskbox_notsure);
		assertNotNull(GameRun.findText("Good. Speak to me first"));
		assertNotNull(GameRun.findText("MainFirst steps"));
		assertNotNull(GameRun.findText("Coins200Exp100"));
		assertEquals("Take", button.getText().toString());

		GameRun.click(R.id.taskbox_notsure);
		GameRun.waitText("Defeat one wolf and come back.", 10000);
		assertEquals("Close", button.getText().toString());
		GameRun.click(R.id.taskbox_notsure);
		assertNull(GameRun.find(R.id.npctaskbox));

		WorldTaps.tapTile(8, 17);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// the middle of tile (8, 17), where the walk ends and the camera stops
				return MapController.getInstance().getHero().posX == 8 * 32 + 16
						&& MapController.getInstance().getHero().posY == 17 * 32 + 16;
			}
		}, 30000), "the hero to walk off");
		GameRun.server.use("1504.unknownItem");
		WorldTaps.tapObject(101);
		GameRun.waitText("Well done. Take this sword", 30000);
		assertNotNull(GameRun.findText("Coins200Exp100"));
		GameRun.click(R.id.taskbox_close);
		assertNull(GameRun.find(R.id.npctaskbox));
	}
}

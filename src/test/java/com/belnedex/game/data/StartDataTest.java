package com.belnedex.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belnedex.game.action.MapController;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.db.LoginDao;
import com.belnedex.test.GameRun;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** From the launcher the assets are copied, every database opens, and start-up and world read what they need. */
@RunWith(RobolectricTestRunner.class)
public class StartDataTest {

	@Test
	public void theStartCopiesTheAssetsOpensEveryDatabaseAndReadsWithoutAnError() throws Exception {
		GameConfig.debugMode = true; // the game then logs each file, row or model it fails to read
		GameRun.enterWorld("Bo");
		GameRun.idle(2000);

		SQLiteDatabase manifest = SQLiteDatabase.openDatabase(PathConfig.resRoot + "fooddog", null, SQLiteDatabase.OPEN_READONLY);
		Cursor files = manifest.rawQuery("SELECT file_name, file_size FROM foods", null);
		assertTrue(files.getCount() > 200);
		while (files.moveToNext()) {
			File f = new File(PathConfig.resRoot + files.getString(0));
			assertTrue(f.getPath(), f.isFile() && (files.getInt(1) == 0 || f.length() == files.getInt(1)));
		}
		files.close();
		manifest.close();
		assertEquals(1, ResourceUpdater.getLocalVersion());
		assertTrue(DataManager.resInfos.size() > 0 && DataManager.texts.size() > 0 && DataManager.lists.size() > 0);
		LoginDao logins = new LoginDao(RuntimeEnvironment.getApplication());
		assertNotNull(logins.loadLogin());
		logins.close();
		assertNotNull(MapController.getInstance().getHero());

		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			// allowed: the ids StageScene asks for when a role has no model of that kind, and the bag's equipment
			// (1001 to 1004), which the pet panel's feed list looks up as consumables too
			if (log.type >= Log.ERROR && log.msg.matches("(?is).*(不存在|not.exist|is null|error|exception).*") && !log.msg
					.matches("(?s).*getSpriteModelInfo (999999|123456789) .*") && !log.msg.matches("ConsumableInfo is null, id:100[1-4]")) {
				throw new AssertionError(log.tag + ": " + log.msg);
			}
		}
	}
}

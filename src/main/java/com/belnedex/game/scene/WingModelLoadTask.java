/*
 * Timed task that clears the scene's partner sprites and reads every refine-effect row into a map
 * keyed by level. It picks the row for the stored total level and loads the partner model whose id
 * GangUtil derives from the login code, the guide step and that row, then closes the reader.
 */
package com.belnedex.game.scene;

import android.database.Cursor;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.TimedTask;
import com.belnedex.game.config.GangConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LogUtil;

import java.util.LinkedHashMap;

final class WingModelLoadTask extends TimedTask {
	final StageScene owner;
	private final int totalLevel;
	
	WingModelLoadTask(StageScene scene, int lc) {
		owner = scene;
		totalLevel = lc;
	}
	
	@Override
	public final void execute() {
		owner.clearPartnerSprites();
		GameDataReader loader = new GameDataReader();
		int level = totalLevel;
		 
		GangConfig result = null;
		LinkedHashMap< Integer, GangConfig > gang = new LinkedHashMap< Integer, GangConfig >();
		 GameDataReader temp = loader;
		  
			GangConfig wing = null;
			Cursor c = temp.database.queryRefineEffects();
			while (c.moveToNext()) {
				wing = new GangConfig();
				wing.level = c.getInt(
						c.getColumnIndex("level"));
				wing.title = c.getString(
						c.getColumnIndex("title"));
				wing.addHp = c.getInt(
						c.getColumnIndex("addhp"));
				wing.model1 = c.getString(
						c.getColumnIndex("model1"));
				wing.model2 = c.getString(
						c.getColumnIndex("model2"));
				wing.bladeMale = c.getInt(
						c.getColumnIndex("blademale"));
				wing.bladeFemale = c.getInt(
						c.getColumnIndex("bladefemale"));
				wing.fansMale = c.getInt(
						c.getColumnIndex("fansmale"));
				wing.fansFemale = c.getInt(
						c.getColumnIndex("fansfemale"));
				wing.swordMale = c.getInt(
						c.getColumnIndex("swordmale"));
				wing.swordFemale = c.getInt(
						c.getColumnIndex("swordfemale"));
							
				// A later row with the same level replaces the earlier one, and the LinkedHashMap
				// keeps the rows in query order.
				gang.put(wing.level, wing);
			}
			c.close();
		
		// 取不超过总等级的最高配置等级
		int idx = 0;
		if (gang.size() != 0) {
			// The loop keeps the last key, in query order, that does not exceed the level; this is
			// the highest such key only when rows come back in ascending level. For example, keys
			// 1, 10 and 20 with level 15 give 10.
			for (int gangLevel : gang.keySet()) {
				if (level >= gangLevel) {
					idx = gangLevel;
				}
			}
			// If the level is below every key, idx stays 0, so the lookup finds a row only when
			// one has level 0; otherwise result is null and the error is logged.
			result = gang.get(idx);
		}
		
		if (result == null) {
			LogUtil.error("GameLog", "cannot find wing model totalLevel  = " + totalLevel);
		} else {
			int modelId = GangUtil.getGangValue(GameState.getLoginCode(),
					GameState.guideStep, result);
			LogUtil.error("GameLog", "use wing model id  = " + modelId);
			owner.loadPartnerModel(loader, modelId);
		}
		loader.close();
		
	}
}

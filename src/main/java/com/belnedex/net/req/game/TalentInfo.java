/*
 * Extends ItemUseData with talent fields: a bonus, a key-to-value map, parallel key and value
 * lists, and a target level.
 */
package com.belnedex.net.req.game;

import java.util.ArrayList;
import java.util.HashMap;

public final class TalentInfo extends ItemUseData {
	public int pointsBonus = 0;
	public HashMap talentMap = new HashMap();
	public ArrayList talentValues = new ArrayList();
	public ArrayList talentKeys = new ArrayList();
	public int targetLevel = 0;
}

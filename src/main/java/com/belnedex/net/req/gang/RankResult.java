/*
 * Decoded ranking: level, error code, score and the FightReport entries.
 */
package com.belnedex.net.req.gang;

import java.util.ArrayList;

public final class RankResult {
	public int level;
	public int errorCode;
	public int rankScore = 0;
	public ArrayList entries = new ArrayList();
}

/*
 * Plain holder for boss info parsed by BossInfoReq; toString leaves out countdown.
 */
package com.belnedex.net.req.boss;

public final class BossLevelInfo {
	public int bossLevel;
	public int status;
	public long countdown;

	@Override
	public final String toString() {
		return "bossLevel " + bossLevel + "  Status " + status;
	}
}

/*
 * Plain holder for a sweep reply, filled field by field by CopySweepReq.parse.
 */
package com.belnedex.net.req.copy;

public final class CopySweepResult {
	public int energy;
	public long gold;

	final CopySweepReq owner;

	public CopySweepResult(CopySweepReq req) {
		owner = req;
	}

}

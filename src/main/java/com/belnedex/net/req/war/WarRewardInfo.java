/*
 * Parsed WarRewardReq result; cooldown stays -1 when "ecd" is absent.
 */
package com.belnedex.net.req.war;

import java.util.ArrayList;

public final class WarRewardInfo {

	public int sequence;

	public int cooldown = -1;

	public ArrayList<WarRewardEntry> entries = new ArrayList<WarRewardEntry>();
}

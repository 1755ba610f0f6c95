/*
 * rankList holds the WarRankEntry objects that WarRankReq adds, in reply order.
 */
package com.belnedex.net.req.war;

import java.util.ArrayList;

public final class WarRankList {

	public ArrayList rankList = new ArrayList();

	public int myRank;
}

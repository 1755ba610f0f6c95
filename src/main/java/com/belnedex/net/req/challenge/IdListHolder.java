/*
 * Wraps a raw list that PrizeRequest fills with integers read from a reply.
 */
package com.belnedex.net.req.challenge;

import java.util.ArrayList;

public final class IdListHolder {
	public ArrayList ids = new ArrayList();
}

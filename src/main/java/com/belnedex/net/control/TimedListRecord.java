/*
 * Pairs a list that starts empty with a long timestamp that starts at zero.
 */
package com.belnedex.net.control;

import java.util.ArrayList;
import java.util.List;

public final class TimedListRecord {
	
	public List items;
	
	public long timestamp;
	
	public TimedListRecord() {
		items = new ArrayList();
	}

}

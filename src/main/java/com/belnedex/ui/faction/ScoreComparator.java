/*
 * Orders member entries by current gong, highest first. compare returns the second value minus the
 * first, so 50 against 80 gives 30 and the entry with 80 sorts ahead.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.config.data.MailEntry;

import java.util.Comparator;

final class ScoreComparator implements Comparator {
	final SortedListResponse owner;

	ScoreComparator(final SortedListResponse response) {
		owner = response;
	}

	public final int compare(final Object o, final Object o2) {
		final MailEntry mailEntry = (MailEntry) o;
		final MailEntry mailEntry2 = (MailEntry) o2;
		return Integer.valueOf(mailEntry2.currentGong) - Integer.valueOf(mailEntry.currentGong);
	}
}

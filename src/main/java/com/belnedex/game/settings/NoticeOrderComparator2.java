/*
 * Comparator that puts ActivityNotice objects in ascending sortOrder, matching
 * NoticeOrderComparator.
 */
package com.belnedex.game.settings;

import java.util.Comparator;

final class NoticeOrderComparator2 implements Comparator {
	final ActionQueue queue;

	NoticeOrderComparator2(ActionQueue queue) {
	this.queue = queue;
}

@Override
public final int compare(Object a, Object bobj) {
		ActivityNotice noticeA = (ActivityNotice) a;
		ActivityNotice noticeB = (ActivityNotice) bobj;
		// Casting throws ClassCastException for other types. For example sortOrder 7 against 2
		// returns 5, so the second notice comes first.
		return noticeA.sortOrder - noticeB.sortOrder;
	}
}

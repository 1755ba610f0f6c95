/*
 * Pairs a MoneyTreeLayout with an integer index that callers may change.
 */
package com.belnedex.ui.moneytree;

final class TreeLayoutRef {
	final MoneyTreeLayout layout;
	public int index;

	public TreeLayoutRef(MoneyTreeLayout layout, int i) {
		this.layout = layout;
		index = i;
	}
}

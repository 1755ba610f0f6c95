/*
 * Immutable holder for two objects; ActiveTime stores each parsed start and end time in left and
 * right.
 */
package com.belnedex.ui.popup;

public final class Pair {

	public final Object left;
	public final Object right;

	public Pair(Object left, Object right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public final String toString() {
		return "{leftElem:" + this.left + ", rightElem:" + this.right + "}";
	}
}

/*
 * Gives y = x·slope + intercept for an x.
 */
package com.belnedex.game.net;

final class SlopeLine extends Line {
	SlopeLine(AstarTask astar) {
		super(astar, (byte) 0);
	}

	public final double valueAt(double x) {
		return x * slope + intercept;
	};

}

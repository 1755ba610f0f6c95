/*
 * Solves y = slope·x + intercept for x, given a y.
 */
package com.belnedex.game.net;

final class InverseSlopeLine extends Line {
	InverseSlopeLine(AstarTask astar) {
		super(astar, (byte) 0);
	}

	public final double valueAt(double x) {
		return (x - intercept) / slope;
	};
}

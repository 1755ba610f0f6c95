/*
 * Line returning its point's y for any argument; createLine uses it for horizontal lines sampled
 * along x.
 */
package com.belnedex.game.net;

final class ConstantYLineReversed extends Line {
	ConstantYLineReversed(AstarTask astar, final Vector2D p) {
		super(astar, (byte) 0);
		this.point = p;
	}

	public final double valueAt(double x) {
		return point.getY();
	};

	private final Vector2D point;
}

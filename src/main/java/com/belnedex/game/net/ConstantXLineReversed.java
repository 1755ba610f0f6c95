/*
 * Line returning its point's x for every argument, ignoring the value it is given.
 */
package com.belnedex.game.net;

final class ConstantXLineReversed extends Line {
	ConstantXLineReversed(AstarTask astar, final Vector2D p) {
		super(astar, (byte) 0);
		this.point = p;
	}

	public final double valueAt(double x) {
		return point.getX();
	};

	private final Vector2D point;
}

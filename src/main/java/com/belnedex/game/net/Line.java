/*
 * Base for the lines isLineBlocked samples: valueAt maps a coordinate on the stepping axis to the
 * other coordinate.
 */
package com.belnedex.game.net;

abstract class Line {
	/**
	 * 0：沿x轴渐增；1：沿y轴渐增
	 */
	public int direction = 0;
	/**
	 * 斜率，以及x=0时的y
	 */
	public double slope, intercept;

	public abstract double valueAt(double x);

	private Line(AstarTask astar) {
		owner = astar;
	}

	Line(AstarTask astar, byte b) {
		this(astar);
	}

	final AstarTask owner;
}

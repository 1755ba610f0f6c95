/*
 * Mutable, serializable pair of double coordinates with integer accessors, value equality and
 * copying.
 */
package com.belnedex.game.net;

import java.io.Serializable;

public final class Vector2D implements Serializable {
    public double x;
    public double y;

    public Vector2D() {
        this(0, 0);
    }

    public Vector2D(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The cast truncates toward zero: 2.9 gives 2, and -2.9 gives -2.
     */
    public final int getX() {
        return (int) x;
    }

    /**
     * Float arguments widen to double, so the stored values equal the floats exactly.
     */
    public final void setXY(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public final int getY() {
        return (int) y;
    }

    public final Object clone() {
        return new Vector2D(x, y);
    }

    public final boolean equals(Object object) {
        if (object instanceof Vector2D) {
            Vector2D vector = (Vector2D) object;
            return vector.x == this.x && vector.y == this.y;
        } else {
            return false;
        }
    }

    /**
     * Equal vectors have equal sums, so this agrees with equals; for example, (1.5, 2.5) hashes to
     * 4.
     */
    public final int hashCode() {
        return (int) (x + y);
    }

    public final String toString() {
        return new StringBuffer().append("[Vector2D x:").append(x).append(" y:").append(y).append("]").toString();
    }
}

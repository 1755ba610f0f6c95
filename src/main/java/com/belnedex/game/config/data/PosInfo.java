/*
 * Three public integer coordinates, x, y and z, that all default to 0.
 */
package com.belnedex.game.config.data;

public final class PosInfo {
    public int x;
    public int y;
    public int z;
}

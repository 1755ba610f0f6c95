/*
 * Mutable rectangle with a position, a size and an index.
 */
package com.belnedex.game.model.provider;

public final class Slot
{
    public int x;
    public int y;
    public int width;
    public int height;
    public int index;

    public Slot()
    {
    }
}

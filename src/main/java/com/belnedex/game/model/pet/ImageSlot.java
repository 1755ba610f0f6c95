/*
 * Plain mutable holder for one positioned, indexed image: a rectangle, a visibility flag and the
 * Bitmap to draw.
 */
package com.belnedex.game.model.pet;

import android.graphics.Bitmap;

public final class ImageSlot
{
    public int x;
    public int y;
    public int width;
    public int height;
    public int index;
    public boolean visible;
    public Bitmap image;

    public ImageSlot()
    {
    }
}

/*
 * Holds a stage icon's bitmap along with its id, width, height, frame and path.
 */
package com.belnedex.game.stage;

import android.graphics.Bitmap;

public final class StageIcon {
    public Bitmap image;
    public int id;
    public int width;
    public int height;
    public int frame;
    public String path;
}

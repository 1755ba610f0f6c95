/*
 * One GIF frame as a linked-list node. It holds either a bitmap or a file path, a delay in
 * milliseconds and a link to the next frame, and drawable starts null.
 */
package com.belnedex.lib.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class GifFrame {
	
	public Bitmap bitmap;
	public int delay;   // ms
	public String path;
	public BitmapDrawable drawable;
    public GifFrame next;
    
    public GifFrame(Bitmap im, int del) {
        path = null;
        next = null;
        drawable = null;
        
        bitmap = im;
        delay = del;
    }

    public GifFrame(String fn, int del) {
        path = null;
        drawable = null;
        next = null;
        
        path = fn;
        delay = del;
    }
}

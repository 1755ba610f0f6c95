/*
 * Holds one animation's frame data, bitmap and path for an AnimationView.
 */
package com.game.view;

import android.graphics.Bitmap;

import com.belnedex.base.texture2.FrameData;

final class AnimationFrame 
{
	final AnimationView view;
	public FrameData[] frames;
	public Bitmap bitmap;
	
	public String path;
	
	private AnimationFrame(final AnimationView v) 
	{
		this.view = v;
	}

	AnimationFrame(final AnimationView v, byte ignored) 
	{
		this(v);
	}
	
	/**
	 * Releases each FrameData, recycles the bitmap, then nulls every reference; the array keeps
	 * its length, so afterwards it holds only null slots.
	 */
	public final void release() 
	{
		if (this.frames != null) {
			for (int i = 0; i < this.frames.length; i++) {
				if (this.frames[i] != null)
					this.frames[i].release();
				this.frames[i] = null;
			}
		}

		if (this.bitmap != null)
			this.bitmap.recycle();
		this.bitmap = null;
		
		this.path = null;
	}
}

/*
 * Holds a rectangular map area's bit data and a texture that is loaded lazily. getMask records the
 * current frame count in lastUsed and runs howtoLoad when no texture is set. hitTest reads bits
 * from noHide, and release drops both arrays and queues the texture for async unloading.
 */
package com.belnedex.jni;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameApp;
import com.belnedex.base.texture.TextureEntry;

public class MapMaskInfo {
	
	long lastUsed;
	
	TextureEntry mask;
	
	/**
	 * 遮挡点数据，
	 * 1表示遮挡，0表示空
	 */
	public byte[] hide;
	/**
	 * 可见点数据，
	 * 1表示可见，0表示遮挡
	 */
	public byte[] noHide;
	
	public int left;
	public int top;
	
	public int right;
	public int bottom;
	
	/**
	 * 数据所占的区域宽度
	 */
	public int width;
	/**
	 * 数据所占的区域高度
	 */
	public int height;
	
	public Runnable howtoLoad;
	
	public final TextureEntry getMask() {
		lastUsed = DeviceInfo.getFrameCount();
		if(mask == null) {
			// If howtoLoad does not store a texture through setMask, getMask returns null.
			howtoLoad.run();
		}
		return mask;
	}

	public final void setMask(TextureEntry mask) {
		this.mask = mask;
	}

	public final boolean hitTest(int x , int y) {
		// The bounds are inclusive on all four sides, so right and bottom themselves pass.
		if(x < left || x > right || y < top || y > bottom)
			return false;
		x -= left;
		y -= top;
		// Bits are packed eight per byte, row by row, low bit first. With width 10, point (3,2) is
		// bit 23, which is byte 2 at shift 7.
		return ((noHide[(width * y + x) / 8] >> ((x + y * width) % 8)) & 1) == 1;
	}
	
	public final long getLastUsed() {
		return lastUsed;
	}

	public final void release() {
		hide = null;
		noHide = null;
		if(mask != null) {
			GameApp.unloadAsync(mask);
		}
		mask = null;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("MapMaskInfo -> ");
		buffer.append("pos(" + left + "," + top + ")");
		buffer.append(" size(" + width + "," + height + ")");
		
		return buffer.toString();
	}
	
}

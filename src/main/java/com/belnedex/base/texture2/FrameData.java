/*
 * Mutable record of one frame: its rectangle in the atlas image, a draw offset, the untrimmed size
 * and a rotation. release only clears the name.
 */
package com.belnedex.base.texture2;

/**
 * 纹理组中的一帧（sprite）区域
 */
public final class FrameData {
	public String name;
	public int x;
	public int y;
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;
	// 原始大小（未裁剪），0 表示与 width/height 相同
	public int originalWidth;
	public int originalHeight;
	public int rotation;

	public final void release() {
		name = null;
	}
}

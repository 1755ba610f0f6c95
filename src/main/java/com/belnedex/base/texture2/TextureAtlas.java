/*
 * Owns one atlas image and its frame records. dispose unloads the texture asynchronously and
 * releases each frame.
 */
package com.belnedex.base.texture2;

import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.base.GameApp;

/**
 * 纹理组：一张图片和其中的帧区域
 */
public final class TextureAtlas {
	public String imagePath;
	public int width;
	public int height;
	public TextureEntry texture;
	public FrameData[] frames;

	/**
	 * 释放图片和帧数据
	 */
	public final void dispose() {
		// The null checks make a second dispose call do nothing.
		if (texture != null) {
			GameApp.unloadAsync(texture);
			texture = null;
		}
		if (frames != null) {
			for (int i = 0; i < frames.length; i++) {
				// Each frame drops only its name; the array itself is then let go.
				frames[i].release();
			}
			frames = null;
		}
	}
}

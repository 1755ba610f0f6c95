/*
 * Per-animation frame data: parallel per-frame arrays of delays, frame ids, flags, offsets and
 * names, plus an atlas name, a frame count and a loop count.
 */
package com.belnedex.game.config;

/**
 * 帧动画数据
 *
 */
public final class FrameAnimInfo
{
	/**
	 * 动画Id
	 */
	public int id;

	/**
	 * 每帧播放的间隔时间
	 */
	public int[] frameDelays;
	
	public int[] frameIds;

	public int[] flags;

	public int frameCount;

	/**
	 * 纹理拼图名称
	 */
	public String textureAtlasName;

	public int[] offsetX;

	public int[] offsetY;

	public int loopCount;
	
	public String[] frameNames;

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		// Prints only the id, the atlas name and one delay per frame, and throws
		// NullPointerException if frameDelays was never set.
		buffer.append("id " + this.id);
		buffer.append(" textureAtlasName" + this.textureAtlasName);
		for (int i = 0; i < this.frameDelays.length; i++) {
			buffer.append(" fid " + i + " : delay " + this.frameDelays[i]);
		}
		return buffer.toString();
	}
}

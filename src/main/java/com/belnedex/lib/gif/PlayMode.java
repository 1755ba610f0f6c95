package com.belnedex.lib.gif;

/**
 * 定义动画播放类型
 */
public enum PlayMode {
	/**
	 * 播放效果: 等完全解码之后再开始播放动画
	 */
	WAIT_FINISH(0),

	/**
	 * 播放效果: 边解码边播放动画
	 */
	COVER(2);

	/**
	 * GifView defaults to COVER and matches modes by constant, not by value.
	 */
	final int value;

	PlayMode(int value) {
		this.value = value;
	}
}

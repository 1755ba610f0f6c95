/*
 * Callback through which a decoder reports a success flag and an integer message code.
 */
package com.belnedex.lib.gif;

/**
 * 动画帧事件处理
 */
public interface FrameListener {
	
	public void onFrame(boolean success, final int msg);
}

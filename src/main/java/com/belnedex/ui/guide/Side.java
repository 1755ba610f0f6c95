package com.belnedex.ui.guide;

/**
 * 定义Teach指示器可以出现在活跃区域四边
 */
public enum Side
{
	/**
	 * 活跃区域的左边
	 */
	LEFT,

	/**
	 * 活跃区域的右边
	 */
	RIGHT,

	/**
	 * 活跃区域的上边
	 */
	UP,

	/**
	 * 活跃区域的下边
	 */
	DOWN
}

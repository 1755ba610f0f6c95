/*
 * Every implementation shown here returns a constant from getType, which tells the kinds apart.
 */
package com.belnedex.net.control;

/**
 * 状态信息封装类
 */
public interface Control {

	public int getType();

}

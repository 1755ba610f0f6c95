package com.belnedex.game.scene;

/**
 * 动作类
 */
public abstract class Action {
	/**
	 * 执行动作
	 */
	public abstract void perform();
}

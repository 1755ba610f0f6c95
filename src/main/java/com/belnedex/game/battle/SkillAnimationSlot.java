package com.belnedex.game.battle;

/**
 * 动画槽
 */
enum SkillAnimationSlot {
	/**
	 * 场景
	 */
	scene,
	/**
	 * 目标
	 */
	target,
	/**
	 * 用户
	 */
	user,
	/**
	 * Used for each id in effectIds. Only target gets a fallback animation.
	 */
	specials;
}

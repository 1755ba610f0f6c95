package com.belnedex.game.base;

/**
 * enum quality level
 */
public enum QualityLevel{
	/**
	 * The constants are in ascending order. setQuality treats only min and low specially.
	 */
	min, low, normal, max;
}
